package org.cydano.wallet.utils;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;

/**
 * AES-encrypted zip of the backup folder (zip4j). A wrong password on unzip throws a ZipException
 * whose message is "Wrong Password".
 */
public class ZipUtil {

    /**
     * Zips the folder src itself (entries start with its name) into destZip.
     *
     * @return destZip, or null if zipping failed
     */
    public static String zip(String src, String destZip, String password) {
        try {
            ZipParameters params = new ZipParameters();
            params.setEncryptFiles(true);
            params.setEncryptionMethod(EncryptionMethod.AES);
            params.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
            new ZipFile(destZip, password.toCharArray()).addFolder(new File(src), params);
            return destZip;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void unzip(String zip, String destDir, String password) throws Exception {
        new ZipFile(zip, password.toCharArray()).extractAll(destDir);
    }
}
