/*
 * Retrofit asks this factory for a converter for every declared return type, and each one gets the
 * same envelope check, so every endpoint behind this factory must answer with code/msg/data. The
 * converter reads the whole body as text and closes it, parses the text into a JSON tree, checks
 * the code, and only then binds the tree to the type.
 */
package com.welbetia.badminton.http.gsonFactory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the server's envelope {"code", "msg", "data"}: a body whose code is not 200
 * is turned into a DataResultException, any other body is parsed into the declared type
 * (BaseResponse&lt;T&gt;).
 */
public final class ResponseConverterFactory extends Converter.Factory {

    private static final int SUCCESS_CODE = 200;

    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        return new EnvelopeConverter<>(gson, type);
    }

    private static final class EnvelopeConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final Type type;

        EnvelopeConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            String body;
            try {
                // A body can be read only once; closing it in finally releases it even when
                // reading fails.
                body = value.string();
            } finally {
                value.close();
            }
            JsonElement element = gson.fromJson(body, JsonElement.class);
            if (element == null || !element.isJsonObject()) {
                throw new JsonParseException("Response is not a JSON object: " + body);
            }
            JsonObject envelope = element.getAsJsonObject();
            JsonElement code = envelope.get("code");
            // A missing or null code gives JsonParseException, not DataResultException; for
            // example, {"msg":"x"} fails here.
            if (code == null || code.isJsonNull()) {
                throw new JsonParseException("Response has no code: " + body);
            }
            if (code.getAsInt() != SUCCESS_CODE) {
                JsonElement msg = envelope.get("msg");
                // A missing or null msg becomes an empty message; for example, {"code":401} throws
                // DataResultException with message "" and code 401.
                throw new DataResultException(
                        msg == null || msg.isJsonNull() ? "" : msg.getAsString(), code.getAsInt());
            }
            // The whole envelope is bound, not only data, so the declared type has to be the
            // wrapper.
            return gson.fromJson(envelope, type);
        }
    }
}
