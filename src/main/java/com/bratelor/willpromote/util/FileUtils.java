/*
 * Builds photo directory paths under external storage, and creates, tests and recursively deletes
 * directories there.
 */
package com.bratelor.willpromote.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 图片临时文件目录工具类
 */
public class FileUtils {

    /**
     * 裁剪后图片的存放目录（以"/"结尾）
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/willpromote/photo/";
    /**
     * 拍照原图的存放目录
     */
    public static String SDPATH1 = SDPATH + "tempImage/";

    /**
     * SDPATH下的文件或目录是否存在，""即SDPATH本身
     */
    public static boolean isFileExist(String fileName) {
        return new File(SDPATH + fileName).exists();
    }

    /**
     * 在SDPATH下创建目录，""即SDPATH本身
     */
    public static File createSDDir(String dirName) throws IOException {
        File dir = new File(SDPATH + dirName);
        // mkdirs returns false when the directory already exists, so success is judged by
        // isDirectory afterwards instead.
        dir.mkdirs();
        if (!dir.isDirectory()) {
            throw new IOException("无法创建目录 " + dir);
        }
        return dir;
    }

    /**
     * 删除目录及其中的全部文件
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }
        // listFiles gives null for a plain file or on an I/O error; in that case only the final
        // delete runs.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children are removed depth first because File.delete fails on a non-empty
                    // directory.
                    deleteDir(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }
}
