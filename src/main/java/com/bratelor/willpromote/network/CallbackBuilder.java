/*
 * Makes OkHttpUtils StringCallbacks that log a finished request and then post its result on the
 * EventBus. buildTagCallback posts the raw body under a tag string, while buildEventCallback fills
 * a NetworkEvent and posts that object.
 */
package com.bratelor.willpromote.network;

import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.network.event.NetworkEvent;
import com.bratelor.willpromote.util.L;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

public class CallbackBuilder {
    static StringCallback buildTagCallback(final String tag, final String failMessage) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                L.e(tag, failMessage, e);
                // A failure is posted as an empty string under the same tag, so a subscriber
                // cannot tell it apart from an empty response body by value alone.
                EventBus.getDefault().post("", tag);
            }

            @Override
            public void onResponse(String response) {
                L.d(tag, response);
                EventBus.getDefault().post(response, tag);
            }
        };
    }

    static <T extends NetworkEvent<String>> StringCallback buildEventCallback(final T event, final String failMessage) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                L.e(event.getTag(), failMessage, e);
                // On failure the event's data is left as it was; only isSuccess changes before the
                // post.
                event.isSuccess = false;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(String response) {
                L.d(event.toString(), response);
                event.setData(response);
                event.isSuccess = true;
                EventBus.getDefault().post(event);
            }
        };
    }

}
