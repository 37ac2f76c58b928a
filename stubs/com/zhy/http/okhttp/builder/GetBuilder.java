// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: builds a GET,
// the params (may be null) going into the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {

    private String url;
    private Map<String, String> params;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                httpUrl.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return new RequestCall(new Request.Builder().url(httpUrl.build()).get());
    }
}
