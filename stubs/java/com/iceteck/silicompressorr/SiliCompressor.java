// Stand-in for silicompressor (not served): "compresses" a video by copying it into the output
// folder under a new name (no re-encoding) and returns the new file's path.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SiliCompressor {
    private final Context mContext;

    private SiliCompressor(Context context) {
        mContext = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * videoFilePath is a file path or a file:// or content:// URI. outWidth, outHeight and bitrate
     * are the wanted output and are not applied.
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight,
                                int bitrate) throws URISyntaxException {
        if (videoFilePath == null || videoFilePath.isEmpty()) {
            throw new URISyntaxException(String.valueOf(videoFilePath), "no video path");
        }
        File dir = new File(destinationDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new UncheckedIOException(new IOException("cannot create " + destinationDir));
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
        File out = new File(dir, "VIDEO_" + stamp + ".mp4");
        try (InputStream in = open(videoFilePath); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            out.delete();
            throw new UncheckedIOException(e);
        }
        return out.getAbsolutePath();
    }

    private InputStream open(String path) throws IOException {
        if (path.startsWith("content://")) {
            InputStream in = mContext.getContentResolver().openInputStream(Uri.parse(path));
            if (in == null) {
                throw new IOException("cannot open " + path);
            }
            return in;
        }
        if (path.startsWith("file://")) {
            return new FileInputStream(new File(Uri.parse(path).getPath()));
        }
        return new FileInputStream(new File(path));
    }
}
