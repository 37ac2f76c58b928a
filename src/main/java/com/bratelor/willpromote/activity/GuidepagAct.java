/*
 * Builds a swipeable intro screen in code. initAfter turns each entry of TEXTS into a full-page
 * vertical LinearLayout with the matching COLORS background and centred white text. It keeps these
 * pages in a list and gives that list to an inline PagerAdapter on R.id.guide_pager. Only the last
 * page gets a button; it opens MainActivity and finishes this activity, so Back does not return to
 * the intro.
 */
package com.bratelor.willpromote.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.willpromote.MainActivity;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次启动的引导页，最后一页"立即体验"进入主页面
 */
public class GuidepagAct extends BaseActivity {

    /**
     * TEXTS and COLORS are read at the same index, so COLORS needs at least as many entries as
     * TEXTS. TEXTS.length alone decides the page count.
     */
    private static final String[] TEXTS = {"欢迎使用信用促进会", "信用服务", "新闻资讯"};
    private static final int[] COLORS = {0xFF2D8CF0, 0xFF19BE6B, 0xFFFF9900};

    /**
     * Filled once in initAfter and then only read by the adapter, which reuses these same view
     * objects instead of creating new ones.
     */
    private List<View> pages = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.guidepag_layout;
    }

    @Override
    protected void initAfter() {
        for (int i = 0; i < TEXTS.length; i++) {
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            page.setBackgroundColor(COLORS[i]);
            TextView text = new TextView(this);
            text.setText(TEXTS[i]);
            text.setTextColor(Color.WHITE);
            text.setTextSize(24);
            page.addView(text);
            // With three texts this is true only for i == 2, so the start button is added to the
            // last page alone.
            if (i == TEXTS.length - 1) {
                Button start = new Button(this);
                start.setText("立即体验");
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GuidepagAct.this, MainActivity.class));
                        finish();
                    }
                });
                page.addView(start);
            }
            pages.add(page);
        }
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view must be detached here because instantiateItem adds the same object
                // again when the page comes back, and a view that still has a parent cannot be
                // added a second time.
                container.removeView((View) object);
            }
        });
    }
}
