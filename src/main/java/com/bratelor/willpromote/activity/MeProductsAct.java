/*
 * Products screen with three tabs: three equally wide titles sit over a ViewPager of credit,
 * financial-service and technology fragments, and an indicator view slides under the chosen title.
 * A title's tag is its page index, so a tap calls setCurrentItem. MyOnPageChangeListener then
 * turns the old title grey and the new one blue, and animates the indicator from endPosition. The
 * return image finishes the activity.
 */
package com.bratelor.willpromote.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.frag.MeCreditProductsFra;
import com.bratelor.willpromote.frag.MeFinancialServiceFra;
import com.bratelor.willpromote.frag.MeTechnologyProductsFra;
import com.bratelor.willpromote.util.L;

import java.util.ArrayList;

/**
 * @desc 产品页面
 */
public class MeProductsAct extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ViewPagerRturn)
    ImageView mReturn;
    private LinearLayout mLinearLayout;
    private MeProductsAct mMainActivity;
    private int mScreenWidth;
    private int item_width;
    /**
     * The indicator's last end offset in pixels, used as the start point of the next slide.
     */
    private int endPosition = 0;
    private View mImageView;
    private ArrayList<Fragment> fragments;
    private ViewPager pager;
    private int currentFragmentIndex;
    private ArrayList<TextView> tvlist = new ArrayList<TextView>();
    private boolean isEnd;
    private int beginPosition;
    private TextView previoustv;
    private int titletag = -1;
    String addPos;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_products;
    }

    @Override
    protected void initAfter() {
        //返回
        initClick();
        //获得当前引用
        mMainActivity = this;
        DisplayMetrics dm = new DisplayMetrics();
        mMainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;

        mLinearLayout = (LinearLayout) findViewById(R.id.meProductsPager);
        mImageView = findViewById(R.id.meProductsView);

        // 初始化标题宽度
        item_width = (int) (mScreenWidth / 3d + 0.5);
        // item_width is one third of the screen, rounded to nearest: 1080 pixels gives 360.0 + 0.5
        // = 360.5, cast to 360, and 720 gives 240.
        mImageView.getLayoutParams().width = item_width;

        pager = (ViewPager) findViewById(R.id.meProductsViewPager);
        // 初始化viewpager
        initViewPager();

        // Added after initViewPager, in fragment order; tvlist is empty until now, so any page
        // selection during setup is dropped by the listener's size check.
        initTitle("信用产品", 0);
        initTitle("金融服务", 1);
        initTitle("科技产品", 2);
        // With three pages, a limit of 2 keeps both other pages alive whichever one is shown.
        pager.setOffscreenPageLimit(2);
        //默认第一个选中样式
        previoustv = tvlist.get(0);
        // Page 0 was set before any title existed, so its selected colour is applied here
        // directly.
        tvlist.get(0).setTextColor(Color.parseColor("#7eadff"));
    }

    private void initTitle(String title, int tag) {
        // 初始化标题文字
        RelativeLayout layout = new RelativeLayout(this);
        TextView view = new TextView(this);
        view.setTextColor(Color.parseColor("#5c5c5c"));
        RelativeLayout.LayoutParams matchParams = new RelativeLayout.LayoutParams(-1, -1);
        view.setLayoutParams(matchParams);
        view.setText(title);
        tvlist.add(view);
        // addView with these params replaces the match-parent params set on the TextView above, so
        // the text wraps and is centred in its cell.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(view, params);

        // Each title is item_width wide, as the cursor is.
        mLinearLayout.addView(layout, item_width, -2);
        layout.setOnClickListener(this);
        // onClick casts this tag back to Integer to pick the page.
        layout.setTag(tag);
    }

    private void initViewPager() {

        fragments = new ArrayList<Fragment>();
        fragments.add(new MeCreditProductsFra());
        fragments.add(new MeFinancialServiceFra());
        fragments.add(new MeTechnologyProductsFra());
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragments);
        pager.setAdapter(fragmentPagerAdapter);
        pager.setOnPageChangeListener(new MyOnPageChangeListener());
        pager.setCurrentItem(0);
    }

    public void initClick() {
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tapping the title of the page already shown changes nothing, as ViewPager reports no new
        // selection for the current item.
        pager.setCurrentItem((Integer) v.getTag());
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Skips positions that have no title yet.
            if (tvlist.size() - 1 >= position) {
                if (previoustv != null) {
                    previoustv.setTextColor(Color.parseColor("#5c5c5c"));
                }
                tvlist.get(position).setTextColor(Color.parseColor("#7eadff"));
                previoustv = tvlist.get(position);
                // Going from page 0 to page 2 with item_width 360, this slides from 0 to 720
                // pixels.
                Animation animation = new TranslateAnimation(endPosition, item_width * position, 0, 0);
                L.d("endPosition==", endPosition + "");
                endPosition = item_width * position;
                if (animation != null) {
                    // Keeps the indicator drawn at its end offset, since the animation leaves its
                    // layout position unchanged.
                    animation.setFillAfter(true);
                    animation.setDuration(300);
                    mImageView.startAnimation(animation);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }



    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;
        /**
         * The manager that setFragments uses to remove the old fragments.
         */
        private FragmentManager fm;

        /**
         * This constructor leaves fragments null, so setFragments must be called before the pager
         * asks for a count.
         */
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public MyFragmentPagerAdapter(FragmentManager fragmentManager,
                                      ArrayList<Fragment> fragments) {
            super(fragmentManager);
            this.fm = fragmentManager;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every item makes notifyDataSetChanged drop and rebuild
            // all pages.
            return POSITION_NONE;
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            // Old fragments are removed and the transaction executed before the lists are swapped,
            // since FragmentPagerAdapter would otherwise find and reattach a fragment left in the
            // manager for the same position.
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

}
