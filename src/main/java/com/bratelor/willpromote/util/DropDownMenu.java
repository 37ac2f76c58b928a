/*
 * A vertical layout with a row of equal-width tabs, a 1 px divider, and a frame that stacks the
 * content, a translucent mask and a panel of popup views. Tab i opens popup i, so popupViews must
 * be at least as long as tabTexts and in the same order. mCurrentTabPosition records which tab is
 * open, or -1 when none; switchMenu, closeMenu and setTabText all key off it. Tapping the mask or
 * the open tab closes the menu.
 */
package com.bratelor.willpromote.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选菜单：一排标签，点击标签在内容上方弹出对应的菜单，并带半透明遮罩
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout mTabMenuView;
    private FrameLayout mContainerView;
    private View mMaskView;
    /**
     * Holds every popup as a child in tab order; getChildAt(position) relies on that order.
     */
    private FrameLayout mPopupMenuViews;
    private List<TextView> mTabs = new ArrayList<TextView>();
    /** 当前打开的标签，-1表示关闭 */
    private int mCurrentTabPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setOrientation(HORIZONTAL);
        mTabMenuView.setBackgroundColor(Color.WHITE);
        addView(mTabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        mContainerView = new FrameLayout(context);
        // Fills the rest of the height so the mask can cover all the content below the tabs.
        addView(mContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 初始化标签、弹出菜单和内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Converts 12 dp by truncation; at density 2.75 that is 33 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(0xFF333333);
            tab.setSingleLine(true);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            mTabs.add(tab);
            // Zero width with weight 1 splits the row evenly among the tabs.
            mTabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        // Index 0 puts the content at the bottom of the frame; the mask and popup panel added
        // after it are drawn above it.
        mContainerView.addView(contentView, 0);

        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(0x88888888);
        mMaskView.setVisibility(GONE);
        // Setting a click listener also makes the mask consume taps, so they do not reach the
        // content beneath.
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mContainerView.addView(mMaskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        for (View popup : popupViews) {
            popup.setBackgroundColor(Color.WHITE);
            popup.setVisibility(GONE);
            // All popups share one frame, and only the one for the open tab is made visible.
            mPopupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mContainerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 改变当前打开的标签的文字
     */
    public void setTabText(String text) {
        // Does nothing while no tab is open, so it must be called before closeMenu, for example
        // from a popup's item handler.
        if (mCurrentTabPosition != -1) {
            mTabs.get(mCurrentTabPosition).setText(text);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        if (mCurrentTabPosition != -1) {
            mTabs.get(mCurrentTabPosition).setTextColor(0xFF333333);
            mPopupMenuViews.getChildAt(mCurrentTabPosition).setVisibility(GONE);
            mPopupMenuViews.setVisibility(GONE);
            mMaskView.setVisibility(GONE);
            mCurrentTabPosition = -1;
        }
    }

    /**
     * 点击标签：再次点击已打开的标签则关闭，否则打开对应菜单
     */
    private void switchMenu(int position) {
        if (mCurrentTabPosition == position) {
            closeMenu();
            return;
        }
        // Closing first hides the previous tab's popup and resets its color, so only one popup is
        // ever visible.
        closeMenu();
        mCurrentTabPosition = position;
        mTabs.get(position).setTextColor(0xFFFD4A2E);
        mPopupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        mPopupMenuViews.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
    }
}
