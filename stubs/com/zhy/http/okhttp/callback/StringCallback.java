// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: a callback that
// receives the reply body as text.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
