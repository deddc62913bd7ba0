// Stand-in for OkGo 3.x: callback that saves the response body to destFileDir/destFileName.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Writes the body to the file, posting downloadProgress each time the whole percent changes. */
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null destFileDir or destFileName throws here, whereas OkGo falls back to a default
        // download folder and to a file name taken from the response.
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        try (ResponseBody body = response.body();
             InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            long total = body.contentLength();
            long current = 0;
            int percent = -1;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                Progress progress = new Progress();
                progress.fraction = total > 0 ? (float) current / total : 0;
                // OkGo throttles progress updates by time, not by percent.
                if ((int) (progress.fraction * 100) != percent) {
                    percent = (int) (progress.fraction * 100);
                    OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }
}
