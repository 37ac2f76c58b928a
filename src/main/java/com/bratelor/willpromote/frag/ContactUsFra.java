/*
 * Shows the contact page in a WebView. onCreateView inflates the layout, sets single-column layout
 * so content reflows to the screen width, and loads a fixed HTML path appended to
 * NetworkController.BASE_URL_IP.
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

public class ContactUsFra extends BaseFragment {

    private WebView contactUs_web;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the container's layout params are not applied to the inflated root.
        View layout = inflater.inflate(R.layout.contact_us_fra, null);
        contactUs_web = (WebView) layout.findViewById(R.id.contactUs_web);
        contactUs_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contactUs_web.loadUrl(NetworkController.BASE_URL_IP + "/ecpa//download/update/xch_about/contactus.html");
        return layout;
    }

    /**
     * The view comes from the overridden onCreateView, which does not call super, so this hook
     * returns nothing.
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * No views here register this fragment as click listener.
     */
    @Override
    protected void onClickEvent(View v) {
    }
}
