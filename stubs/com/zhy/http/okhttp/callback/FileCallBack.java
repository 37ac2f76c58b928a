// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: a callback that
// saves the reply body to destFileDir/destFileName, reports progress on the main thread and receives the
// saved file.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * With an unknown length (contentLength -1) this stub reports progress 0, unlike okhttputils,
 * which divides by the length anyway and so reports negative fractions.
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        final RequestCall requestCall = response.request().tag(RequestCall.class);
        final long total = response.body().contentLength();
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestCall == null || !requestCall.getCall().isCanceled()) {
                            inProgress(progress, total);
                        }
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
