package me.telvovex.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 描述：文件工具
 */
public final class FileUtils {

    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Length in bytes, or -1 when the path is empty or is not a file.
     */
    public static long getFileLength(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return -1;
        }
        File file = new File(filePath);
        // Directories and missing paths both give -1, so a result of 0 means an existing empty
        // file.
        return file.isFile() ? file.length() : -1;
    }
}
