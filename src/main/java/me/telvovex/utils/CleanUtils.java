/*
 * Measures and empties a cache folder by walking its tree recursively. sizeOf adds up file
 * lengths, and formatSize turns the byte count into KB, MB or GB with two decimals.
 * cleanCustomCache deletes each entry from the bottom up but keeps the folder itself.
 */
package me.telvovex.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 描述：缓存大小计算与清理
 */
public final class CleanUtils {

    private CleanUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Total size of the directory's files, formatted like "0KB", "12.50KB", "3.20MB".
     */
    public static String getCacheSize(File dir) {
        // A null or missing folder counts as 0 bytes, so the result is "0KB".
        return formatSize(sizeOf(dir));
    }

    /**
     * Deletes everything inside the directory but keeps the directory itself.
     */
    public static boolean cleanCustomCache(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        // listFiles returns null on an I/O error, which is treated like an empty folder.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // &= rather than && so every entry is still attempted after a failure. ok only
                // reflects the top-level entries, whose delete fails when something inside them
                // was left behind.
                ok &= deleteRecursively(file);
            }
        }
        return ok;
    }

    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because File.delete fails on a non-empty folder; their own
                    // results are not checked here.
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Example: 1536 bytes gives kb = 1.5, which prints "1.50KB". Anything under 1024 bytes prints
     * "0KB".
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return scale(kb) + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return scale(mb) + "MB";
        }
        return scale(gb) + "GB";
    }

    private static String scale(double value) {
        // toPlainString keeps very small or large values out of scientific notation.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
