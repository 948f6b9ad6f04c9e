// Stand-in for the app's API server: one request as the handlers see it (query, JSON body, parts, caller).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {

    final Map<String, String> query = new HashMap<>();
    JsonObject body = new JsonObject();
    List<Multipart.Part> parts = new ArrayList<>();
    /** The decoded {keyword} of course/search/authPass/all/{keyword}. */
    String pathParam = "";
    /** The caller, from the Authorization header; null when absent or not a live token. */
    Model.User user;
    String token;

    String q(String name) {
        String v = query.get(name);
        return v == null ? "" : v.trim();
    }

    int qi(String name, int def) {
        try {
            return Integer.parseInt(q(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A body field as text; "" when absent or null. */
    String b(String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    int bi(String name, int def) {
        try {
            return Integer.parseInt(b(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The caller; paths without "authPass" are refused before reaching a handler, so this only guards the rest. */
    Model.User me() {
        if (user == null) throw new ApiException(ApiException.TOKEN, "请先登录");
        return user;
    }
}
