/*
 * Carries a request tag plus a typed payload. The tag is fixed at construction, while isSuccess
 * and data are filled in afterwards.
 */
package com.bratelor.willpromote.network.event;

/**
 * 网络请求结果事件
 */
public class NetworkEvent<T> {
    private String tag;
    public boolean isSuccess;
    private T data;

    public NetworkEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
