package org.cydano.wallet.utils;

import android.content.Context;
import android.content.Intent;

/**
 * File path of an image picked from the gallery.
 */
public class UriUtils {

    /**
     * @return the image path, or null if there is no Uri or it maps to no file
     */
    public static String getImagePath(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return FileUtils.getRealFilePath(context, data.getData());
    }
}
