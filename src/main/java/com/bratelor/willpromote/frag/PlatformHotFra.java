/*
 * Shows one fixed HTML page from the server in a WebView, with no paging or click handling.
 */
package com.bratelor.willpromote.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.network.NetworkController;

public class PlatformHotFra extends BaseFragment {
    private WebView platformHot_web;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.platform_hot_fra, null);
        platformHot_web = (WebView) layout.findViewById(R.id.platformHot_web);
        // Lays the page out as a single column as wide as the view.
        platformHot_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Shared server base from NetworkController plus a fixed path, loaded as soon as the view
        // is created.
        platformHot_web.loadUrl(NetworkController.BASE_URL_IP + "/ecpa//download/update/xch_about/wangdian.html");
        return layout;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The layout comes from onCreateView, so this hook returns null.
        return null;
    }

    @Override
    protected void onClickEvent(View v) {

    }
}
