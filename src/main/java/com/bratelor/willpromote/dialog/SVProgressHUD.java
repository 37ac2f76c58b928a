/*
 * Shows a loading or result box as a view laid over the host activity's android.R.id.content
 * rather than as a separate window. One overlay holds a rounded box with three indicators
 * (spinner, ring, icon) and a text line. Each public show method goes through show, which makes
 * one indicator visible, sets the text and mask, and attaches the overlay if it is not already
 * attached. The success and error variants post dismissRunnable to close themselves after
 * DISMISS_DELAY, and each show or dismiss first cancels any pending one. Whether the HUD is
 * showing is read from overlay.getParent().
 */
package com.bratelor.willpromote.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载提示框：盖在activity内容上的一层view（不是Dialog窗口，activity关闭前后dismiss都安全）
 */
public class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        Black,     // 不允许遮罩下面控件点击，背景黑色半透明
        GradientCancel   // 不允许遮罩下面控件点击，背景渐变半透明，点击遮罩消失
    }

    /**
     * In milliseconds, as postDelayed expects.
     */
    private static final long DISMISS_DELAY = 1500;

    private final Context context;
    /**
     * Bound to the main looper so that the delayed dismiss runs on the UI thread, where the
     * overlay may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout overlay;
    private final ProgressBar spinner;
    private final SVCircleProgressBar circleProgressBar;
    private final ImageView icon;
    private final TextView text;
    private boolean cancelable;

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
        // Converts the dp sizes below to pixels; for example, 100dp at density 3 is 300px.
        float dp = context.getResources().getDisplayMetrics().density;

        overlay = new FrameLayout(context);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelable is read at tap time, so the mask type of the latest show decides
                // whether a tap closes the HUD.
                if (cancelable) {
                    dismiss();
                }
            }
        });

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth((int) (100 * dp));
        box.setMinimumHeight((int) (100 * dp));
        int pad = (int) (16 * dp);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable boxBg = new GradientDrawable();
        boxBg.setColor(0xCC000000);
        boxBg.setCornerRadius(8 * dp);
        box.setBackgroundDrawable(boxBg);

        int size = (int) (40 * dp);
        spinner = new ProgressBar(context);
        box.addView(spinner, new LinearLayout.LayoutParams(size, size));
        circleProgressBar = new SVCircleProgressBar(context);
        box.addView(circleProgressBar, new LinearLayout.LayoutParams(size, size));
        icon = new ImageView(context);
        box.addView(icon, new LinearLayout.LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) (8 * dp), 0, 0);
        box.addView(text);

        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showWithStatus(String string) {
        show(string, SVProgressHUDMaskType.Black, spinner, 0);
    }

    public void showWithProgress(String string, SVProgressHUDMaskType maskType) {
        show(string, maskType, circleProgressBar, 0);
    }

    public void showSuccessWithStatus(String string) {
        show(string, SVProgressHUDMaskType.Black, icon, android.R.drawable.checkbox_on_background);
        // This timer is posted after show has cancelled any earlier one, so only the latest
        // success or error timer is pending.
        handler.postDelayed(dismissRunnable, DISMISS_DELAY);
    }

    public void showErrorWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(string, maskType, icon, android.R.drawable.ic_delete);
        handler.postDelayed(dismissRunnable, DISMISS_DELAY);
    }

    public void setText(String string) {
        text.setText(string);
        // Empty or null text hides the line with GONE, so the box shrinks to the indicator alone.
        text.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
    }

    public SVCircleProgressBar getProgressBar() {
        return circleProgressBar;
    }

    private boolean isShowing() {
        return overlay.getParent() != null;
    }

    /**
     * 关闭提示；未显示或activity已关闭时什么也不做
     */
    public void dismiss() {
        // Cancelled first so that a pending timer cannot fire later and hide a HUD that was shown
        // again in between.
        handler.removeCallbacks(dismissRunnable);
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent == null) {
            return;
        }
        // a view removed while animating is still drawn by its parent until the animation ends
        overlay.startAnimation(AnimationUtils.loadAnimation(context,
                SVProgressHUDAnimateUtil.getAnimationResource(Gravity.CENTER, false)));
        parent.removeView(overlay);
    }

    private void show(String string, SVProgressHUDMaskType maskType, View indicator, int iconRes) {
        // A new show cancels a pending auto-dismiss left by an earlier success or error message.
        handler.removeCallbacks(dismissRunnable);
        spinner.setVisibility(indicator == spinner ? View.VISIBLE : View.GONE);
        circleProgressBar.setVisibility(indicator == circleProgressBar ? View.VISIBLE : View.GONE);
        icon.setVisibility(indicator == icon ? View.VISIBLE : View.GONE);
        // A value of 0 keeps the current image; only the two icon variants pass a real resource.
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        setText(string);
        setMaskType(maskType);
        // If the overlay is already attached, only the contents set above change. A context that
        // is not an Activity has no content view, so nothing is attached.
        if (isShowing() || !(context instanceof Activity)) {
            return;
        }
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Right after a dismiss, the parent may still be drawing the removed overlay through its
        // exit animation. These two calls end that animation before the overlay is added again.
        content.clearDisappearingChildren();
        overlay.clearAnimation();
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.startAnimation(AnimationUtils.loadAnimation(context,
                SVProgressHUDAnimateUtil.getAnimationResource(Gravity.CENTER, true)));
    }

    /**
     * Any value other than Black, null included, gets the radial gradient, but only GradientCancel
     * makes the HUD cancelable. The gradient radius is half the screen height, for example 960px
     * on a 1920px-high display.
     */
    private void setMaskType(SVProgressHUDMaskType maskType) {
        // the overlay swallows touches to the views below (it has a click listener)
        cancelable = maskType == SVProgressHUDMaskType.GradientCancel;
        if (maskType == SVProgressHUDMaskType.Black) {
            overlay.setBackgroundColor(0x66000000);
        } else {
            GradientDrawable gradient = new GradientDrawable();
            gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            gradient.setColors(new int[]{0x22000000, 0x88000000});
            gradient.setGradientRadius(context.getResources().getDisplayMetrics().heightPixels / 2f);
            overlay.setBackgroundDrawable(gradient);
        }
    }
}
