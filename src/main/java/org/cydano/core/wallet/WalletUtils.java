package org.cydano.core.wallet;

import org.cydano.core.crypto.Key;
import org.cydano.core.crypto.bip39.Language;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Mnemonics, keys and addresses. Choices: 12-word BIP39 phrases, the salt is the BIP39 passphrase, keys
 * are derived along m/44'/60'/0'/0/index; an address is Base58Check(version ‖ RIPEMD160(SHA256(data)))
 * over the compressed public key (or a DApp's code hash), with version 0x35 for wallets ("N..."),
 * 0x32 for miners ("M...") and 0x1e for DApps ("D..."), always 34 characters.
 */
public final class WalletUtils {

    private static final int H = Bip32ECKeyPair.HARDENED_BIT;
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    private WalletUtils() {
    }

    /** A fresh 12-word phrase (128 bits of entropy) joined by single spaces. */
    public static String generateWords(Language lang) {
        byte[] entropy = new byte[16];
        new SecureRandom().nextBytes(entropy);
        return MnemonicUtils.generateMnemonic(entropy);
    }

    public static Keystore generate(Language lang, String mnemonic, String salt) throws Exception {
        return generate(lang, mnemonic, salt, 0);
    }

    /** Checks the words and checksum, then derives the account at {@code index}. */
    public static Keystore generate(Language lang, String mnemonic, String salt, int index) throws Exception {
        String words = mnemonic.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
        if (!MnemonicUtils.validateMnemonic(words)) {
            throw new IllegalArgumentException("Invalid mnemonic");
        }
        PBEKeySpec spec = new PBEKeySpec(Normalizer.normalize(words, Normalizer.Form.NFKD).toCharArray(),
                ("mnemonic" + Normalizer.normalize(salt, Normalizer.Form.NFKD)).getBytes(StandardCharsets.UTF_8), 2048, 512);
        byte[] seed = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).getEncoded();
        Bip32ECKeyPair pair = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(seed),
                new int[]{44 | H, 60 | H, H, 0, index});
        return keystore(Numeric.toBytesPadded(pair.getPrivateKey(), 32), words);
    }

    /** Imports a raw 32-byte private key. */
    public static Keystore generate(byte[] privateKey) {
        return keystore(privateKey.clone(), null);
    }

    private static Keystore keystore(byte[] privateKey, String mnemonic) {
        byte[] pub = new Key(privateKey).getPublicKey();
        return new Keystore(generateWalletAddress(pub), generateMinerAddress(pub), mnemonic, privateKey);
    }

    public static String generateWalletAddress(byte[] pubKey) {
        return address(0x35, pubKey);
    }

    public static String generateMinerAddress(byte[] pubKey) {
        return address(0x32, pubKey);
    }

    public static String generateDAppAddress(byte[] codeHash) {
        return address(0x1e, codeHash);
    }

    private static String address(int version, byte[] data) {
        byte[] payload = new byte[25];
        payload[0] = (byte) version;
        System.arraycopy(Hash.sha256hash160(data), 0, payload, 1, 20);
        System.arraycopy(Hash.sha256(Hash.sha256(Arrays.copyOf(payload, 21))), 0, payload, 21, 4);
        // The version byte is never 0, so no leading '1's are needed.
        StringBuilder sb = new StringBuilder();
        BigInteger n = new BigInteger(1, payload);
        BigInteger radix = BigInteger.valueOf(58);
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(radix);
            sb.append(BASE58.charAt(qr[1].intValue()));
            n = qr[0];
        }
        return sb.reverse().toString();
    }
}
