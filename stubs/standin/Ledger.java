/*
 * Stand-in for the chain behind the scan server (Scan_URL) and the node server (Node_URL): an in-memory
 * ledger seeded from a genesis file (accounts with per-instance token balances, nonces, tokens,
 * transactions, FreeLock locks, super-node votes and candidates, nodes, NFT collections, prices, rates).
 * Every answer is computed from this state; broadcast transactions are checked and applied to it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.cydano.core.chain.transaction.Tx;
import org.cydano.core.mailbox.Mail;
import org.cydano.core.token.Token;
import org.cydano.core.util.Hex;
import org.web3j.crypto.Hash;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class Ledger {

    private static final long NAC = 1, APPCHAIN = 2, SUPERNODE = 3;
    private static final int PAGE = 10;
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final Gson GSON = new Gson();

    final JsonObject genesis;
    private final long freeLock, blocksPerDay;
    private final BigInteger gas;
    private final Map<Long, JsonObject> instances = new LinkedHashMap<>();
    private final Map<Long, JsonObject> tokens = new LinkedHashMap<>();
    private final Map<String, BigInteger> balances = new LinkedHashMap<>(); // "instance|address|token"
    private final Map<String, Long> nonces = new HashMap<>(); // "instance|address"
    private final List<JsonObject> txs = new ArrayList<>();
    private final Map<String, JsonObject> txByHash = new HashMap<>();
    private final Map<String, JsonObject> locks = new LinkedHashMap<>();
    private final Map<String, JsonObject> votes = new LinkedHashMap<>();
    private final Map<String, JsonObject> candidates = new LinkedHashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final JsonArray nodes, colls;
    private long height = 1;
    private BigInteger feesTotal = BigInteger.ZERO;

    Ledger(JsonObject g) {
        genesis = g;
        freeLock = g.get("freeLockInstance").getAsLong();
        blocksPerDay = g.get("blocksPerDay").getAsLong();
        gas = base(g.get("gasFee").getAsString());
        nodes = g.getAsJsonArray("nodes");
        colls = g.getAsJsonArray("nftCollections");
        for (JsonElement e : g.getAsJsonArray("instances")) {
            instances.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : g.getAsJsonArray("tokens")) {
            tokens.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : colls) {
            JsonObject c = e.getAsJsonObject(), t = new JsonObject();
            t.addProperty("id", c.get("tokenId").getAsLong());
            t.addProperty("symbol", c.get("symbol").getAsString());
            t.addProperty("name", c.get("name").getAsString());
            t.addProperty("nft", true);
            tokens.put(c.get("tokenId").getAsLong(), t);
        }
        for (JsonElement e : g.getAsJsonArray("balances")) {
            JsonObject b = e.getAsJsonObject();
            balances.merge(key(b.get("instance").getAsLong(), b.get("address").getAsString(), b.get("token").getAsLong()),
                    base(b.get("amount").getAsString()), BigInteger::add);
        }
        for (JsonElement e : g.getAsJsonArray("candidates")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("pledgeAmount", base(c.get("pledgeAmount").getAsString()));
            candidates.put(c.get("candidateAddress").getAsString(), c);
        }
    }

    // ---- amounts, keys, paging ----

    static BigInteger base(String nac) {
        return new BigDecimal(nac).movePointRight(8).toBigIntegerExact();
    }

    static String dec(BigInteger base) {
        return new BigDecimal(base).movePointLeft(8).stripTrailingZeros().toPlainString();
    }

    private static String key(long instance, String address, long token) {
        return instance + "|" + address + "|" + token;
    }

    private BigInteger bal(long instance, String address, long token) {
        return balances.getOrDefault(key(instance, address, token), BigInteger.ZERO);
    }

    private static JsonArray page(List<JsonObject> all, int page) {
        JsonArray out = new JsonArray();
        all.stream().skip((long) Math.max(page - 1, 0) * PAGE).limit(PAGE).forEach(out::add);
        return out;
    }

    private static int pages(int n) {
        return (n + PAGE - 1) / PAGE;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static List<JsonObject> list(Iterable<JsonElement> a, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        });
        return out;
    }

    private static JsonArray arr(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static IllegalArgumentException fail(String message) {
        return new IllegalArgumentException(message);
    }

    double price(String coin) {
        for (JsonElement e : genesis.getAsJsonArray("prices")) {
            if (coin.equals(e.getAsJsonObject().get("coinName").getAsString())) {
                return e.getAsJsonObject().get("coinPrice").getAsDouble();
            }
        }
        return 0;
    }

    /** A Base58Check wallet address ("N...", version 0x35). */
    static boolean isWalletAddress(String a) {
        BigInteger n = BigInteger.ZERO;
        for (char c : (a == null ? "" : a).toCharArray()) {
            int d = BASE58.indexOf(c);
            if (d < 0) return false;
            n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(d));
        }
        byte[] b = n.toByteArray();
        b = Arrays.copyOfRange(b, b.length - 25 < 0 ? 0 : b.length - 25, b.length);
        return b.length == 25 && b[0] == 0x35 && Arrays.equals(Arrays.copyOfRange(Hash.sha256(Hash.sha256(
                Arrays.copyOf(b, 21))), 0, 4), Arrays.copyOfRange(b, 21, 25));
    }

    // ---- scan server ----

    private JsonArray items(JsonObject coll, String owner) {
        JsonArray out = new JsonArray();
        for (JsonElement e : coll.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            if (owner != null && !owner.isEmpty() && !owner.equals(it.get("owner").getAsString())) continue;
            JsonArray attrs = new JsonArray();
            for (Map.Entry<String, JsonElement> a : it.getAsJsonObject("attrs").entrySet()) {
                long same = list(coll.getAsJsonArray("items"), o -> a.getValue().equals(o.getAsJsonObject("attrs").get(a.getKey()))).size();
                attrs.add(obj("nftItemTokenId", coll.get("tokenId"), "nftItemAttrKey", a.getKey(), "nftItemAttrValue",
                        a.getValue(), "nftItemAttrPercent", Math.round(100.0 * same / coll.getAsJsonArray("items").size()) + "%"));
            }
            out.add(obj("instanceId", coll.get("instanceId"), "nftCollId", coll.get("id"), "nftCollName", coll.get("name"),
                    "coverIcon", coll.getAsJsonObject("cover").get("coverIcon"), "nftItemImageUrl", it.get("imageUrl"),
                    "nftItemId", it.get("id"), "nftItemName", it.get("name"), "nftItemTokenId", coll.get("tokenId"),
                    "nftItemTokenSymbol", coll.get("symbol"), "nftItemProtocol", coll.get("protocol"), "nftItemAttrList", attrs));
        }
        return out;
    }

    private JsonObject coll(long instance, long tokenId) {
        List<JsonObject> c = list(colls, o -> o.get("instanceId").getAsLong() == instance && o.get("tokenId").getAsLong() == tokenId);
        if (c.isEmpty()) throw fail("NFT collection not found");
        return c.get(0);
    }

    private JsonObject balanceRow(long instance, String address, long token) {
        JsonObject t = tokens.get(token);
        if (t == null) throw fail("Token not found");
        boolean nft = t.has("nft");
        String amount = nft ? String.valueOf(items(coll(instance, token), address).size()) : dec(bal(instance, address, token));
        return obj("address", address, "tokenId", String.valueOf(token), "tokenName", t.get("symbol"), "tokenBalance", amount,
                "nftToken", nft);
    }

    synchronized JsonArray usedTokens(long instance, String address) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, JsonObject> t : tokens.entrySet()) {
            boolean nftHeld = t.getValue().has("nft") && !list(colls, c -> c.get("instanceId").getAsLong() == instance
                    && c.get("tokenId").getAsLong() == t.getKey() && items(c, address).size() > 0).isEmpty();
            if (nftHeld || balances.containsKey(key(instance, address, t.getKey()))) {
                out.add(balanceRow(instance, address, t.getKey()));
            }
        }
        if (out.size() == 0) throw fail("No tokens held by this address on this instance");
        return out;
    }

    synchronized JsonArray accountBalances(long instance, long token, String addressArray) {
        JsonArray out = new JsonArray();
        for (String a : addressArray.split(",")) {
            if (!a.trim().isEmpty()) out.add(balanceRow(instance, a.trim(), token));
        }
        return out;
    }

    synchronized JsonArray walletReport(String addressArray) {
        Set<String> wanted = new HashSet<>(Arrays.asList(addressArray.split(",")));
        Map<String, BigInteger> sums = new LinkedHashMap<>();
        balances.forEach((k, v) -> {
            String[] p = k.split("\\|");
            if (wanted.contains(p[1])) sums.merge(tokens.get(Long.parseLong(p[2])).get("symbol").getAsString(), v, BigInteger::add);
        });
        JsonArray out = new JsonArray();
        sums.forEach((name, v) -> out.add(obj("tokenName", name, "tokenBalance", dec(v))));
        return out;
    }

    synchronized JsonObject txList(int pageNum, long instance, long token, int tab, String address) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = txs.size() - 1; i >= 0; i--) {
            JsonObject t = txs.get(i);
            boolean ok = t.get("status").getAsInt() == 1;
            boolean out = address.equals(t.get("fromAddress").getAsString()) && t.get("instanceId").getAsLong() == instance;
            boolean in = ok && address.equals(t.get("toAddress").getAsString()) && t.get("toInstance").getAsLong() == instance;
            boolean show = tab == 1 ? out : tab == 2 ? in : tab == 3 ? out && !ok : out || in;
            if (show && t.get("tokenId").getAsLong() == token) rows.add(t);
        }
        return obj("totalPages", pages(rows.size()), "content", page(rows, pageNum));
    }

    synchronized JsonObject tx(String hash) {
        JsonObject t = txByHash.get(hash);
        if (t == null) throw fail("Transaction not found");
        if (t.get("status").getAsInt() != 1) throw fail("Transaction failed: " + t.get("remark").getAsString());
        return t;
    }

    synchronized JsonArray instanceList() {
        return arr(instances.values());
    }

    synchronized JsonArray tokenList() {
        JsonArray out = new JsonArray();
        tokens.values().stream().filter(t -> !t.has("nft"))
                .forEach(t -> out.add(obj("id", t.get("id"), "symbol", t.get("symbol"), "name", t.get("name"))));
        return out;
    }

    synchronized JsonObject basicData() {
        Set<String> accounts = new HashSet<>();
        balances.keySet().forEach(k -> accounts.add(k.split("\\|")[1]));
        colls.forEach(c -> c.getAsJsonObject().getAsJsonArray("items").forEach(i -> accounts.add(i.getAsJsonObject().get("owner").getAsString())));
        long ok = txs.stream().filter(t -> t.get("status").getAsInt() == 1).count();
        return obj("accountTotal", accounts.size(), "blockTotal", height, "txTotal", ok, "gasFee", dec(feesTotal),
                "tokenTotal", tokens.size(), "instanceTotal", instances.size());
    }

    /** Tab 0 lists every node, tab n the nodes maintaining instance n. */
    synchronized JsonObject minerPage(int tab, int pageIndex) {
        JsonObject inst = instances.get((long) tab);
        List<JsonObject> rows = list(nodes, n -> tab == 0 || inst != null && !list(n.getAsJsonArray("maintainList"),
                m -> m.get("instanceSymbol").equals(inst.get("symbol"))).isEmpty());
        return obj("totalPages", pages(rows.size()), "content", page(rows, pageIndex));
    }

    synchronized JsonObject nftCollList(long instance, String address, int pageNum) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list(colls, c -> c.get("instanceId").getAsLong() == instance)) {
            JsonArray owned = items(c, address);
            if (owned.size() > 0) {
                rows.add(obj("nftCollName", c.get("name"), "accountNftItemTotal", owned.size(), "nftCollCover", c.get("cover"),
                        "nftItemList", owned));
            }
        }
        return obj("totalPages", pages(rows.size()), "content", page(rows, pageNum));
    }

    synchronized JsonObject nftCollDetail(long instance, long collTokenId) {
        JsonObject c = coll(instance, collTokenId);
        Set<String> holders = new HashSet<>();
        c.getAsJsonArray("items").forEach(i -> holders.add(i.getAsJsonObject().get("owner").getAsString()));
        return obj("nftCollName", c.get("name"), "nftCollProtocol", c.get("protocol"), "nftCollContractAddress",
                c.get("contractAddress"), "nftCollFloorPrice", c.get("floorPrice"), "nftCollTokenSymbol", c.get("symbol"),
                "mintTokenSymbol", c.get("mintTokenSymbol"), "nftCollAbout", c.get("about"), "nftCollTotalSupply",
                c.getAsJsonArray("items").size(), "nftCollHolderTotal", holders.size(), "nftCollCover", c.get("cover"));
    }

    synchronized JsonObject nftItemList(long instance, String address, int pageNum, long collTokenId) {
        List<JsonObject> rows = list(items(coll(instance, collTokenId), address), i -> true);
        return obj("totalPages", pages(rows.size()), "totalElements", rows.size(), "content", page(rows, pageNum));
    }

    synchronized JsonObject nftItem(long instance, long collTokenId, long itemId) {
        List<JsonObject> it = list(items(coll(instance, collTokenId), null), i -> i.get("nftItemId").getAsLong() == itemId);
        if (it.isEmpty()) throw fail("NFT item not found");
        return it.get(0);
    }

    synchronized int trace(String body) {
        JsonObject t = JsonParser.parseString(body).getAsJsonObject();
        devices.put(t.get("uuid").getAsString(), t);
        return devices.size();
    }

    // ---- node server ----

    BigInteger gas() {
        return gas;
    }

    synchronized long txHeight(String address, long instance) {
        return nonces.getOrDefault(instance + "|" + address, 0L);
    }

    /** The deposit for a token deployment: deployUsd worth of NAC at the NAC price. */
    BigInteger deployPrice() {
        return new BigDecimal(genesis.get("deployUsd").getAsString()).divide(BigDecimal.valueOf(price("NAC")), 8,
                RoundingMode.UP).movePointRight(8).toBigInteger();
    }

    private static JsonObject lockView(JsonObject l) {
        JsonObject v = l.deepCopy();
        v.addProperty("amountDouble", Double.parseDouble(dec(l.get("amount").getAsBigInteger())));
        return v;
    }

    synchronized JsonArray locks(String wallet) {
        JsonArray out = new JsonArray();
        locks.values().stream().filter(l -> wallet == null || wallet.equals(l.get("address").getAsString()))
                .forEach(l -> out.add(lockView(l)));
        return out;
    }

    synchronized JsonObject lockStat() {
        BigInteger sum = locks.values().stream().map(l -> l.get("amount").getAsBigInteger()).reduce(BigInteger.ZERO, BigInteger::add);
        return obj("lockItemTotal", locks.size(), "lockAmountTotal", Double.parseDouble(dec(sum)));
    }

    /** A lock may be released once NAC reaches its price or the chain its unlock height. */
    synchronized boolean unlockStatus(String hash) {
        JsonObject l = locks.get(hash);
        if (l == null) throw fail("Lock not found");
        return price("NAC") >= l.get("lockNacPrice").getAsDouble() || height >= l.get("unlockNacBlockHeight").getAsLong();
    }

    private boolean isFullNode(String address) {
        return !list(nodes, n -> address.equals(n.get("walletAddress").getAsString())).isEmpty();
    }

    private JsonObject voteOf(String address) {
        return votes.values().stream().filter(v -> address.equals(v.get("voteAddress").getAsString())).findFirst().orElse(null);
    }

    synchronized JsonObject submitVoteStatus(String address) {
        return obj("isFullNode", isFullNode(address), "isVoted", voteOf(address) != null);
    }

    synchronized JsonArray candidateList(long voteInstance) {
        JsonArray out = new JsonArray();
        for (String c : candidates.keySet()) {
            BigInteger sum = votes.values().stream().filter(v -> c.equals(v.get("nominateAddress").getAsString())
                    && v.get("voteInstance").getAsLong() == voteInstance).map(v -> v.get("amount").getAsBigInteger())
                    .reduce(BigInteger.ZERO, BigInteger::add);
            out.add(obj("candidateAddress", c, "voteAmount", sum));
        }
        return out;
    }

    synchronized JsonObject accountVote(String address) {
        return voteOf(address);
    }

    synchronized JsonObject voteList(int pageNum) {
        List<JsonObject> all = new ArrayList<>(votes.values());
        return obj("dataList", page(all, pageNum), "pageTotal", pages(all.size()));
    }

    /** The total of active votes in whole NAC. */
    synchronized JsonObject voteStat() {
        BigInteger sum = votes.values().stream().map(v -> v.get("amount").getAsBigInteger()).reduce(BigInteger.ZERO, BigInteger::add);
        return obj("voteAmountTotal", sum.divide(BigInteger.TEN.pow(8)));
    }

    synchronized JsonObject candidate(String address) {
        return candidates.get(address);
    }

    // ---- broadcast ----

    /** Checks and applies a MSG_SEND_TX mail; returns the tx hash or throws the refusal. */
    synchronized String broadcast(String mail) {
        Tx tx;
        JsonObject t;
        try {
            String content = Mail.fromJson(mail).getContent();
            tx = Tx.fromJson(content);
            t = JsonParser.parseString(content).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("Malformed mail");
        }
        if (!tx.verify()) throw fail("Signature does not match the from-address");
        String hash = tx.getHash();
        JsonObject old = txByHash.get(hash);
        if (old != null && old.get("status").getAsInt() == 1) throw fail("Duplicate transaction");
        txs.remove(old);
        String error;
        try {
            error = apply(t, hash);
        } catch (RuntimeException e) {
            throw fail("Malformed transaction");
        }
        JsonObject ctx = t.has("context") ? t.getAsJsonObject("context") : new JsonObject();
        long instance = t.get("instanceId").getAsLong(), token = t.get("tokenId").getAsLong();
        boolean cross = "CROSS_OUT".equals(t.get("txType").getAsString());
        JsonObject tok = tokens.get(token);
        JsonObject row = obj("hash", hash, "txTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "fromAddress", t.get("from"), "toAddress", t.get("to"), "amount", Double.parseDouble(dec(t.get("amount").getAsBigInteger())),
                "fee", Double.parseDouble(dec(t.get("fee").getAsBigInteger())), "tokenSymbol", tok == null ? "" : tok.get("symbol").getAsString(),
                "remark", error == null ? "" : error, "status", error == null ? 1 : 2, "instanceId", instance,
                "toInstance", cross && ctx.has("crossToInstance") ? ctx.get("crossToInstance").getAsLong() : instance, "tokenId", token);
        txs.add(row);
        txByHash.put(hash, row);
        if (error == null && "INSTALL_TOKEN".equals(t.get("txType").getAsString())) {
            txByHash.put(ctx.getAsJsonObject("data").get("hash").getAsString(), row); // the app polls by the token's hash
        }
        if (error != null) throw fail(error);
        return hash;
    }

    private static void add(Map<String, BigInteger> d, long instance, String address, long token, BigInteger v) {
        d.merge(key(instance, address, token), v, BigInteger::add);
    }

    /** Applies the transaction, or returns why it is refused without changing anything. */
    private String apply(JsonObject t, String hash) {
        String type = t.get("txType").getAsString(), from = t.get("from").getAsString(), to = t.get("to").getAsString();
        long instance = t.get("instanceId").getAsLong(), token = t.get("tokenId").getAsLong();
        BigInteger amount = t.get("amount").getAsBigInteger(), fee = t.get("fee").getAsBigInteger();
        JsonObject ctx = t.has("context") ? t.getAsJsonObject("context") : new JsonObject();
        String event = ctx.has("eventType") ? ctx.get("eventType").getAsString() : "";
        JsonObject data = ctx.has("data") ? ctx.getAsJsonObject("data") : new JsonObject();
        if (!instances.containsKey(instance)) return "Unknown instance " + instance;
        if (!tokens.containsKey(token)) return "Unknown token " + token;
        if (tokens.get(token).has("nft")) return "NFT transfers are not supported";
        long expected = txHeight(from, instance) + 1;
        if (t.get("nonce").getAsLong() != expected) return "Wrong nonce, expected " + expected;
        if (amount.signum() < 0) return "Negative amount";
        if (fee.compareTo(gas) < 0) return "Fee below the gas price " + gas;
        boolean toInstance = "INSTANCE".equals(to), nac = token == NAC;
        Map<String, BigInteger> d = new HashMap<>();
        add(d, instance, from, NAC, fee.negate());
        add(d, instance, from, token, amount.negate());
        Runnable effect = () -> { };
        if ("CROSS_OUT".equals(type)) {
            long target = ctx.get("crossToInstance").getAsLong();
            if (target == instance || !instances.containsKey(target)) return "Bad target instance " + target;
            if (!from.equals(to)) return "A cross-instance transfer goes to its own address";
            add(d, target, from, token, amount);
        } else if ("INSTALL_TOKEN".equals(type)) {
            String name = data.get("name").getAsString();
            if (instance != APPCHAIN || !nac || !toInstance) return "Tokens are installed by NAC to INSTANCE on APPCHAIN";
            if (amount.compareTo(deployPrice()) < 0) return "Deposit below " + deployPrice();
            JsonObject body = data.deepCopy();
            body.remove("hash");
            if (!Hex.encode0x(Hash.sha256(GSON.toJson(body).getBytes(StandardCharsets.UTF_8))).equals(Token.fromJson(data.toString()).getHash())) {
                return "Token hash does not match";
            }
            if (tokens.values().stream().anyMatch(k -> k.get("name").getAsString().equalsIgnoreCase(name))) return "Token name taken";
            if (!isWalletAddress(data.get("owner").getAsString())) return "Bad owner address";
            long id = tokens.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
            add(d, APPCHAIN, data.get("owner").getAsString(), id, data.get("totalSupply").getAsBigInteger());
            effect = () -> tokens.put(id, obj("id", id, "symbol", data.get("symbol"), "name", name, "info", data.get("info"),
                    "owner", data.get("owner"), "hash", data.get("hash")));
        } else if (!"TRANSFER".equals(type)) {
            return "Unknown transaction type";
        } else if ("DAO_FREELOCK".equals(event)) {
            if (instance != freeLock || !nac || !toInstance) return "Locks are NAC to INSTANCE on instance " + freeLock;
            if (!from.equals(data.get("address").getAsString())) return "Locks are made by their own address";
            if (amount.signum() <= 0 || data.get("lockDay").getAsInt() <= 0 || data.get("lockNacPrice").getAsDouble() <= 0) {
                return "Lock amount, days and price must be positive";
            }
            effect = () -> locks.put(hash, obj("hash", hash, "lockTx", hash, "address", from, "amount", amount,
                    "lockDay", data.get("lockDay").getAsInt(), "unlockNacBlockHeight", height + data.get("lockDay").getAsLong() * blocksPerDay,
                    "lockNacPrice", data.get("lockNacPrice").getAsDouble()));
        } else if ("DAO_FREEUNLOCK".equals(event)) {
            String lockHash = data.get("hash").getAsString();
            JsonObject lock = locks.get(lockHash);
            if (instance != freeLock || lock == null || !from.equals(lock.get("address").getAsString())) return "No lock of this address";
            if (!unlockStatus(lockHash)) return "Lock not yet releasable";
            if (amount.signum() != 0) return "An unlock carries no amount";
            add(d, instance, from, NAC, lock.get("amount").getAsBigInteger());
            effect = () -> locks.remove(lockHash);
        } else if ("SUPERNODE_VOTE".equals(event)) {
            if (instance != SUPERNODE || !nac || !toInstance) return "Votes are NAC to INSTANCE on SUPERNODE";
            if (!from.equals(data.get("voteAddress").getAsString())) return "Votes are cast by their own address";
            if (!isFullNode(from)) return "This address is not a full node";
            if (voteOf(from) != null) return "Already voted";
            if (!candidates.containsKey(data.get("nominateAddress").getAsString())) return "Not a candidate";
            if (amount.signum() <= 0 || !amount.equals(data.get("amount").getAsBigInteger())) return "Vote amount mismatch";
            long voteInstance = data.get("voteInstance").getAsLong();
            effect = () -> votes.put(hash, obj("hash", hash, "voteTx", hash, "voteAddress", from, "beneficiaryAddress",
                    data.get("beneficiaryAddress"), "nominateAddress", data.get("nominateAddress"), "amount", amount,
                    "voteInstance", voteInstance));
        } else if ("SUPERNODE_CANCEL".equals(event)) {
            String voteHash = data.get("voteHash").getAsString();
            JsonObject vote = votes.get(voteHash);
            if (instance != SUPERNODE || vote == null || !from.equals(vote.get("voteAddress").getAsString())) return "No vote of this address";
            add(d, instance, from, NAC, vote.get("amount").getAsBigInteger());
            effect = () -> votes.remove(voteHash);
        } else if ("SUPERNODE_CANDIDATE".equals(event)) {
            if (instance != SUPERNODE || !nac || !toInstance) return "Pledges are NAC to INSTANCE on SUPERNODE";
            if (!from.equals(data.get("candidateAddress").getAsString())) return "Candidates apply for themselves";
            if (candidates.containsKey(from)) return "Already a candidate";
            if (amount.signum() <= 0) return "Pledge must be positive";
            effect = () -> candidates.put(from, obj("candidateAddress", from, "fromTx", hash, "pledgeAmount", amount,
                    "submitPrivateKey", false));
        } else {
            if (!isWalletAddress(to)) return "Bad recipient address";
            add(d, instance, to, token, amount);
        }
        for (Map.Entry<String, BigInteger> e : d.entrySet()) {
            if (balances.getOrDefault(e.getKey(), BigInteger.ZERO).add(e.getValue()).signum() < 0) return "Insufficient balance";
        }
        d.forEach((k, v) -> balances.merge(k, v, BigInteger::add));
        nonces.put(instance + "|" + from, expected);
        height++;
        feesTotal = feesTotal.add(fee);
        effect.run();
        return null;
    }
}
