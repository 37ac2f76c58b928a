/*
 * Shows the association introduction page in a WebView. onCreateView inflates the layout, switches
 * the WebView to single-column layout so text reflows to the screen width, and loads a fixed HTML
 * path appended to NetworkController.BASE_URL_IP.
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

public class AssociationProfileFra extends BaseFragment {

    private WebView associationProfile_web;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, any layout params the container would give the root view are not
        // applied.
        View layout=inflater.inflate(R.layout.association_profile_fra,null);
        associationProfile_web= (WebView) layout.findViewById(R.id.associationProfile_web);
        associationProfile_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        associationProfile_web.loadUrl(NetworkController.BASE_URL_IP + "/ecpa//download/update/xch_about/introduces.html");
        return layout;
    }

    /**
     * onCreateView is overridden here without calling super and builds the view itself, so this
     * hook supplies nothing.
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * No click listeners are registered in this fragment, so there is nothing to handle.
     */
    @Override
    protected void onClickEvent(View v) {

    }
}
