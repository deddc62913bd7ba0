/*
 * Turns a file or content Uri into a file system path. file Uris and Uris with no scheme give
 * their own path. Document Uris from the external storage, downloads and media providers are
 * mapped case by case. Any other content Uri is looked up through its DATA column. Every case with
 * no path returns null instead of throwing.
 */
package org.cydano.wallet.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a picked Uri to a file system path.
 */
public class FileUtils {

    /**
     * @return the path, or null if the Uri does not map to a file
     */
    public static String getRealFilePath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri with no scheme is taken as a bare path, e.g. "/sdcard/a.png" gives
        // "/sdcard/a.png".
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Schemes such as http give null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // The limit of 2 keeps later colons in the path: "primary:DCIM/a:b.jpg" gives
            // ["primary", "DCIM/a:b.jpg"].
            String[] split = docId.split(":", 2);
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is mapped: "primary:Download/x.png" becomes the
                    // external storage directory plus "/Download/x.png"; other volumes give null.
                    return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // Only ids that carry a raw path are mapped: "raw:/storage/f.zip" gives
                    // "/storage/f.zip", and numeric ids give null.
                    return docId.startsWith("raw:") ? docId.substring(4) : null;
                case "com.android.providers.media.documents":
                    // Any type other than image or video is looked up in the audio table.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    // The part after the colon is the row id in the chosen media table.
                    return queryData(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        // A plain content Uri is queried as it stands, with no selection.
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor; query may return null, which is checked before
        // use.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
