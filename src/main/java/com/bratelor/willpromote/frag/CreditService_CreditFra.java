/*
 * A two-page ViewPager with a row of two equally wide clickable titles and an indicator view that
 * slides under the selected title. onCreateView measures the screen width, sizes the indicator to
 * half of it, builds the pages in initViewPager and the titles in initTitle, then applies the
 * start page chosen by MainActivity.open. Title taps reach setCurrentItem through onClickEvent,
 * and MyOnPageChangeListener recolors the titles and animates the indicator. It tracks the
 * indicator's last x offset in endPosition. onDetach clears the support Fragment's child manager
 * by reflection.
 */
package com.bratelor.willpromote.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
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

import com.bratelor.willpromote.MainActivity;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseFragment;
import com.bratelor.willpromote.util.L;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * @Description:信用服务标签
 */

public class CreditService_CreditFra extends BaseFragment {
    private MainActivity mMainActivity;
    private LinearLayout mLinearLayout;
    private View mImageView;
    private int mScreenWidth;
    private ViewPager pager;
    private ArrayList<Fragment> fragments;
    private int beginPosition;
    /**
     * Indicator's current x offset in pixels and the start of the next TranslateAnimation; 0 means
     * it sits under the first title.
     */
    private int endPosition = 0;
    private int titletag = 1;
    private int item_width;
    private int currentFragmentIndex;
    /**
     * Title TextViews in page order, so index i labels page i.
     */
    private ArrayList<TextView> tvlist = new ArrayList<TextView>();
    /**
     * Title that is currently blue; the next selection turns it back to grey.
     */
    private TextView previoustv;
    private boolean isEnd;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.creditservice_credit, null);
        mMainActivity = (MainActivity) this.getActivity();

        DisplayMetrics dm = new DisplayMetrics();
        mMainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mLinearLayout = (LinearLayout) layout.findViewById(R.id.report_Pager);
        mImageView = layout.findViewById(R.id.mViewReport);
        // Half the screen width, rounded to nearest. A 1080 px screen gives 540; a 1081 px screen
        // gives 540.5 + 0.5, truncated to 541.
        item_width = (int) ((mScreenWidth / 2.0) + 0.5);
        mImageView.getLayoutParams().width = item_width;
        pager = (ViewPager) layout.findViewById(R.id.credReport_pager);
        // tvlist is a field that outlives the view. It is emptied before initTitle refills it, so
        // a recreated view does not append titles after stale ones and shift the indexes away from
        // the pages.
        tvlist.clear();
        // This runs before any title exists, so the onPageSelected fired by its setCurrentItem
        // fails the tvlist size check and highlights nothing. The highlight is therefore applied
        // by hand below.
        initViewPager();
        initTitle("信用报告", 0);
        initTitle("信用产品", 1);
        pager.setOffscreenPageLimit(1);
        // Matches the start page chosen in initViewPager. For open == 1 the second title turns
        // blue and the indicator moves from 0 to item_width in 10 ms. endPosition is updated so
        // the next swipe animates from there.
        if (MainActivity.open == 1) {
            previoustv = tvlist.get(1);
            tvlist.get(1).setTextColor(Color.parseColor("#7eadff"));
            Animation animation = new TranslateAnimation(endPosition, item_width * 1, 0, 0);
            endPosition = item_width * 1;
            animation.setFillAfter(true);
            animation.setDuration(10);
            mImageView.startAnimation(animation);
        } else {
            previoustv = tvlist.get(0);
            tvlist.get(0).setTextColor(Color.parseColor("#7eadff"));
        }

        return layout;
    }

    //    添加导航页的标题
    private void initTitle(String title, int tag) {
        // Wraps the title in a centered RelativeLayout half the screen wide and tags the wrapper
        // with its page index for onClickEvent. Titles must be added in page order, because both
        // the tvlist position and the tag stand for the page.
        RelativeLayout layout = new RelativeLayout(getActivity());
        TextView view = new TextView(getActivity());
        view.setTextColor(Color.parseColor("#5c5c5c"));
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params1);
        view.setText(title);
        tvlist.add(view);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(view, params);
        mLinearLayout.addView(layout, (int) (mScreenWidth / 2 + 0.5f), LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOnClickListener(this);
        layout.setTag(tag);

    }

    private void initViewPager() {
        fragments = new ArrayList<Fragment>();
        fragments.add(new CreditService_CreditFra_Report());
        fragments.add(new CreditService_CreditFra_Product());
        pager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        pager.setOnPageChangeListener(new MyOnPageChangeListener());
        if (MainActivity.open == 1) {
            pager.setCurrentItem(1);
        } else {
            pager.setCurrentItem(0);
        }
    }

    /**
     * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page
     * instead of keeping existing ones.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;
        private FragmentManager fm;

        /**
         * Leaves fragments null, so setFragments must be called before the pager asks for getCount
         * or getItem.
         */
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {

            return POSITION_NONE;
        }

        /**
         * Removes the old fragments from the manager and executes the transaction immediately, so
         * the new list never meets leftover instances. It then swaps the list and forces all pages
         * to rebuild.
         */
        public void setFragments(ArrayList<Fragment> fragments) {
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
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

        /**
         * Positions without a title yet are ignored. Otherwise the old and new titles are
         * recolored and the indicator slides from endPosition to item_width * position. For
         * example, with item_width 540, moving from page 0 to page 1 animates from 0 to 540 over
         * 300 ms and leaves endPosition at 540.
         */
        @Override
        public void onPageSelected(int arg0) {
            if (tvlist.size() - 1 >= arg0) {
                if (previoustv != null) {
                    previoustv.setTextColor(Color.parseColor("#5c5c5c"));
                }
                tvlist.get(arg0).setTextColor(Color.parseColor("#7eadff"));
                previoustv = tvlist.get(arg0);
                Animation animation = new TranslateAnimation(endPosition, item_width * arg0, 0, 0);
                L.d("endPosition==", endPosition + "");
                endPosition = item_width * arg0;
                if (animation != null) {
                    animation.setFillAfter(true);// true:图片停在动画结束位置
                    animation.setDuration(300);
                    mImageView.startAnimation(animation);
                }
            }


        }

    }

    /**
     * Sets the support Fragment's private mChildFragmentManager to null by reflection, so a later
     * attach gets a newly created child manager. If the field is absent or cannot be written, the
     * fragment throws a RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Only the title wrappers from initTitle use this listener, and their tags hold page indexes.
     * A tap moves the pager, and onPageSelected then does the highlighting and the animation.
     */
    @Override
    protected void onClickEvent(View v) {
        pager.setCurrentItem((Integer) v.getTag());
    }
}
