/*
 * Shows a news page: the header, headline and date come from string extras, and the WebView loads
 * the page given in the "url" extra. The back view finishes the screen.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;

public class NewsDetails extends BaseActivity implements View.OnClickListener {

    private String url;
    private String title;
    private String date;
    String topTitle;
    @Bind(R.id.newBtn)
    ImageView ibt_back;
    @Bind(R.id.newWebview)
    WebView wv_content;
    @Bind(R.id.newTitle)
    TextView tv_title;
    @Bind(R.id.newDate)
    TextView webDate;
    @Bind(R.id.topTit)
    TextView topTit;

    @Override
    protected int getLayoutResource() {
        return R.layout.news_details;
    }

    @Override
    protected void initAfter() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        date = getIntent().getStringExtra("date");
        topTitle = getIntent().getStringExtra("topTitle");
        topTit.setText(topTitle);
        tv_title.setText(title);
        webDate.setText(date);
        // The single-column layout makes the WebView fit the page's content to the screen width,
        // so text is not laid out wider than the view.
        wv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The URL is loaded as given; if the extra is absent the WebView receives null.
        wv_content.loadUrl(url);
    }

    /**
     * Only newBtn is bound here, so the default branch does nothing.
     */
    @OnClick(R.id.newBtn)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newBtn:
                finish();
                break;
            default:
                break;
        }
    }
}
