/*
 * Studio C in the server stand-in (MinistryOne hosts): a plain stand-in. The dashboard request of a
 * signed-in CRM person (v5/studio-c/dashboard/{orgId}/{uid}, header ApiKey: their CRM session) for
 * the seed church and a seed person of crm.json answers a dashboard URL and a token for it; the
 * dashboard page at that URL answers only with that token as its Bearer authorization.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StudioCRoutes extends Routes {

    /** Issued tokens and the dashboard path each opens. */
    private final Map<String, String> tokens = new HashMap<>();

    public StudioCRoutes() {
        super("api(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("GET", "v5/studio-c/dashboard/{orgId}/{uid}", this::dashboard);
        on("GET", "studio-c/{orgId}/{uid}", this::dashboardPage);
    }

    @Override
    protected void reset() {
        tokens.clear();
    }

    private Response dashboard(Request request) {
        String apiKey = request.header("ApiKey");
        if (apiKey == null || apiKey.isBlank()) {
            return MinistryOneRoutes.error(401, "ApiKey is required");
        }
        if (!MinistryOneRoutes.SEED_ORG_ID.equals(request.param("orgId")) || !seedPerson(request.param("uid"))) {
            return MinistryOneRoutes.error(404, "No dashboard for " + request.param("orgId") + "/" + request.param("uid"));
        }
        String token = UUID.randomUUID().toString();
        String path = "studio-c/" + request.param("orgId") + "/" + request.param("uid");
        tokens.put(token, path);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dashboardJwt", token);
        data.put("dashboardUrl", "https://" + request.host() + "/" + path);
        return MinistryOneRoutes.ok(data);
    }

    private Response dashboardPage(Request request) {
        String authorization = String.valueOf(request.header("Authorization"));
        String token = authorization.replaceFirst("^Bearer ", "");
        if (!request.path().equals(tokens.get(token))) {
            return Response.text(401, "Unauthorized");
        }
        return new Response(200, "text/html; charset=utf-8",
                "<html><body><h1>Studio C</h1></body></html>", Map.of());
    }

    private static boolean seedPerson(String uid) {
        for (JsonElement person : StubServer.seed("crm.json").getAsJsonObject().getAsJsonArray("people")) {
            if (person.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }
}
