/*
 * Five-tab information screen: a row of five equally wide titles sits above a ViewPager of five
 * fragments, and an indicator view slides under the selected title. Title index i pairs with
 * fragment index i, and each title's tag holds that index. A tap calls setCurrentItem, and the
 * pager's onPageSelected callback then recolours the titles and animates the indicator. tvlist,
 * previoustv and endPosition are the state shared between setup and that callback. The return
 * image just finishes the activity.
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
import com.bratelor.willpromote.frag.MainFiveInform_Alevel04;
import com.bratelor.willpromote.frag.MainFiveInform_Gazelle01;
import com.bratelor.willpromote.frag.MainFiveInform_Member05;
import com.bratelor.willpromote.frag.MainFiveInform_Shubai03;
import com.bratelor.willpromote.frag.MainFiveInform_Wing02;
import com.bratelor.willpromote.util.L;

import java.util.ArrayList;

/**
 * @desc 五信的信息页面
 */
public class MainFiveInformationAct extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.mInRturn)
    ImageView mInRturn;
    private LinearLayout mLinearLayout;
    private MainFiveInformationAct mMainActivity;
    private int mScreenWidth;
    private int item_width;
    /**
     * X offset in pixels where the indicator last ended; the next animation starts from here.
     */
    private int endPosition = 0;
    private View mImageView;
    private ArrayList<Fragment> fragments;
    private ViewPager pager;
    private ArrayList<TextView> tvlist = new ArrayList<TextView>();
    private TextView previoustv;

    @Override
    protected int getLayoutResource() {
        return R.layout.main_five_information;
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

        mLinearLayout = (LinearLayout) findViewById(R.id.fiveInformPager);
        mImageView = findViewById(R.id.fiveInformView);

        // 初始化标题宽度
        item_width = (int) (mScreenWidth / 5d + 0.5);
        // item_width is a fifth of the screen, rounded: on a 1080-pixel screen, 1080 / 5 = 216.0,
        // plus 0.5 gives 216.5, cast to 216.
        mImageView.getLayoutParams().width = item_width;

        pager = (ViewPager) findViewById(R.id.fiveInformViewPager);
        // 初始化viewpager
        initViewPager();

        // Titles are added after the adapter, in the same order as the fragments; tvlist is empty
        // until now, so an onPageSelected during setup is skipped by the listener's size guard.
        initTitle("双百", 0);
        initTitle("瞪羚", 1);
        initTitle("展翼", 2);
        initTitle("A级企业", 3);
        initTitle("星级会员", 4);
        // Four pages on each side of the current one stay attached, which covers all five pages.
        pager.setOffscreenPageLimit(4);
        //默认第一个选中样式
        previoustv = tvlist.get(0);
        // The first title is coloured by hand because tvlist was still empty when the pager was
        // set to page 0.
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
        // addView applies these wrap-and-centre params in place of the match-parent ones set
        // above, so the text is centred in its cell.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(view, params);

        // Each title is item_width wide, the indicator's width and step.
        mLinearLayout.addView(layout, item_width, -2);
        layout.setOnClickListener(this);
        // onClick reads this tag back as an Integer, so it must stay an int index into fragments.
        layout.setTag(tag);
    }

    private void initViewPager() {

        fragments = new ArrayList<Fragment>();
        fragments.add(new MainFiveInform_Shubai03());
        fragments.add(new MainFiveInform_Gazelle01());
        fragments.add(new MainFiveInform_Wing02());
        fragments.add(new MainFiveInform_Alevel04());
        fragments.add(new MainFiveInform_Member05());

        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragments);
        pager.setAdapter(fragmentPagerAdapter);
        pager.setOnPageChangeListener(new MyOnPageChangeListener());
        pager.setCurrentItem(0);
    }

    public void initClick() {
        mInRturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Selecting a different page fires onPageSelected, which does the recolouring and the
        // indicator move.
        pager.setCurrentItem((Integer) v.getTag());
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Ignores positions without a title, such as during setup before initTitle has run.
            if (tvlist.size() - 1 >= position) {
                if (previoustv != null) {
                    previoustv.setTextColor(Color.parseColor("#5c5c5c"));
                }
                tvlist.get(position).setTextColor(Color.parseColor("#7eadff"));
                previoustv = tvlist.get(position);
                // Moves from the last end point to this title's left edge: going from page 1 to
                // page 3 with item_width 216 animates from 216 to 648.
                Animation animation = new TranslateAnimation(endPosition, item_width * position, 0, 0);
                L.d("endPosition==", endPosition + "");
                endPosition = item_width * position;
                if (animation != null) {
                    // The animation does not move the view's layout, so fillAfter keeps it drawn
                    // at the end offset, and endPosition stores that offset for the next move.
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
        private FragmentManager fm;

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
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
            // current ones.
            return POSITION_NONE;
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            // Old fragments are removed and the removal executed at once, because
            // FragmentPagerAdapter reattaches a fragment already in the manager under the same
            // position tag instead of asking for the new one.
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
