package com.welbetia.badminton.http.bean.request;

import com.welbetia.badminton.helper.HttpRequestHelper;

import okhttp3.RequestBody;

/**
 * Base of the request beans: their public fields become the JSON body.
 */
public abstract class BaseRequest {

    /**
     * Each subclass names its endpoint. Every public field it declares goes into the body, so
     * adding one changes what is sent.
     */
    public abstract String getUrl();

    /**
     * JSON body that keeps null fields as explicit nulls.
     */
    public RequestBody getBody() {
        return HttpRequestHelper.INSTANCE.getBody(this);
    }

    /**
     * JSON body that leaves unset (null) fields out, so only the set fields are changed.
     */
    public RequestBody getNullBody() {
        return HttpRequestHelper.INSTANCE.getNullBody(this);
    }
}
