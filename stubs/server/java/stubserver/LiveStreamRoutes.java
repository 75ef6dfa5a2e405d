/*
 * The live-stream host of the server stand-in (livestream.example): a plain media server. The
 * stream URLs (live/{accountId}/hls, audio/{accountId}/hls) of an account that organizations.json
 * names (liveStreamAccountId) answer an HLS live playlist that has no segments yet, other accounts
 * 404; a media file answers the seed data's media/{accountId}/{file} where it holds one (the
 * channel's banner image), else an empty body of its type; nothing is encoded or played.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LiveStreamRoutes extends Routes {

    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n";

    public LiveStreamRoutes() {
        super("livestream\\.example");
        on("GET", "live/{accountId}/hls", this::playlist);
        on("GET", "audio/{accountId}/hls", this::playlist);
        on("GET", "media/{accountId}/{file}", request -> {
            Response image = StubServer.seedImage("media/" + request.param("accountId") + "/" + request.param("file"));
            return image != null ? image : new Response(200, type(request.param("file")), "", Map.of());
        });
    }

    /** The accounts that organizations.json names. */
    private final Set<String> accounts = new HashSet<>();

    @Override
    protected void reset() {
        accounts.clear();
        for (JsonElement organization : StubServer.seed("organizations.json").getAsJsonObject()
                .getAsJsonObject("organizations").asMap().values()) {
            if (organization.getAsJsonObject().has("liveStreamAccountId")) {
                accounts.add(organization.getAsJsonObject().get("liveStreamAccountId").getAsString());
            }
        }
    }

    private Response playlist(Request request) {
        if (!accounts.contains(request.param("accountId"))) {
            return Response.text(404, "No stream for account " + request.param("accountId"));
        }
        return new Response(200, "application/vnd.apple.mpegurl", PLAYLIST, Map.of());
    }

    private static String type(String file) {
        if (file.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        if (file.endsWith(".mp4")) {
            return "video/mp4";
        }
        return file.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }
}
