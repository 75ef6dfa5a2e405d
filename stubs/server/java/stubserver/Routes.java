/*
 * One backend of the server stand-in (one file each: MinistryOneRoutes, AnalyticsRoutes, ...), listed
 * in StubServer.BACKENDS. The constructor names the hosts it answers (a regular expression, matched
 * against the Host header without port) and adds its routes with on(method, pattern, handler); a
 * pattern is a path without leading slash whose {name} segments match any one segment
 * ("v2/organizations/{orgId}/features"). reset() reseeds its in-memory state from
 * StubServer.seed(file); it runs at start and on StubServer.reset(). Calls into a backend are
 * serialised, so its state needs no locking.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

public abstract class Routes {

    private record Route(String method, String pattern, Function<Request, Response> handler) {
    }

    private final Pattern hosts;
    private final List<Route> table = new ArrayList<>();

    protected Routes(String hostPattern) {
        hosts = Pattern.compile(hostPattern);
    }

    protected final void on(String method, String pattern, Function<Request, Response> handler) {
        table.add(new Route(method, pattern, handler));
    }

    protected abstract void reset();

    /** The answer of the first matching route, or null when this backend has none for the request. */
    final Response answer(Request request) {
        if (!hosts.matcher(request.host()).matches()) {
            return null;
        }
        for (Route route : table) {
            Map<String, String> params = match(route.pattern(), request.path());
            if (route.method().equals(request.method()) && params != null) {
                return route.handler().apply(request.withParams(params));
            }
        }
        return null;
    }

    /** The {name} values when path matches pattern, else null. */
    static Map<String, String> match(String pattern, String path) {
        String[] patternSegments = pattern.split("/");
        String[] pathSegments = path.split("/");
        if (patternSegments.length != pathSegments.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < patternSegments.length; i++) {
            if (patternSegments[i].startsWith("{") && patternSegments[i].endsWith("}")) {
                params.put(patternSegments[i].substring(1, patternSegments[i].length() - 1), pathSegments[i]);
            } else if (!patternSegments[i].equals(pathSegments[i])) {
                return null;
            }
        }
        return params;
    }
}
