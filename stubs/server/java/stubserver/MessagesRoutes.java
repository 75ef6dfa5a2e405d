/*
 * The messages of the MinistryOne API in the server stand-in (same hosts as MinistryOneRoutes, which
 * keeps the device registration PUT/DELETE v2/message/register):
 *   GET v2/message?orgId&sinceTime&modifiedSince&beforeTime&limit&offset&deleted&timeAscending
 * answers {"data": {"messages": [...]}} with the church's messages whose scheduledTime lies in
 * [sinceTime, beforeTime), changed after modifiedSince, deleted ones only with deleted=true, ordered
 * by scheduledTime (ascending with timeAscending=true), paged by offset and limit. Empty filters are
 * left out. A scheduled message is sent at its scheduledTime, so that time counts as a change too.
 * Seed: messages.json ({"asOf": time, "messages": [...]}); every time in it is moved by (now - asOf)
 * at reset, so the seed keeps its place relative to the present (asOf stands for "now").
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MessagesRoutes extends Routes {

    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String[] TIME_FIELDS = {"dateCreated", "dateModified", "scheduledTime"};

    private final List<JsonObject> messages = new ArrayList<>();

    public MessagesRoutes() {
        super("api(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("GET", "v2/message", this::messages);
    }

    @Override
    protected void reset() {
        messages.clear();
        JsonObject seed = StubServer.seed("messages.json").getAsJsonObject();
        Duration shift = Duration.between(parseTime(seed.get("asOf").getAsString()),
                LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
        for (JsonElement element : seed.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject().deepCopy();
            for (String field : TIME_FIELDS) {
                message.addProperty(field, TIME_FORMAT.format(parseTime(message.get(field).getAsString()).plus(shift)));
            }
            messages.add(message);
        }
    }

    private Response messages(Request request) {
        String orgId = request.query("orgId");
        if (orgId == null || orgId.isEmpty()) {
            return MinistryOneRoutes.error(400, "orgId is required");
        }
        LocalDateTime sinceTime = optionalTime(request.query("sinceTime"));
        LocalDateTime modifiedSince = optionalTime(request.query("modifiedSince"));
        LocalDateTime beforeTime = optionalTime(request.query("beforeTime"));
        boolean withDeleted = "true".equals(request.query("deleted"));

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : messages) {
            LocalDateTime scheduledTime = parseTime(message.get("scheduledTime").getAsString());
            LocalDateTime changed = parseTime(message.get("dateModified").getAsString());
            if (scheduledTime.isAfter(changed)) {
                changed = scheduledTime;
            }
            if (!orgId.equals(message.get("organizationId").getAsString())
                    || (!withDeleted && message.get("isDeleted").getAsBoolean())
                    || (sinceTime != null && scheduledTime.isBefore(sinceTime))
                    || (beforeTime != null && !scheduledTime.isBefore(beforeTime))
                    || (modifiedSince != null && !changed.isAfter(modifiedSince))) {
                continue;
            }
            found.add(message);
        }
        Comparator<JsonObject> byTime = Comparator.comparing(message -> parseTime(message.get("scheduledTime").getAsString()));
        found.sort("true".equals(request.query("timeAscending")) ? byTime : byTime.reversed());

        int offset = request.query("offset") == null ? 0 : Integer.parseInt(request.query("offset"));
        int limit = request.query("limit") == null ? found.size() : Integer.parseInt(request.query("limit"));
        List<JsonObject> page = found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
        return MinistryOneRoutes.ok(Map.of("messages", page));
    }

    private static LocalDateTime optionalTime(String value) {
        return value == null || value.isEmpty() ? null : parseTime(value);
    }

    /** A UTC time as the app sends it ("2025-06-01T12:00:00.000", with or without millis or "Z"). */
    private static LocalDateTime parseTime(String value) {
        return LocalDateTime.parse(value.endsWith("Z") ? value.substring(0, value.length() - 1) : value);
    }
}
