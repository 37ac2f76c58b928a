// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: the base of the
// app's request callbacks. onBefore runs inside execute() on the calling thread; parseNetworkResponse runs
// on a network thread; the other methods run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /** Download progress: a 0..1 fraction of the content length total. */
    public void inProgress(float progress, long total) {
    }

    /** Turns a successful reply into the value given to onResponse. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
