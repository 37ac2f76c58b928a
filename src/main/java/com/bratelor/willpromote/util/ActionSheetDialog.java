/*
 * Builds a bottom-anchored Android dialog of tappable text rows, assembled entirely in code rather
 * than from a layout file. builder() must run first, because it creates the title, the item
 * container, the cancel row and the Dialog that every setter and show() use. addSheetItem only
 * records each item's text, color and listener in three parallel lists at the same index. show()
 * turns those entries into rows and then displays the dialog. Every button dismisses the dialog
 * before anything else runs.
 */
package com.bratelor.willpromote.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单：标题、选项和"取消"按钮
 */
public class ActionSheetDialog {

    /**
     * Text colors as packed ARGB ints; show() falls back to Blue when an item's color is null.
     */
    public enum SheetItemColor {
        Blue(0xFF037BFF), Red(0xFFFD4A2E);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private LinearLayout lLayout_content;
    /**
     * These three lists are always appended together, so index i in each describes the same item.
     */
    private List<String> itemNames = new ArrayList<String>();
    private List<SheetItemColor> itemColors = new ArrayList<SheetItemColor>();
    private List<OnSheetItemClickListener> itemListeners = new ArrayList<OnSheetItemClickListener>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This light gray root shows through the 1 px gaps between item rows and the 8 dp gap
        // above cancel, and those gaps draw the dividers.
        root.setBackgroundColor(0xFFEEEEEE);

        txt_title = new TextView(context);
        txt_title.setGravity(Gravity.CENTER);
        txt_title.setTextColor(Color.GRAY);
        txt_title.setBackgroundColor(Color.WHITE);
        txt_title.setPadding(0, dp(12), 0, dp(12));
        // Stays hidden until setTitle gives it text, so a sheet without a title has no empty band
        // at the top.
        txt_title.setVisibility(View.GONE);
        root.addView(txt_title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lLayout_content = new LinearLayout(context);
        lLayout_content.setOrientation(LinearLayout.VERTICAL);
        root.addView(lLayout_content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView txt_cancel = new TextView(context);
        txt_cancel.setText("取消");
        txt_cancel.setTextSize(18);
        txt_cancel.setGravity(Gravity.CENTER);
        txt_cancel.setTextColor(Color.BLACK);
        txt_cancel.setBackgroundColor(Color.WHITE);
        txt_cancel.setPadding(0, dp(14), 0, dp(14));
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelLp.topMargin = dp(8);
        root.addView(txt_cancel, cancelLp);

        // Created last so the root view it wraps is complete; the cancel listener reads this field
        // only when clicked, by which time it is set.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background removes the default dialog frame, and bottom gravity
        // with MATCH_PARENT width makes the sheet span the screen at its bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Only records the item; the row view for it is created in show().
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
            OnSheetItemClickListener listener) {
        itemNames.add(strItem);
        itemColors.add(color);
        itemListeners.add(listener);
        return this;
    }

    /**
     * 生成选项并显示；点击选项关闭对话框并回调，which从1开始
     */
    public void show() {
        for (int i = 0; i < itemNames.size(); i++) {
            // Positions are 1-based: with three items, tapping the first reports 1 and tapping the
            // third reports 3.
            final int which = i + 1;
            // Captured as finals so each row's click handler keeps its own listener and number.
            final OnSheetItemClickListener listener = itemListeners.get(i);
            TextView item = new TextView(context);
            item.setText(itemNames.get(i));
            item.setTextSize(18);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(itemColors.get(i) == null ? SheetItemColor.Blue.color : itemColors.get(i).color);
            item.setBackgroundColor(Color.WHITE);
            item.setPadding(0, dp(14), 0, dp(14));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, so the sheet is already closing when the
                    // listener runs.
                    dialog.dismiss();
                    listener.onClick(which);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 1;
            lLayout_content.addView(item, lp);
        }
        dialog.show();
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to nearest: 7 dp at density 1.5 gives 10.5 + 0.5 = 11
        // px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
