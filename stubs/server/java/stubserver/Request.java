/*
 * A request received by the server stand-in. path has no leading slash ("v2/search/church"),
 * params holds the {name} values of the matched route pattern, query the decoded query parameters
 * (first value of each name), headers are case-insensitive.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.util.Map;

public record Request(String method, String host, String path, Map<String, String> params,
                      Map<String, String> query, Headers headers, String body) {

    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String[] segments() {
        return path.split("/");
    }

    /** The body parsed as JSON; JsonNull for an empty body. */
    public JsonElement json() {
        return JsonParser.parseString(body);
    }

    Request withParams(Map<String, String> matched) {
        return new Request(method, host, path, matched, query, headers, body);
    }
}
