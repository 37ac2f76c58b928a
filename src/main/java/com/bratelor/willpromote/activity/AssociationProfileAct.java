/*
 * Hosts three fragment pages (association profile, platform outlets and contact us) in a
 * ViewPager. Above it sits a row of three equal-width tab labels, with a cursor view that slides
 * beneath the selected tab. initAfter measures the screen, sizes each tab and the cursor to a
 * third of its width, builds the pager, then adds the labels. Tapping a label selects its page
 * through the tag set on it. MyOnPageChangeListener recolours the labels and animates the cursor
 * whenever a page is selected, whether by tap or by swipe.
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
import com.bratelor.willpromote.frag.AssociationProfileFra;
import com.bratelor.willpromote.frag.ContactUsFra;
import com.bratelor.willpromote.frag.PlatformHotFra;
import com.bratelor.willpromote.util.L;

import java.util.ArrayList;

public class AssociationProfileAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ViewPagerRturn)
    ImageView mReturn;
    private AssociationProfileAct mMainActivity;

    /**
     * 存储Fragment的集合
     */
    private ArrayList<Fragment> fragments;

    /**
     * 页卡view
     */
    private ViewPager pager;
    /**
     * 之前页卡位置
     */
    private int beginPosition;
    /**
     * 当前页卡位置
     */
    private int currentFragmentIndex;

    /**
     * 动画终点位置
     */
    private int endPosition = 0;

    /**
     * 页卡类型
     */
    private int titletag = -1;
    /**
     * 每个页卡的宽度
     */
    private int item_width;
    /**
     * 屏幕宽度
     */
    private int mScreenWidth;

    /**
     * 顶部按钮列表
     */
    private ArrayList<TextView> tvlist = new ArrayList<TextView>();
    /**
     * item父容器
     */
    private LinearLayout mLinearLayout;

    /**
     * 当前TextView
     */

    private TextView previoustv;
    /**
     * 游标
     */
    private View mImageView;
    private boolean isEnd;

    @Override
    protected int getLayoutResource() {
        return R.layout.association_profile;
    }

    @Override
    protected void initAfter() {
        initClick();
        mMainActivity = this;
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        mMainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mLinearLayout = (LinearLayout) findViewById(R.id.meProductsPager);
        mImageView = findViewById(R.id.meProductsView);
        // Adding 0.5 before the int cast rounds to the nearest pixel. A 1080-pixel screen gives
        // 360.5, cast to 360, while 1082 gives 361.17, cast to 361, so the three tabs together may
        // differ from the screen width by a pixel.
        item_width = (int) (mScreenWidth / 3.0 + 0.5);
        mImageView.getLayoutParams().width = item_width;
        pager = (ViewPager) findViewById(R.id.meProductsViewPager);
        // The pager and its listener are set up before the labels exist. onPageSelected checks
        // tvlist's size, so any selection reported while tvlist is still empty changes nothing.
        initViewPager();

        initTitle("协会简介", 0);
        initTitle("平台网点", 1);
        initTitle("联系我们", 2);
        // With three pages, a limit of 3 keeps every fragment alive while swiping, so no page is
        // torn down and rebuilt.
        pager.setOffscreenPageLimit(3);
        // Starts with the first tab highlighted, since no page-selected event has coloured it yet.
        // previoustv lets the listener reset this label later.
        previoustv = tvlist.get(0);
        tvlist.get(0).setTextColor(Color.parseColor("#7eadff"));
    }


    /**
     * 自定义title 布局
     *
     * @param title
     * @param tag
     */

    private void initTitle(String title, int tag) {
        RelativeLayout lRelativeLayout = new RelativeLayout(this);
        TextView tv = new TextView(this);
        tv.setTextColor(Color.parseColor("#5c5c5c"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        tv.setLayoutParams(params);
        tv.setText(title);
        tvlist.add(tv);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        lRelativeLayout.addView(tv, params2);
        // 设置params
        mLinearLayout.addView(lRelativeLayout, item_width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lRelativeLayout.setOnClickListener(this);
        // The tag holds the page index, which onClick casts back to Integer to select that page.
        // Tags must stay 0, 1 and 2 to match the fragment order in initViewPager.
        lRelativeLayout.setTag(tag);
    }

    private void initViewPager() {

        fragments = new ArrayList<Fragment>();
        fragments.add(new AssociationProfileFra());
        fragments.add(new PlatformHotFra());
        fragments.add(new ContactUsFra());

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
        pager.setCurrentItem((Integer) v.getTag());
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            if (tvlist.size() - 1 >= position) {
                if (previoustv != null) {
                    previoustv.setTextColor(Color.parseColor("#5c5c5c"));
                }
                tvlist.get(position).setTextColor(Color.parseColor("#7eadff"));
                previoustv = tvlist.get(position);

                // Moves the cursor from the offset recorded last time to this tab's offset.
                // Switching from tab 0 to tab 2 with 360-pixel tabs animates from 0 to 720.
                Animation animation = new TranslateAnimation(endPosition, item_width * position, 0,
                        0);

                L.d("endPosition==", endPosition + "");
                // Stored so the next animation starts where this one ends, because the cursor's
                // layout position itself never changes.
                endPosition = item_width * position;

                if (animation != null) {
                    // setFillAfter(true) keeps the cursor drawn at its end offset once the 300 ms
                    // run finishes. Without it, the cursor would jump back to its layout position
                    // under the first tab.
                    animation.setFillAfter(true);// True:图片停在动画结束位置
                    animation.setDuration(300);
                    mImageView.startAnimation(animation);
                }
            }
        }
    }


    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;
        private FragmentManager fm;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public MyFragmentPagerAdapter(FragmentManager fm,
                                      ArrayList<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged treat every page as gone and request new
            // ones. setFragments relies on this when it swaps the list.
            return POSITION_NONE;
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            if (this.fragments != null) {
                // Old fragments are removed and the transaction is run at once with
                // executePendingTransactions. The manager then no longer holds them when the
                // adapter reloads from the new list.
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
