package org.cydano.core.crypto;

import org.cydano.core.util.Hex;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;

import java.math.BigInteger;

/**
 * A secp256k1 private key that signs 32-byte digests (deterministic RFC 6979, low S).
 */
public class Key {

    private final ECKeyPair pair;

    public Key(byte[] privateKey) {
        if (privateKey == null || privateKey.length != 32) {
            throw new IllegalArgumentException("Private key must be 32 bytes");
        }
        BigInteger d = new BigInteger(1, privateKey);
        if (d.signum() == 0 || d.compareTo(Sign.CURVE_PARAMS.getN()) >= 0) {
            throw new IllegalArgumentException("Private key is outside the secp256k1 range");
        }
        pair = ECKeyPair.create(d);
    }

    /** The compressed (33-byte) public key. */
    public byte[] getPublicKey() {
        return Sign.publicPointFromPrivate(pair.getPrivateKey()).getEncoded(true);
    }

    /** Signs {@code digest}; returns the recoverable signature r‖s‖v (v = 27 + recovery id) as 0x-hex. */
    public String sign(byte[] digest) {
        Sign.SignatureData s = Sign.signMessage(digest, pair, false);
        byte[] out = new byte[65];
        System.arraycopy(s.getR(), 0, out, 0, 32);
        System.arraycopy(s.getS(), 0, out, 32, 32);
        out[64] = s.getV()[0];
        return Hex.encode0x(out);
    }
}
