/*
 * The media lists of the MinistryOne API in the server stand-in: one channel per project version,
 * and the latest version's channel, from media.json (per project id: its versions by id, each a
 * channel with title, url, bannerImage and items, and latestVersionId). Items are answered newest
 * first. The media files themselves are on livestream.example (LiveStreamRoutes).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MediaRoutes extends Routes {

    private JsonObject projects;

    public MediaRoutes() {
        super("api(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("GET", "v2/projects/{projectId}/versions/{versionId}/media",
                request -> channel(request.param("projectId"), request.param("versionId")));
        on("GET", "v2/projects/{projectId}/latestMedia", request -> {
            JsonObject project = projects.getAsJsonObject(request.param("projectId"));
            return channel(request.param("projectId"), project == null ? null : project.get("latestVersionId").getAsString());
        });
    }

    @Override
    protected void reset() {
        projects = StubServer.seed("media.json").getAsJsonObject().getAsJsonObject("projects");
    }

    private Response channel(String projectId, String versionId) {
        JsonObject project = projects.getAsJsonObject(projectId);
        JsonObject channel = project == null || versionId == null ? null
                : project.getAsJsonObject("versions").getAsJsonObject(versionId);
        if (channel == null) {
            return MinistryOneRoutes.error(404, "No media for project " + projectId + " version " + versionId);
        }
        List<JsonElement> items = new ArrayList<>();
        channel.getAsJsonArray("items").forEach(items::add);
        // The dates are ISO local date-times, so their text order is their time order.
        items.sort(Comparator.comparing((JsonElement item) -> item.getAsJsonObject().get("date").getAsString()).reversed());
        JsonObject answer = channel.deepCopy();
        JsonArray sorted = new JsonArray();
        items.forEach(sorted::add);
        answer.add("items", sorted);
        return MinistryOneRoutes.ok(answer);
    }
}
