/*
 * Symmetric AES/CBC encryption with PKCS5 padding using one fixed IV, plus Base64 and MD5 hex
 * helpers. Callers encrypt with aes_cbc_encrypt, turn the raw ciphertext into a single-line string
 * with encryptAES2Base64, and undo both steps at once with aes_cbc_decrypt, passing the same key
 * bytes each time. md5 stands apart and returns a lowercase hex digest.
 */
package org.cydano.wallet.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @description：对称加密工具
 */
public class AesUtils {
    private static final String AESKEY = "YOUR_AES_KEY";
    /**
     * The bytes of this string are the IV for both directions, so data encrypted here decrypts
     * only with the same VECTOR; AES in CBC mode needs those bytes to number 16.
     */
    private static final String VECTOR = "qrISldbElkcQ9flQ";
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    /**
     * 加密
     * @param bt    待加密数据
     * @param   keyBt   密匙
     * @return
     * @throws Exception
     */
    public static byte[] aes_cbc_encrypt(byte[] bt ,byte[] keyBt) throws Exception{
        // The key must be 16, 24 or 32 bytes or init throws; the result is the padded ciphertext,
        // a multiple of 16 bytes long.
        SecretKeySpec key = new SecretKeySpec(keyBt, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(VECTOR.getBytes()));
        return cipher.doFinal(bt);
    }

    /**
     * 解密
     * @param sBase64Str
     * @param keyBt
     * @return
     * @throws Exception
     */
    public static String aes_cbc_decrypt(String sBase64Str,byte[] keyBt) throws Exception{
        // Expects the Base64 text made by encryptAES2Base64; a wrong key or altered data usually
        // surfaces as a padding exception from doFinal, and the plaintext is read back as UTF-8.
        byte[] bt = Base64.decode(sBase64Str.getBytes("utf-8"), Base64.NO_CLOSE);

        SecretKeySpec key = new SecretKeySpec(keyBt, "AES");

        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(VECTOR.getBytes()));

        byte[] original = cipher.doFinal(bt);
        return new String(original, Charset.forName("UTF8"));
    }

    /**
     * 加密后base64编码
     * @param encryption
     * @return
     */
    public static String encryptAES2Base64( byte[] encryption) {
        // NO_WRAP keeps the output on one line with no inserted newlines.
        return Base64.encodeToString(encryption,Base64.NO_WRAP);
    }


    /**
     * md5加密
     *
     * @param paw
     * @return
     */
    public static String md5(String paw) {
        // Null or empty input yields an empty string rather than the digest of no bytes.
        if (TextUtils.isEmpty(paw)) return "";
        try {
            MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            byte[] md5 = md.digest(paw.getBytes());
            StringBuilder strBuf = new StringBuilder();
            for (byte b : md5) {
                // Masking maps a signed byte into 0..255, e.g. -1 becomes 255 and prints as ff,
                // and values under 16 get a leading 0, so each byte yields two hex digits, 32 in
                // all.
                int bt = b & 0xff;
                if (bt < 16) {
                    strBuf.append(0);
                }
                strBuf.append(Integer.toHexString(bt));
            }
            return strBuf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
