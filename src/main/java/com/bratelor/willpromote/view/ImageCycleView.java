/*
 * A frame holding a ViewPager of images, with a row of dot indicators centered along its bottom
 * edge. loadData supplies the items and a callback that creates each page's ImageView. With more
 * than one item, the adapter reports a thousand times as many pages and starts in the middle, so
 * swiping either way seems endless. A main-thread Handler advances one page every three seconds,
 * but only while the view is attached to a window, as tracked by mAttached. Page positions map to
 * items by position modulo the item count, for both images and dots.
 */
package com.bratelor.willpromote.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动循环播放的图片轮播，底部带圆点指示器。
 */
public class ImageCycleView extends FrameLayout {

    /** 自动切换间隔 */
    private static final long CYCLE_DELAY = 3000;
    /** 循环时页数为图片数的倍数 */
    private static final int LOOP_TIMES = 1000;

    /**
     * Holds an item's image source, caption and a caller value; the callback decides how the image
     * is used, and the click listener receives the whole object.
     */
    public static class ImageInfo {
        public Object image;
        public Object text;
        public Object value;

        public ImageInfo(Object image, String text, Object value) {
            this.image = image;
            this.text = text;
            this.value = value;
        }
    }

    public interface LoadImageCallBack {
        /**
         * Must return a new ImageView for the item each time; the adapter adds it to the pager and
         * sets its scale type and click listener.
         */
        ImageView loadAndDisplay(ImageInfo imageInfo);
    }

    public interface OnPageClickListener {
        void onClick(View imageView, ImageInfo imageInfo);
    }

    private ViewPager mViewPager;
    private LinearLayout mIndicators;
    private List<ImageInfo> mData = new ArrayList<ImageInfo>();
    private LoadImageCallBack mLoadImageCallBack;
    private OnPageClickListener mOnPageClickListener;
    /**
     * Posting on the main looper keeps the cycle on the UI thread, as the ViewPager requires.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAttached = false;

    /**
     * Reposts itself after each step, so one post starts a loop that runs until stopCycle removes
     * it.
     */
    private Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            int next = mViewPager.getCurrentItem() + 1;
            // Reaching the last page jumps back to startItem without animation; with 3 items that
            // is from page 2999, the third image, to page 1500, the first, which keeps the order.
            if (next >= mAdapter.getCount()) {
                mViewPager.setCurrentItem(startItem(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, CYCLE_DELAY);
        }
    };

    private PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // With 3 items the pager has 3000 pages; a single item, or none, gets a plain count,
            // so it neither loops nor cycles.
            return mData.size() > 1 ? mData.size() * LOOP_TIMES : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // For example, page 1501 with 3 items shows mData.get(1).
            final ImageInfo info = mData.get(position % mData.size());
            ImageView imageView = mLoadImageCallBack.loadAndDisplay(info);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onClick(v, info);
                    }
                }
            });
            // The callback's view is added here, so it must not already have a parent.
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicators = new LinearLayout(context);
        mIndicators.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        mIndicators.setPadding(pad, pad, pad, pad);
        addView(mIndicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position % mData.size());
            }
        });
    }

    /**
     * 加载图片数据，每一页的ImageView由callBack生成
     */
    public void loadData(List<ImageInfo> list, LoadImageCallBack callBack) {
        // Stops the cycle first so the runnable does not advance pages while the data and adapter
        // are swapped.
        stopCycle();
        mData = list;
        mLoadImageCallBack = callBack;
        mIndicators.removeAllViews();
        // Adds one dot per item, each 7 dp square with 3 dp on each side.
        for (int i = 0; i < mData.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicators.addView(dot, lp);
        }
        mViewPager.setAdapter(mAdapter);
        if (mData.size() > 0) {
            mViewPager.setCurrentItem(startItem(), false);
            selectIndicator(0);
        }
        // Starts only when attached and with more than one item; otherwise onAttachedToWindow
        // starts the cycle later.
        startCycle();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
    }

    /** 中间位置且对应第一张图片 */
    private int startItem() {
        // With 3 items this is 3 × 500 = 1500, and 1500 % 3 = 0, the first image; any multiple of
        // the count lands on item 0.
        return mData.size() > 1 ? mData.size() * (LOOP_TIMES / 2) : 0;
    }

    private void selectIndicator(int index) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            // Each dot gets a fresh oval drawable: white when it is the current item, translucent
            // gray otherwise.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == index ? Color.WHITE : 0x88888888);
            mIndicators.getChildAt(i).setBackground(d);
        }
    }

    private void startCycle() {
        if (mAttached && mData.size() > 1) {
            // Removing first leaves at most one pending post, so repeated starts do not speed up
            // the cycle.
            mHandler.removeCallbacks(mCycleRunnable);
            mHandler.postDelayed(mCycleRunnable, CYCLE_DELAY);
        }
    }

    private void stopCycle() {
        mHandler.removeCallbacks(mCycleRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before stopping so nothing restarts the cycle while the view is detached.
        mAttached = false;
        stopCycle();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
