/*
 * Hosts four child tab fragments in a ViewPager and keeps four header labels in step with it.
 * onCreateView builds the fragment list in tab order, attaches MyAdapter and picks the starting
 * page from MainActivity.open. A label tap goes through onClickEvent and a swipe through
 * onPageSelected, and both leave the active label white at 16sp. The announcement button hides
 * unread badges held in static TextViews here and in LetterPromoteFra and MeFra, then opens
 * AnnouncementNoticeAct.
 */
package com.bratelor.willpromote.frag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratelor.willpromote.MainActivity;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.activity.AnnouncementNoticeAct;
import com.bratelor.willpromote.base.BaseFragment;

import java.util.ArrayList;

/**
 * @Description: 信用服务主页面
 */

public class CreditServiceFra extends BaseFragment {
    private ViewPager viewpager;
    TextView nav1, nav2, nav3, nav4;
    private ArrayList<Fragment> fragments;
    CreditService_HotFra mCreditService_HotFra;// tab1热门标签
    CreditService_FinanceFra mCreditService_FinanceFra; // 信贷融资标签3
    CreditService_CreditFra mCreditService_CreditFra; // 信用服务标签2
    CreditService_ProductFra mCreditService_ProductFra;// 产品推广标签4
    FrameLayout openAnnNotice;//公告
    /**
     * Static, so these badges are reachable without an instance; each onCreateView overwrites them
     * with the views it has just inflated.
     */
    public static TextView serNum,credNum;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.creditservice_main, null);
        serNum = (TextView) layout.findViewById(R.id.serNum);
        credNum = (TextView) layout.findViewById(R.id.serNum);
        viewpager = (ViewPager) layout.findViewById(R.id.server_vp);
        // With four pages at most three are ever offscreen, so a limit of 4 keeps every tab's view
        // alive while swiping.
        viewpager.setOffscreenPageLimit(4);// 预先加载4个
        nav1 = (TextView) layout.findViewById(R.id.ser_btnNav1);
        nav2 = (TextView) layout.findViewById(R.id.ser_btnNav2);
        nav3 = (TextView) layout.findViewById(R.id.ser_btnNav3);
        nav4 = (TextView) layout.findViewById(R.id.ser_btnNav4);
        openAnnNotice= (FrameLayout) layout.findViewById(R.id.openAnnNotice);
        openAnnNotice.setOnClickListener(this);
        nav1.setOnClickListener(this);
        nav2.setOnClickListener(this);
        nav3.setOnClickListener(this);
        nav4.setOnClickListener(this);
        // 四个tab标签
        mCreditService_CreditFra = new CreditService_CreditFra();
        mCreditService_FinanceFra = new CreditService_FinanceFra();
        mCreditService_ProductFra=new CreditService_ProductFra();
        mCreditService_HotFra=new CreditService_HotFra();
        // List order fixes each page index: 0 hot, 1 credit, 2 finance, 3 product. onClickEvent,
        // onPageSelected and the MainActivity.open check below all depend on these indexes.
        fragments = new ArrayList<Fragment>();
        fragments.add(mCreditService_HotFra);
        fragments.add(mCreditService_CreditFra);
        fragments.add(mCreditService_FinanceFra);
        fragments.add(mCreditService_ProductFra);
        // The click runs before the adapter and page listener are attached, so no onPageSelected
        // fires for it and the pager has no page to move to yet; its visible effect is
        // highlighting nav1.
        nav1.performClick();
        // 设置适配器
        viewpager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // On a swipe, setcolor first dims all four labels to grey 14sp, then the switch lifts only
        // the selected label to white 16sp.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setcolor();
                switch (position) {
                    case 0:
                        nav1.setTextColor(Color.parseColor("#FFFFFF"));
                        nav1.setTextSize(16);
                        break;
                    case 1:
                        nav2.setTextColor(Color.parseColor("#FFFFFF"));
                        nav2.setTextSize(16);
                        break;
                    case 2:
                        nav3.setTextColor(Color.parseColor("#FFFFFF"));
                        nav3.setTextSize(16);
                        break;
                    case 3:
                        nav4.setTextColor(Color.parseColor("#FFFFFF"));
                        nav4.setTextSize(16);
                        break;
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // MainActivity.open picks the first tab: 3 opens product, 1 opens credit, any other value
        // stays on hot. For open == 1 the item changes from 0 to 1, onPageSelected fires and nav2
        // is highlighted while nav1 is reset; for other values the item stays 0, no event fires,
        // and the highlight from the earlier performClick remains.
        if (MainActivity.open == 3) {
            viewpager.setCurrentItem(3);
        }else if (MainActivity.open == 1){
            viewpager.setCurrentItem(1);
        }else {
            viewpager.setCurrentItem(0);
        }
        return layout;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * A label tap moves the pager, and when the page actually changes, onPageSelected resets all
     * labels before the tapped one is set to white. Tapping the current tab fires no page change,
     * and its label is already highlighted.
     */
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ser_btnNav1:
                viewpager.setCurrentItem(0);
                nav1.setTextColor(Color.parseColor("#FFFFFF"));
                nav1.setTextSize(16);
                break;
            case R.id.ser_btnNav2:
                viewpager.setCurrentItem(1);
                nav2.setTextColor(Color.parseColor("#FFFFFF"));
                nav2.setTextSize(16);
                break;
            case R.id.ser_btnNav3:
                viewpager.setCurrentItem(2);
                nav3.setTextColor(Color.parseColor("#FFFFFF"));
                nav3.setTextSize(16);
                break;
            case R.id.ser_btnNav4:
                viewpager.setCurrentItem(3);
                nav4.setTextColor(Color.parseColor("#FFFFFF"));
                nav4.setTextSize(16);
                break;
            case R.id.openAnnNotice:
                // All three unread badges are hidden before the announcement screen opens. Two of
                // them are static views declared in other fragments.
                credNum.setVisibility(View.GONE);
                LetterPromoteFra.letnum.setVisibility(View.GONE);
                MeFra.meNum.setVisibility(View.GONE);
                Intent i=new Intent(getActivity(),AnnouncementNoticeAct.class);
                startActivity(i);
                break;
        }

    }

    /**
     * Serves pages straight from the fragments list. FragmentPagerAdapter keeps page fragments it
     * has created in the child manager, so getItem is only consulted when a position has no
     * fragment there yet.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * Puts all four labels in the unselected state, grey at 14sp. onPageSelected calls it before
     * highlighting one label.
     */
    private void setcolor() {
        nav1.setTextColor(Color.parseColor("#dadcd1"));
        nav2.setTextColor(Color.parseColor("#dadcd1"));
        nav3.setTextColor(Color.parseColor("#dadcd1"));
        nav4.setTextColor(Color.parseColor("#dadcd1"));
        nav1.setTextSize(14);
        nav2.setTextSize(14);
        nav3.setTextSize(14);
        nav4.setTextSize(14);
    }


}
