package org.cydano.core.util;

public final class Hex {

    private Hex() {
    }

    /** Decodes hex text with or without a 0x prefix; throws on anything else. */
    public static byte[] decode0x(String hex) {
        String s = hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
        if (s.length() % 2 != 0 || !s.matches("[0-9a-fA-F]*")) {
            throw new IllegalArgumentException("Not a hex string");
        }
        return org.bouncycastle.util.encoders.Hex.decode(s);
    }

    /** "0x" followed by lowercase hex. */
    public static String encode0x(byte[] bytes) {
        return "0x" + org.bouncycastle.util.encoders.Hex.toHexString(bytes);
    }
}
