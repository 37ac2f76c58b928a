/*
 * Adapts a list of bitmaps to a grid with at most six picture cells, plus an add cell at the end
 * while there are fewer than six. Each picture cell can be marked selected through
 * setSelectedPosition. The add cell forwards its click to the registered callback.
 */
package com.bratelor.willpromote.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bratelor.willpromote.R;

import java.io.File;
import java.util.List;

/**
 * 选择图片的GridView适配器：每张图片一格，不足6张时最后多一格"添加照片"。
 * 点添加格回调callBack；点图片格交给GridView的OnItemClickListener。
 */
public class GridAdapter extends BaseAdapter {
    private Context mContext;
    private List<Bitmap> bmp;
    /**
     * -1 means no picture cell is selected.
     */
    private int selectedPosition = -1;
    private OnCallBackClickListener mListener;

    /**
     * files是与bmp对应的图片文件，显示时只用到bmp
     */
    public GridAdapter(Context context, List<Bitmap> bmp, List<File> files) {
        this.mContext = context;
        this.bmp = bmp;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // Three bitmaps give four cells, with the add cell at position 3; six bitmaps give six
        // cells and no add cell.
        return bmp.size() < 6 ? bmp.size() + 1 : bmp.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it returns null.
        return position < bmp.size() ? bmp.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 格子不复用：添加格带点击监听，图片格不能带，否则GridView收不到点击
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_grid_item, parent, false);
        ImageView image = (ImageView) view.findViewById(R.id.photo_grid_image);
        // Matches only the extra cell, since picture positions run from 0 to size - 1.
        if (position == bmp.size()) {
            image.setImageResource(android.R.drawable.ic_menu_add);
            image.setBackgroundColor(0xFFDDDDDD);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.callBack(position);
                    }
                }
            });
        } else {
            image.setImageBitmap(bmp.get(position));
            // Marks only the cell at selectedPosition; after setSelectedPosition,
            // notifyDataSetChanged is needed for the change to show.
            view.setSelected(position == selectedPosition);
        }
        return view;
    }

    public interface OnCallBackClickListener {
        /**
         * 点击了"添加照片"格
         */
        void callBack(int position);
    }

    public void setOnCallBackClickListener(OnCallBackClickListener listener) {
        mListener = listener;
    }
}
