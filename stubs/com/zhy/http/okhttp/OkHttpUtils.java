// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: the entry point
// of the request builders, written for this app's calls only. All requests share one OkHttpClient whose
// in-memory cookie jar keeps the login session cookie for later requests.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Hands out the GET, form-POST and text-POST builders and the shared client; unlike the library's
 * getInstance().getOkHttpClient(), the client comes from a static getClient().
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .cookieJar(new CookieJar() {
                // host -> cookies received from it
                private final Map<String, List<Cookie>> store = new HashMap<>();

                @Override
                public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    List<Cookie> kept = store.get(url.host());
                    if (kept == null) {
                        kept = new ArrayList<>();
                        store.put(url.host(), kept);
                    }
                    for (Cookie cookie : cookies) {
                        Iterator<Cookie> it = kept.iterator();
                        while (it.hasNext()) {
                            // For each host, a new cookie replaces any kept cookie of the same
                            // name; path and domain are not compared.
                            if (it.next().name().equals(cookie.name())) {
                                it.remove();
                            }
                        }
                        kept.add(cookie);
                    }
                }

                @Override
                public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> result = new ArrayList<>();
                    List<Cookie> kept = store.get(url.host());
                    if (kept != null) {
                        long now = System.currentTimeMillis();
                        for (Cookie cookie : kept) {
                            if (cookie.expiresAt() > now) {
                                result.add(cookie);
                            }
                        }
                    }
                    return result;
                }
            })
            .build();

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
