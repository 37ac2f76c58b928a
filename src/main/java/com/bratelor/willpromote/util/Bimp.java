/*
 * Static bitmap helpers: one decodes a file into a Bitmap, and the other scales a bitmap into a
 * new image with rounded corners.
 */
package com.bratelor.willpromote.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图片工具类
 */
public class Bimp {

    /**
     * 读取本地图片，文件不存在或无法解码时返回null
     */
    public static Bitmap getLocalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 把图片缩放到 width x height 并裁成圆角，radius 为圆角半径（像素）
     */
    public static Bitmap createFramedPhoto(int width, int height, Bitmap src, int radius) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF outer = new RectF(0, 0, width, height);
        // The opaque rounded rectangle drawn first acts as the mask for the next draw.
        canvas.drawRoundRect(outer, radius, radius, paint);
        // 只在圆角矩形内画原图
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source is stretched to fill width × height without keeping its aspect ratio, and
        // SRC_IN keeps its pixels only where the mask is opaque, so the corners stay transparent.
        canvas.drawBitmap(src, new Rect(0, 0, src.getWidth(), src.getHeight()),
                new Rect(0, 0, width, height), paint);
        return output;
    }
}
