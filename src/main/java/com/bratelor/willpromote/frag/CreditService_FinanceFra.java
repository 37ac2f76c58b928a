/*
 * Two-tab screen that builds its own tab strip. onCreateView measures the screen width and sizes
 * the underline view mImageView to half of it. It fills a ViewPager with
 * CreditService_Finance_CreditFra and CreditService_Finance_ZJFra through getChildFragmentManager,
 * then adds one clickable title per page. Tapping a title sends its tag to setCurrentItem, and
 * MyOnPageChangeListener recolours the titles and slides the underline. tvlist, previoustv and
 * endPosition carry tab state between these calls, so both initTitle calls must run before
 * tvlist.get(0).
 */
package com.bratelor.willpromote.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseFragment;

import java.util.ArrayList;

/**
 * @Description:信贷融资标签（融资信贷、中介服务两个子页面）
 */

public class CreditService_FinanceFra extends BaseFragment {
    private LinearLayout mLinearLayout;
    private View mImageView;
    private int mScreenWidth;
    private ViewPager pager;
    private ArrayList<Fragment> fragments;
    private int endPosition = 0;
    private int item_width;
    private ArrayList<TextView> tvlist = new ArrayList<TextView>();
    private TextView previoustv;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.creditservice_finance, null);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mLinearLayout = (LinearLayout) layout.findViewById(R.id.finance_Pager);
        mImageView = layout.findViewById(R.id.mViewFinance);
        // Half the screen width, rounded to the nearest pixel: 1080px gives 540, and 1081px gives
        // 540.5 + 0.5 = 541.
        item_width = (int) ((mScreenWidth / 2.0) + 0.5);
        // The width is changed on the existing LayoutParams before the first layout pass, so the
        // underline spans one tab.
        mImageView.getLayoutParams().width = item_width;
        pager = (ViewPager) layout.findViewById(R.id.finance_pager);
        initViewPager();
        initTitle("融资信贷", 0);
        initTitle("中介服务", 1);
        // With two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        pager.setOffscreenPageLimit(1);
        // The first tab starts out selected; onPageSelected later moves previoustv to each newly
        // chosen tab.
        previoustv = tvlist.get(0);
        tvlist.get(0).setTextColor(Color.parseColor("#7eadff"));
        return layout;
    }

    //    添加导航页的标题
    private void initTitle(String title, int tag) {
        RelativeLayout layout = new RelativeLayout(getActivity());
        TextView view = new TextView(getActivity());
        view.setTextColor(Color.parseColor("#5c5c5c"));
        view.setText(title);
        tvlist.add(view);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(view, params);
        // Integer division runs before 0.5f is added, and the cast drops the fraction, so 1081px
        // gives a 540px title cell.
        mLinearLayout.addView(layout, (int) (mScreenWidth / 2 + 0.5f), LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOnClickListener(this);
        // The tag is the page index that onClickEvent passes to setCurrentItem.
        layout.setTag(tag);
    }

    private void initViewPager() {
        fragments = new ArrayList<Fragment>();
        // List order is page order: index 0 must match the title added with tag 0, and index 1 the
        // title with tag 1.
        fragments.add(new CreditService_Finance_CreditFra());
        fragments.add(new CreditService_Finance_ZJFra());
        pager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));
        pager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    //    给导航页添加动画
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Skips page indexes that have no title.
            if (tvlist.size() - 1 >= arg0) {
                if (previoustv != null) {
                    previoustv.setTextColor(Color.parseColor("#5c5c5c"));
                }
                tvlist.get(arg0).setTextColor(Color.parseColor("#7eadff"));
                previoustv = tvlist.get(arg0);
                // Animates from the last stored end position rather than from the view's current
                // place. With item_width 540, moving to page 1 goes from 0 to 540 and stores 540
                // for the next move back.
                Animation animation = new TranslateAnimation(endPosition, item_width * arg0, 0, 0);
                endPosition = item_width * arg0;
                animation.setFillAfter(true);// true:图片停在动画结束位置
                animation.setDuration(300);
                mImageView.startAnimation(animation);
            }
        }
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onClickEvent(View v) {
        // Only title cells set up in initTitle carry an Integer tag, so this cast depends on
        // clicks coming from those cells.
        pager.setCurrentItem((Integer) v.getTag());
    }
}
