/*
 * Stand-in for the servers the wallet talks to: the scan server (Scan_URL, https://scan.example), the node
 * server (Node_URL, https://node.example), the price services (service.assets.example, service.wallet.example)
 * and the vendor's version, currency-rate and trace endpoints (www.walletvendor.example,
 * trace.walletvendor.example). One process serves all of them, dispatching by path; the answers come
 * from a Ledger seeded by the genesis file. The genesis version's appUrl serves the app's package (default
 * target/res.apk, the aapt-built package that carries the app's manifest). The images the genesis names
 * (NFT items, collection covers, coin icons) are placeholders drawn at request time: one solid disc, its
 * colour taken from the path.
 * Usage: java standin.StandInServer <genesis.json> <keystore.jks|-> <storepass> [port] [package]   ("-" = plain HTTP)
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static String apk = "target/res.apk";
    /** The path of the genesis version's appUrl, and the genesis as text, in which the images it names are looked up. */
    private static String appPath, named;

    public static void main(String[] args) throws Exception {
        Ledger ledger = new Ledger(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(args[0])),
                StandardCharsets.UTF_8)).getAsJsonObject());
        if (args.length > 4) apk = args[4];
        appPath = URI.create(ledger.genesis.getAsJsonObject("version").get("appUrl").getAsString()).getPath();
        named = ledger.genesis.toString();
        InetSocketAddress at = new InetSocketAddress(InetAddress.getLoopbackAddress(), args.length > 3 ? Integer.parseInt(args[3]) : 443);
        HttpServer server;
        if ("-".equals(args[1])) {
            server = HttpServer.create(at, 0);
        } else {
            KeyStore ks = KeyStore.getInstance("JKS");
            try (FileInputStream in = new FileInputStream(args[1])) {
                ks.load(in, args[2].toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, args[2].toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(at, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = https;
        }
        server.createContext("/", ex -> serve(ledger, ex));
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("Stand-in server listening on " + at);
    }

    private static void serve(Ledger l, HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body, p);
        String path = ex.getRequestURI().getPath();
        if (path.equals(appPath)) {
            send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get(apk)));
            return;
        }
        if (path.endsWith(".png") && named.contains("\"https://" + ex.getRequestHeaders().getFirst("Host") + path + "\"")) {
            image(ex, path);
            return;
        }
        int code = 200;
        JsonObject out = new JsonObject();
        try {
            JsonElement data = GSON.toJsonTree(answer(l, path, p, body));
            if (path.endsWith("/detail") && !path.startsWith("/api/")) {
                send(ex, 200, "text/html", "<html><body><pre>" + GSON.toJson(data).replace("<", "&lt;") + "</pre></body></html>");
                return;
            }
            out.addProperty("flag", true);
            out.addProperty("message", "");
            out.add("data", data);
        } catch (NoSuchFieldException e) {
            code = 404;
            out.addProperty("flag", false);
            out.addProperty("message", "No such endpoint: " + e.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("flag", false);
            out.addProperty("message", e instanceof IllegalArgumentException && e.getMessage() != null ? e.getMessage() : "Bad request: " + e);
        }
        send(ex, code, "application/json", GSON.toJson(out));
    }

    private static void image(HttpExchange ex, String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.getHSBColor((path.hashCode() * 0x9E3779B9 >>> 24) / 256f, 0.7f, 0.9f));
        g.fillOval(8, 8, 80, 80);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static Object answer(Ledger l, String path, Map<String, String> p, String body) throws NoSuchFieldException {
        switch (path) {
            // scan server
            case "/api/v1/getUsedTokenBalanceDetail":
                return l.usedTokens(num(p, "instanceId"), str(p, "address"));
            case "/api/v1/account/balances":
                return l.accountBalances(num(p, "instanceId"), num(p, "tokenId"), str(p, "addressArray"));
            case "/api/v1/tx/txList":
                return l.txList((int) num(p, "pageNum"), num(p, "instanceId"), num(p, "tokenId"), (int) num(p, "tab"), str(p, "address"));
            case "/api/v1/tx/detail":
            case "/tx/detail":
                return l.tx(str(p, "hash"));
            case "/api/v1/getMergeApiPack":
                JsonObject pack = new JsonObject();
                pack.add("instanceList", l.instanceList());
                return pack;
            case "/api/v1/getInstanceList":
                return l.instanceList();
            case "/api/v1/getTokenList":
                return l.tokenList();
            case "/api/v1/basicData":
            case "/":
                return l.basicData();
            case "/token/detail":
            case "/instance/detail":
                for (JsonElement e : path.startsWith("/token") ? l.tokenList() : l.instanceList()) {
                    if (e.getAsJsonObject().get("id").getAsLong() == num(p, "id")) return e;
                }
                throw Ledger.fail("Not found");
            case "/api/v1/getMergeMinerPage":
                return l.minerPage((int) num(p, "tab"), (int) num(p, "pageIndex"));
            case "/api/v1/getAllUsedTokenBalanceDetail":
                return l.walletReport(str(p, "addressArray"));
            case "/api/v1/nft/nftColl/list":
                return l.nftCollList(num(p, "instanceId"), str(p, "walletAddress"), (int) num(p, "pageNum"));
            case "/api/v1/nft/nftColl/detail":
                return l.nftCollDetail(num(p, "instanceId"), num(p, "collTokenId"));
            case "/api/v1/nft/nftItem/list":
                return l.nftItemList(num(p, "instanceId"), p.getOrDefault("walletAddress", ""), (int) num(p, "pageNum"), num(p, "collTokenId"));
            case "/api/v1/nft/nftItem/detail":
                return l.nftItem(num(p, "instanceId"), num(p, "collTokenId"), num(p, "nftItemId"));
            // price services (service.assets.example and service.wallet.example answer alike)
            case "/api/v1/getPrice":
                return l.genesis.get("prices");
            // vendor
            case "/api/appVersionCheck":
                return l.genesis.get("version");
            case "/api/currencyRate":
                return l.genesis.get("currencyRates");
            case "/api/v1/trace":
                return l.trace(body);
            // node server
            case "/broadcast/mail/tx/v2":
                return l.broadcast(str(p, "mail"));
            case "/api/v2/mergeApi":
                return node(l, str(p, "module") + "." + str(p, "method"), p);
            default:
                throw new NoSuchFieldException(path);
        }
    }

    private static Object node(Ledger l, String call, Map<String, String> p) throws NoSuchFieldException {
        switch (call) {
            case "tx.getGas":
                num(p, "instance");
                return l.gas();
            case "account.getTxHeight":
                return l.txHeight(str(p, "address"), num(p, "instance"));
            case "oracle.getCalcDeployNacPrice":
                return l.deployPrice();
            case "freelock.getAccountLockList":
                return l.locks(str(p, "wallet"));
            case "freelock.getAllLockList":
                return l.locks(null);
            case "freelock.getLockStat":
                return l.lockStat();
            case "freelock.getUnlockStatus":
                return l.unlockStatus(str(p, "hash"));
            case "vote.getSubmitVoteStatus":
                return l.submitVoteStatus(str(p, "walletAddress"));
            case "vote.getCandidateList":
                return l.candidateList(num(p, "instance"));
            case "vote.getAccountVote":
                return l.accountVote(str(p, "walletAddress"));
            case "vote.getVoteList":
                return l.voteList((int) num(p, "pageNum"));
            case "vote.getVoteStat":
                return l.voteStat();
            case "vote.getAccountSuperNodeCandidate":
                return l.candidate(str(p, "walletAddress"));
            default:
                throw new NoSuchFieldException(call);
        }
    }

    private static String str(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null) throw Ledger.fail("Missing parameter " + name);
        return v;
    }

    private static long num(Map<String, String> p, String name) {
        try {
            return Long.parseLong(str(p, name).trim());
        } catch (NumberFormatException e) {
            throw Ledger.fail("Bad parameter " + name);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
