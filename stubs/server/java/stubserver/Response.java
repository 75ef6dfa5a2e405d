/*
 * An answer of the server stand-in: status, content type, body text and extra headers.
 */
package stubserver;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public record Response(int status, String contentType, String body, Map<String, String> headers) {

    public static final Gson GSON = new Gson();

    /** 200 with value serialised by Gson (a JsonElement, a Map, a List, ...). */
    public static Response json(Object value) {
        return json(200, value);
    }

    public static Response json(int status, Object value) {
        return jsonText(status, GSON.toJson(value));
    }

    /** A body that is JSON text already. */
    public static Response jsonText(int status, String json) {
        return new Response(status, "application/json; charset=utf-8", json, Map.of());
    }

    public static Response text(int status, String text) {
        return new Response(status, "text/plain; charset=utf-8", text, Map.of());
    }

    public Response withHeader(String name, String value) {
        Map<String, String> all = new LinkedHashMap<>(headers);
        all.put(name, value);
        return new Response(status, contentType, body, all);
    }
}
