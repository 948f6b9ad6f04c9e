/*
 * Turns a failed request's throwable into a Chinese message and shows it as a short Toast. The
 * type checks run in order, and the first match decides the text.
 */
package me.telvovex.network.error;

import android.content.Context;
import android.net.ParseException;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描述：默认的错误处理
 */
public class DefaultErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        String text = "未知错误";
        if (t instanceof UnknownHostException) {
            text = "网络不可用";
        } else if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
            text = "请求网络超时";
        } else if (t instanceof HttpException) {
            text = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException) {
            text = "数据解析错误";
        } else if (t instanceof Exception) {
            text = t.getMessage();
        }

        // Toast.makeText needs a Looper on the calling thread, so this must run on a thread that
        // has one, usually the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

    }

    private String convertStatusCode(HttpException httpException) {
        String msg;
        // Only 500, 404, 403 and 307 get fixed text; any other code, for example 502, shows the
        // response message carried by the exception.
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
