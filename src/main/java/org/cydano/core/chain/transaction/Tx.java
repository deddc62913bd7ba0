/*
 * Builds, serializes and checks signed transactions. The package-private constructor fills the
 * fields, hashes their Gson JSON and signs that digest with the given key, so every Tx built in
 * code is signed from the start. fromJson restores all fields by reflection without signing
 * anything, and verify recomputes the digest from the current fields, so any field changed after
 * signing makes verify return false. The digest depends on how the shared Gson writes the fields,
 * including its default of leaving out null fields.
 */
package org.cydano.core.chain.transaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.cydano.core.chain.transaction.context.TxContext;
import org.cydano.core.crypto.Key;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.WalletUtils;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A signed transaction. Its JSON is Gson's form of the fields below, amounts in base units:
 * {"txType","instanceId","tokenId","from","to","amount","fee","gasType","nonce","context","remark",
 * "extra","hash","signature"}. hash = 0x-hex SHA-256 of that JSON without hash and signature;
 * signature = the from-key's recoverable signature of the hash (see {@link Key#sign}).
 */
public class Tx {

    /**
     * Gson skips static fields, so this instance never appears in the JSON it writes.
     */
    private static final Gson GSON = new Gson();

    private TxType txType;
    private long instanceId;
    private long tokenId;
    private String from;
    private String to;
    private BigInteger amount;
    private BigInteger fee;
    private int gasType;
    private long nonce;
    private TxContext context;
    private String remark;
    private long extra;
    private String hash;
    private String signature;

    Tx(TxType txType, long instanceId, long tokenId, String from, String to, BigInteger amount, BigInteger fee,
       int gasType, long nonce, TxContext context, String remark, long extra, Key key) {
        this.txType = txType;
        this.instanceId = instanceId;
        this.tokenId = tokenId;
        this.from = from;
        this.to = to;
        this.amount = amount;
        this.fee = fee;
        this.gasType = gasType;
        this.nonce = nonce;
        this.context = context;
        this.remark = remark;
        this.extra = extra;
        // At this point hash and signature are still null, so Gson leaves them out of the tree
        // that digest() hashes; they must be assigned only after this call.
        byte[] digest = digest();
        hash = Hex.encode0x(digest);
        signature = key.sign(digest);
    }

    /**
     * Gson fills the fields by reflection without running the constructor, so nothing is hashed or
     * signed here; call verify to check the result.
     */
    public static Tx fromJson(String json) {
        return GSON.fromJson(json, Tx.class);
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    public String getHash() {
        return hash;
    }

    /** True when the hash matches the content and the signature was made by the from-address's key. */
    public boolean verify() {
        try {
            byte[] digest = digest();
            byte[] sig = Hex.decode0x(signature);
            // Splits the 65 bytes the way Key.sign lays them out: byte 64 is v, bytes 0-31 are r
            // and 32-63 are s. A shorter signature throws here, and the catch below returns false.
            Sign.SignatureData data = new Sign.SignatureData(sig[64],
                    Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64));
            // Rebuilds the uncompressed point 0x04‖X‖Y from the 64-byte recovered key, then
            // re-encodes it compressed, because addresses are hashed from the 33-byte form.
            byte[] point = new byte[65];
            point[0] = 4;
            System.arraycopy(Numeric.toBytesPadded(Sign.signedMessageHashToKey(digest, data), 64), 0, point, 1, 64);
            byte[] pub = Sign.CURVE_PARAMS.getCurve().decodePoint(point).getEncoded(true);
            // Both checks must hold. An edited field changes the digest, which changes the
            // recovered key, so the address no longer matches from.
            return Hex.encode0x(digest).equals(hash) && WalletUtils.generateWalletAddress(pub).equals(from);
        } catch (Exception e) {
            return false;
        }
    }

    private byte[] digest() {
        // A deserialized Tx has hash and signature set, so they are removed here to get the same
        // bytes that were hashed at signing time.
        JsonObject body = GSON.toJsonTree(this).getAsJsonObject();
        body.remove("hash");
        body.remove("signature");
        return Hash.sha256(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
