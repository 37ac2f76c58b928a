/*
 * Shows full-screen pages, one per bitmap in the static list, with a position counter and a back
 * button that finishes the activity. The static list is shared state: the pager reads its size and
 * entries directly, so it must be filled before this screen opens, and changes made while the
 * screen is showing are not reported to the pager. The starting page comes from the "ID" int
 * extra, which is 0 when absent.
 */
package com.bratelor.willpromote.util;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏预览已选的图片，从intent的"ID"位置开始，可左右滑动
 */
public class PhotoActivity extends BaseActivity {

    /**
     * 已选图片的原图，由选择图片的界面添加和清空
     */
    public static List<Bitmap> bitmap = new ArrayList<>();

    private TextView photoIndex;

    @Override
    protected int getLayoutResource() {
        // The layout must contain photo_index, photo_back and photo_pager, which initAfter looks
        // up.
        return R.layout.photo_preview;
    }

    @Override
    protected void initAfter() {
        photoIndex = (TextView) findViewById(R.id.photo_index);
        findViewById(R.id.photo_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ViewPager pager = (ViewPager) findViewById(R.id.photo_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bitmap.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new ImageView, and that same view is the key that
                // isViewFromObject compares.
                ImageView image = new ImageView(PhotoActivity.this);
                image.setImageBitmap(bitmap.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int id = getIntent().getIntExtra("ID", 0);
        pager.setCurrentItem(id);
        // Sets the counter for the starting page; for example, ID 2 with five bitmaps shows "3/5".
        // Later pages update it through the listener.
        showIndex(id);
    }

    private void showIndex(int position) {
        photoIndex.setText((position + 1) + "/" + bitmap.size());
    }
}
