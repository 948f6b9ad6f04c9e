/*
 * Downloads an apk from a url with a shared OkHttp client, saves it in the app's download folder
 * and then opens the system installer for it. start checks the url and queues the request. The
 * response is handled on OkHttp's background thread, where save streams the body into a temporary
 * file, posts progress to the main thread, and then renames the file to its final name. finish
 * runs on the main thread: it reports onFinish and then calls install. Errors from the url check,
 * the network call, saving and installing are logged and handed to onError on the main thread, and
 * mDownloading is cleared after a download succeeds or fails.
 */
package me.telvovex.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.telvovex.update.callback.AppUpdateCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * 描述：下载新版本安装包并调起系统安装
 */
public class AppUpdater {
    /**
     * MIME type set on the install intent so the system hands the uri to the package installer.
     */
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    /**
     * Used when the builder was given a null or empty filename.
     */
    private static final String DEFAULT_FILENAME = "update.apk";

    /**
     * One client is shared by every AppUpdater instance and is created lazily by client().
     */
    private static OkHttpClient sClient;

    private final Context mContext;
    private final String mUrl;
    private final String mFilename;
    /**
     * Moves callbacks from OkHttp's worker thread onto the main thread, where AppUpdateCallback is
     * always called.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AppUpdateCallback mCallback;
    /**
     * volatile because OkHttp's worker thread clears this flag while start reads it on the
     * caller's thread.
     */
    private volatile boolean mDownloading;

    private AppUpdater(Context context, Builder builder) {
        // Keeps the application context when there is one, so a long download does not hold on to
        // an Activity passed in by the caller.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mUrl = builder.url;
        this.mFilename = TextUtils.isEmpty(builder.filename) ? DEFAULT_FILENAME : builder.filename;
    }

    public AppUpdater setUpdateCallback(AppUpdateCallback callback) {
        this.mCallback = callback;
        return this;
    }

    /**
     * Downloads on OkHttp's background thread; a second call while a download runs is ignored.
     */
    public void start() {
        if (mDownloading) {
            return;
        }
        final Request request;
        try {
            // An empty url takes the same path as a malformed one: Request.Builder.url throws
            // IllegalArgumentException for a url it cannot parse, and the catch below reports it
            // through onError without starting a download.
            if (TextUtils.isEmpty(mUrl)) {
                throw new IllegalArgumentException("Download url is empty");
            }
            request = new Request.Builder().url(mUrl).build();
        } catch (IllegalArgumentException e) {
            postError(e);
            return;
        }
        // Set only after a valid request exists, so a bad url never leaves the updater stuck in
        // the downloading state.
        mDownloading = true;
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cleared on a network failure so start can be called again.
                mDownloading = false;
                postError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // save throws IOException for a non-2xx response or a file error; the flag is
                    // cleared before finish is posted.
                    File file = save(response);
                    mDownloading = false;
                    mMainHandler.post(() -> finish(file));
                } catch (IOException e) {
                    mDownloading = false;
                    postError(e);
                } finally {
                    // Releases the connection after save returns or throws; the streams inside
                    // save have already been closed by try-with-resources.
                    response.close();
                }
            }
        });
    }

    /**
     * Writes to a ".tmp" file first and renames it at the end, so a broken download never looks
     * like a finished apk.
     */
    private File save(Response response) throws IOException {
        ResponseBody body = response.body();
        // A non-2xx response, for example HTTP 404, fails here before any file is created.
        if (!response.isSuccessful() || body == null) {
            throw new IOException("Download failed: HTTP " + response.code());
        }
        File dir = downloadDir();
        // The folder is created on first use; mkdirs returning false means it could not be made.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = new File(dir, mFilename);
        // For example "update.apk.tmp". A partial download only ever exists under this name.
        File temp = new File(dir, mFilename + ".tmp");
        final long length = body.contentLength();
        // OkHttp reports -1 when the length is unknown. Lengths above Integer.MAX_VALUE are
        // clamped so they fit the int progress values.
        final int total = length > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) length;
        int read = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8 * 1024];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                read += count;
                if (total > 0) {
                    // The multiplication is done in long because read * 100 overflows int past
                    // about 21 MB. Example: read 500000 of a total of 2000000 gives 25.
                    int percent = (int) (read * 100L / total);
                    // A progress post goes out after every read, and isChange is true only when
                    // the whole percent moved. Because lastPercent starts at -1, the first post is
                    // always a change, so a 2000000-byte file gives at most 101 changes (0 to 100)
                    // among roughly 245 posts of 8 KB each.
                    postProgress(read, total, percent != lastPercent);
                    lastPercent = percent;
                }
            }
            out.flush();
        }
        // total is 0 or less for an empty body or an unknown length, so the loop posted nothing.
        // For an empty body this posts (0, 0, true).
        if (total <= 0) {
            // Unknown length: report the whole file once at the end.
            postProgress(read, read, true);
        }
        // Removes the previous apk with the same name first, so the rename does not rely on
        // overwriting an existing file.
        if (target.exists() && !target.delete()) {
            throw new IOException("Cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("Cannot rename " + temp);
        }
        return target;
    }

    /**
     * onFinish fires before the installer opens. A later failure, such as getUriForFile throwing
     * IllegalArgumentException or startActivity throwing ActivityNotFoundException, still reaches
     * onError, after onFinish.
     */
    private void finish(File file) {
        if (mCallback != null) {
            mCallback.onFinish(file);
        }
        try {
            install(file);
        } catch (RuntimeException e) {
            Timber.e(e, "install failed");
            if (mCallback != null) {
                mCallback.onError(e);
            }
        }
    }

    /**
     * From Android 7.0 on the apk is shared through the FileProvider "<package>.fileprovider".
     */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because mContext is normally the application context, and starting an activity
        // from outside an Activity needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared by the app whose paths cover the
            // download folder, or getUriForFile throws. The read grant lets the installer open the
            // content uri.
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_MIME_TYPE);
        mContext.startActivity(intent);
    }

    /**
     * The app's external "Download" files folder, or files/Download when there is no external
     * storage.
     */
    private File downloadDir() {
        // getExternalFilesDir returns null when shared storage is not available.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(mContext.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
    }

    private void postProgress(int progress, int total, boolean isChange) {
        // mCallback is read when the message runs, so a callback set later also receives posts
        // that are already queued.
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.onProgress(progress, total, isChange);
            }
        });
    }

    private void postError(Exception e) {
        // Logged at once on the calling thread; the callback follows later on the main thread.
        Timber.e(e, "update failed");
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.onError(e);
            }
        });
    }

    /**
     * synchronized so two threads calling this for the first time create only one client.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static class Builder {
        private String url;
        private String filename;

        public Builder() {
        }

        /**
         * Sets the download url.
         */
        public Builder serUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Files with the same name overwrite each other, so each new download replaces the
         * previous apk of that name.
         */
        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        /**
         * Does not start anything: set the callback if wanted, then call start.
         */
        public AppUpdater build(Context context) {
            return new AppUpdater(context, this);
        }
    }
}
