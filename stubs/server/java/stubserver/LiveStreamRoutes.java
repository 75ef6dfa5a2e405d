/*
 * The live-stream host of the server stand-in (livestream.example): a plain media server. The
 * stream URLs (live/{accountId}/hls, audio/{accountId}/hls) answer an HLS live playlist that has no
 * segments yet, and media files answer empty bodies of their type; nothing is encoded or played.
 */
package stubserver;

import java.util.Map;

public class LiveStreamRoutes extends Routes {

    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n";

    public LiveStreamRoutes() {
        super("livestream\\.example");
        on("GET", "live/{accountId}/hls", request -> playlist());
        on("GET", "audio/{accountId}/hls", request -> playlist());
        on("GET", "media/{accountId}/{file}", request -> new Response(200, type(request.param("file")), "", Map.of()));
    }

    @Override
    protected void reset() {
    }

    private static Response playlist() {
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
