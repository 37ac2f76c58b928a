// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: one built
// request. execute() calls onBefore at once, sends the request through the shared OkHttpClient and hands
// the reply (or the error) to the callback on the main thread, followed by onAfter. A non-2xx status is an
// error. After cancel() the callback hears nothing more.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private Call call;
    private volatile boolean canceled;

    public RequestCall(Request.Builder builder) {
        // the tag lets a callback that reports progress see whether this call was cancelled
        request = builder.tag(RequestCall.class, this).build();
    }

    public void execute(final Callback callback) {
        callback.onBefore(request);
        call = OkHttpUtils.getClient().newCall(request);
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP status " + response.code() + " for " + request.url());
                    }
                    deliver(callback, call, null, callback.parseNetworkResponse(response));
                } catch (Exception e) {
                    deliver(callback, call, e, null);
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Callback callback, final Call call, final Exception error, final Object result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (canceled) {
                    return;
                }
                if (error != null) {
                    callback.onError(call, error);
                } else {
                    callback.onResponse(result);
                }
                callback.onAfter();
            }
        });
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
