/*
 * Static helpers over Gson and org.json with no shared state. The key getters each reparse the
 * whole string through getJsonElement, so reading three keys parses the JSON three times. Model
 * mapping creates a fresh Gson per call, and the list variants map array elements one at a time.
 * getAsstesJson reads an asset file into a single string.
 */
package me.telvovex.network;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供Gson的一些操作
 */

public class JsonUtils {
    /**
     * Gson's JsonObject.get returns null for a missing key, so this and the other typed getters
     * throw NullPointerException when the key is absent; a value of the wrong shape makes the
     * getAs call throw instead.
     */
    public static JsonObject getJsonObject(String json, String key) {
        return getJsonElement(json, key).getAsJsonObject();
    }

    public static JsonArray getJsonArray(String json, String key) {
        return getJsonElement(json, key).getAsJsonArray();
    }

    public static String getString(String json, String key) {
        return getJsonElement(json, key).getAsString();
    }

    public static int getInt(String json, String key) {
        return getJsonElement(json, key).getAsInt();
    }

    public static float getFloat(String json, String key) {
        return getJsonElement(json, key).getAsFloat();
    }

    /**
     * The root must be a JSON object, because getAsJsonObject throws IllegalStateException on an
     * array or a primitive root.
     */
    public static JsonElement getJsonElement(String json, String key) {
        return new JsonParser().parse(json).getAsJsonObject().get(key);
    }

    public static <T> T getModel(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }

    public static <T> T getModel(JsonObject jsonObject, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject, cls);
    }

    /**
     * Has no per-element catch, so one element that cannot map to cls aborts the whole call,
     * unlike the JsonArray overload below.
     */
    public static <T> ArrayList<T> getListModel(String json, Class<T> cls) {
        JsonArray jsonByKey = new JsonParser().parse(json).getAsJsonArray();
        Gson gson = new Gson();
        ArrayList<T> mGoodsList = new ArrayList<>();
        for (int i = 0; i < jsonByKey.size(); i++) {
            T data = gson.fromJson(jsonByKey.get(i), cls);
            mGoodsList.add(data);
        }
        return mGoodsList;
    }

    public static <T> ArrayList<T> getListModel(JsonArray jsonByKey, Class<T> cls) {
        Gson gson = new Gson();
        ArrayList<T> mGoodsList = new ArrayList<>();
        for (int i = 0; i < jsonByKey.size(); i++) {
            JsonElement jsonElement = jsonByKey.get(i);
            // A failing element is logged and skipped. For example, [{...}, "x", {...}] mapped to
            // a bean class yields a list of two.
            try {
                T data = gson.fromJson(jsonElement, cls);
                mGoodsList.add(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mGoodsList;
    }

    public static boolean hasJsonKey(String json, String key) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // isNull is true both for a missing key and for a JSON null, so the result equals
            // has(key): a key mapped to null counts as present. Unparseable input returns false.
            return !jsonObject.isNull(key) || jsonObject.has(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static <T> Map<String, T> gsonToMaps(String json) {
        Gson gson = new Gson();
        // T is a type variable here, so the caller's T never reaches Gson at runtime and the
        // values are not converted to any class the caller has in mind.
        return gson.fromJson(json, new TypeToken<Map<String, T>>() {
        }.getType());
    }

    public static String getAsstesJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            // Each line is trimmed and appended with no separator, so "a\n  b" becomes "ab". An
            // IOException returns whatever was read so far, possibly an empty string.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line.trim());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Same behavior as gsonToMaps under a different name.
     */
    public static <T> Map<String, T> GsonToMaps(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<Map<String, T>>() {
        }.getType());
    }

}
