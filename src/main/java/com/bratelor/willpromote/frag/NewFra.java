/*
 * Shows four article lists in a ViewPager under four text tabs and keeps the highlighted tab in
 * step with the page. A tab tap goes to onClickEvent, which moves the pager to that tab's index
 * and highlights the tab. A swipe goes to onPageSelected, which greys every tab through setcolor
 * and then highlights the tab at the new position. Tabs and pages are tied only by index, so the
 * order of the fragments list must match nav1 to nav4.
 */
package com.bratelor.willpromote.frag;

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
import android.widget.TextView;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseFragment;

import java.util.ArrayList;

public class NewFra extends BaseFragment implements View.OnClickListener {
    private ViewPager viewpager;
    /**
     * Child pages in pager order, which MyAdapter reads by position: index 0 belongs to nav1 and
     * index 3 to nav4.
     */
    private ArrayList<Fragment> fragments;
    TextView nav1, nav2, nav3, nav4;
    New_VariousParkFra mNew_VariousParkFra;
    New_BeijingCityFra mNew_BeijingCityFra;
    New_ZhonggcFra mNew_ZhonggcFra;
    New_CenterFra mNew_CenterFra;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.new_main, null);

        viewpager = (ViewPager) layout.findViewById(R.id.vp);
        // There are four pages, so a limit of 4 keeps every page in range from any position. All
        // four children are created when the adapter is set and none is destroyed on swipes, and
        // each starts its network load as soon as its view exists.
        viewpager.setOffscreenPageLimit(4);
        nav1 = (TextView) layout.findViewById(R.id.new_Nav1);
        nav2 = (TextView) layout.findViewById(R.id.new_Nav2);
        nav3 = (TextView) layout.findViewById(R.id.new_Nav3);
        nav4 = (TextView) layout.findViewById(R.id.new_Nav4);
        nav1.setOnClickListener(this);
        nav2.setOnClickListener(this);
        nav3.setOnClickListener(this);
        nav4.setOnClickListener(this);

        mNew_CenterFra = new New_CenterFra();
        mNew_ZhonggcFra = new New_ZhonggcFra();
        mNew_BeijingCityFra = new New_BeijingCityFra();
        mNew_VariousParkFra = new New_VariousParkFra();
        fragments = new ArrayList<>();
        fragments.add(mNew_CenterFra);
        fragments.add(mNew_ZhonggcFra);
        fragments.add(mNew_BeijingCityFra);
        fragments.add(mNew_VariousParkFra);

        // This runs before the adapter is attached, so the pager has no pages and setCurrentItem
        // does nothing. The only visible effect is that the first tab starts out white at size 16.
        nav1.performClick();
        viewpager.setAdapter(new MyAdapter(getChildFragmentManager()));
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is reset first, so only the tab matched below keeps the highlight.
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
            public void onPageScrollStateChanged(int state) {

            }
        });

        return layout;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The view is built in onCreateView instead, so this hook returns nothing.
        return null;
    }

    @Override
    protected void onClickEvent(View v) {
        // Tab ids map to indexes 0 to 3. When the index differs from the current page, the pager
        // also fires onPageSelected, which greys the other tabs.
        switch (v.getId()) {
            case R.id.new_Nav1:
                viewpager.setCurrentItem(0);
                nav1.setTextColor(Color.parseColor("#FFFFFF"));
                nav1.setTextSize(16);
                break;

            case R.id.new_Nav2:
                viewpager.setCurrentItem(1);
                nav2.setTextColor(Color.parseColor("#FFFFFF"));
                nav2.setTextSize(16);
                break;
            case R.id.new_Nav3:
                viewpager.setCurrentItem(2);
                nav3.setTextColor(Color.parseColor("#FFFFFF"));
                nav3.setTextSize(16);
                break;
            case R.id.new_Nav4:
                viewpager.setCurrentItem(3);
                nav4.setTextColor(Color.parseColor("#FFFFFF"));
                nav4.setTextSize(16);
                break;
        }
    }

    /**
     * Serves the prebuilt instances from fragments, and getCount is that list's size, 4.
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
     * Neutral tab style, grey at size 14, set against the white size 16 of the selected tab.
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
