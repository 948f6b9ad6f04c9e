package me.telvovex.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 描述：Base64 编码工具
 */
public final class Base64Utils {

    private Base64Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Encodes the file's bytes without line breaks; returns null when the path is empty or the
     * file cannot be read.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The whole file is held in memory, and the encoded string is about four thirds its size:
        // every 3 bytes become 4 characters.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // NO_WRAP leaves out the line breaks that DEFAULT inserts every 76 characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
