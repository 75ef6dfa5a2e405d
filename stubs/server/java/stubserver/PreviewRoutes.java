/*
 * The preview app's MinistryOne calls in the server stand-in: the projects of EasyTithe churches
 * (v2/projects/etChurches, from preview.json) and a project's latest configuration by project id
 * (the seed config.json under its settings.app.projectId). The configuration's Last-Modified is the
 * time the stand-in last saw its text change (at a reset); a request whose If-Modified-Since is not
 * older gets 304 Not Modified.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PreviewRoutes extends Routes {

    /** The app's form of HTTP dates (GMT, with or without the zone name). */
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss", Locale.US);

    private JsonObject preview;
    private String configText;
    private String configProjectId;
    private Instant configModified;

    public PreviewRoutes() {
        super("api(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("GET", "v2/projects/etChurches", this::churchProjects);
        on("GET", "v6/projects/versions/config/{projectId}/project", this::projectConfig);
    }

    @Override
    protected void reset() {
        preview = StubServer.seed("preview.json").getAsJsonObject();
        String text = StubServer.seedText("config.json");
        if (text != null && !text.equals(configText)) {
            configModified = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        }
        configText = text;
        configProjectId = text == null ? null : JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("settings").getAsJsonObject("app").get("projectId").getAsString();
    }

    /** The churches named by etChurchIds (comma separated), in that order, each with its projects. */
    private Response churchProjects(Request request) {
        List<JsonElement> found = new ArrayList<>();
        String ids = request.query("etChurchIds");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (JsonElement church : preview.getAsJsonArray("churches")) {
                if (church.getAsJsonObject().get("etChurchId").getAsString().equals(id.trim())) {
                    found.add(church);
                }
            }
        }
        return MinistryOneRoutes.ok(found);
    }

    private Response projectConfig(Request request) {
        if (configText == null || !request.param("projectId").equals(configProjectId)) {
            return MinistryOneRoutes.error(404, "No configuration for project " + request.param("projectId"));
        }
        Instant since = parseHttpDate(request.header("If-Modified-Since"));
        if (since != null && !configModified.isAfter(since)) {
            return new Response(304, "application/json; charset=utf-8", "", Map.of());
        }
        return Response.jsonText(200, configText)
                .withHeader("Last-Modified", HTTP_DATE.format(configModified.atOffset(ZoneOffset.UTC)) + " GMT");
    }

    private static Instant parseHttpDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Only the IMF-fixdate form ("Sun, 06 Nov 1994 08:49:37 GMT") parses here. HTTP also
            // has servers accept the obsolete RFC 850 and asctime forms. In this stub such a
            // header counts as absent, so the full configuration is sent with 200.
            return LocalDateTime.parse(value.replaceFirst(" GMT$", ""), HTTP_DATE).toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
