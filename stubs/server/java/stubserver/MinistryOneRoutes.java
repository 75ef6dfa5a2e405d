/*
 * The MinistryOne API of the server stand-in (Environment ministryOneBaseUrl: api.ministryone.example
 * and api.<environment>.ministryone.example). Answers carry the app's BaseResponse envelope
 * {"data": ..., "status": {...}}: ok(data) and error(status, message) build it for other files that
 * add MinistryOne routes.
 * Seeds: config.json (the seed church's raw v6 configuration; 404 until the file exists),
 * configs.json (the configuration of each other church of the search list, by organization id),
 * organizations.json (featuresDefaults, and per organization id its features, streamStatus and
 * live-stream account), churches.json (the church search list).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MinistryOneRoutes extends Routes {

    public static final String SEED_ORG_ID = "4848bd61-9389-45f6-874d-02628bafd10b";
    private static final double EARTH_RADIUS_METERS = 6371000;

    private String seedConfig;
    private JsonObject configs;
    private JsonObject organizations;
    private JsonArray churches;
    /** Registered devices by device token. */
    private final Map<String, JsonElement> registrations = new LinkedHashMap<>();

    public MinistryOneRoutes() {
        super("api(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("GET", "v6/projects/versions/config/{orgId}/org", this::config);
        on("GET", "v2/organizations/featuresDefaults", request -> ok(organizations.get("featuresDefaults")));
        on("GET", "v2/organizations/{orgId}/features", request -> organization(request, "features"));
        on("GET", "v2/organizations/{orgId}/streamStatus", request -> organization(request, "streamStatus"));
        on("PUT", "v2/message/register", this::register);
        on("DELETE", "v2/message/register", this::unregister);
        on("GET", "v2/search/church", this::searchChurches);
    }

    @Override
    protected void reset() {
        seedConfig = StubServer.seedText("config.json");
        configs = StubServer.seed("configs.json").getAsJsonObject();
        organizations = StubServer.seed("organizations.json").getAsJsonObject();
        churches = StubServer.seed("churches.json").getAsJsonArray();
        registrations.clear();
    }

    public static Response ok(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("data", data);
        envelope.put("status", Map.of("statusCode", 200, "errorMessage", "", "success", true));
        return Response.json(envelope);
    }

    public static Response error(int status, String message) {
        return Response.json(status, Map.of("status", Map.of("statusCode", status, "errorMessage", message,
                "success", false)));
    }

    private Response config(Request request) {
        if (configs.has(request.param("orgId"))) {
            return ok(configs.get(request.param("orgId")));
        }
        if (!SEED_ORG_ID.equals(request.param("orgId")) || seedConfig == null) {
            return error(404, "No configuration for organization " + request.param("orgId"));
        }
        return Response.jsonText(200, seedConfig);
    }

    private Response organization(Request request, String member) {
        JsonObject organization = organizations.getAsJsonObject("organizations").getAsJsonObject(request.param("orgId"));
        if (organization == null) {
            return error(404, "Unknown organization " + request.param("orgId"));
        }
        return ok(organization.get(member));
    }

    private Response register(Request request) {
        JsonElement registration = request.json();
        JsonElement token = registration.isJsonObject() ? registration.getAsJsonObject().get("deviceToken") : null;
        if (token == null || token.isJsonNull()) {
            return error(400, "deviceToken is required");
        }
        registrations.put(token.getAsString(), registration);
        return ok(registration);
    }

    private Response unregister(Request request) {
        return ok(registrations.remove(String.valueOf(request.query("deviceToken"))) != null);
    }

    private Response searchChurches(Request request) {
        List<JsonObject> found = new ArrayList<>();
        if (request.query("pattern") != null) {
            String pattern = request.query("pattern").toLowerCase(Locale.ROOT);
            for (JsonElement church : churches) {
                if (church.getAsJsonObject().get("churchName").getAsString().toLowerCase(Locale.ROOT).contains(pattern)) {
                    found.add(church.getAsJsonObject());
                }
            }
        } else if (request.query("latitude") != null && request.query("longitude") != null
                && request.query("radius") != null) {
            double latitude = Double.parseDouble(request.query("latitude"));
            double longitude = Double.parseDouble(request.query("longitude"));
            double radius = Double.parseDouble(request.query("radius"));
            for (JsonElement church : churches) {
                if (distance(church.getAsJsonObject(), latitude, longitude) <= radius) {
                    found.add(church.getAsJsonObject());
                }
            }
            found.sort(Comparator.comparingDouble(church -> distance(church, latitude, longitude)));
        } else {
            return error(400, "pattern or latitude, longitude and radius are required");
        }
        return ok(Map.of("churchSearchResults", found));
    }

    /** Great-circle distance in meters from the church to the point. */
    private static double distance(JsonObject church, double latitude, double longitude) {
        double churchLatitude = Math.toRadians(church.get("latitude").getAsDouble());
        double pointLatitude = Math.toRadians(latitude);
        double deltaLatitude = pointLatitude - churchLatitude;
        double deltaLongitude = Math.toRadians(longitude - church.get("longitude").getAsDouble());
        double a = Math.pow(Math.sin(deltaLatitude / 2), 2)
                + Math.cos(churchLatitude) * Math.cos(pointLatitude) * Math.pow(Math.sin(deltaLongitude / 2), 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a));
    }
}
