/*
 * The MinistryOne calendar feed of the server stand-in (api.ministryone.example and
 * api.<environment>.ministryone.example): GET v2/calendar/{projectId}/version/{versionId|latest}/feed
 * ?startDate&endDate[&searchParam], in the app's BaseResponse envelope. Seed: calendar.json, the seed
 * project's events placed relative to the current month when the seed is loaded (month: months
 * from now, day: day of that month, or fromToday: days from today instead, month and today taken in
 * this machine's zone, which the app's calendar uses; start/end: local times in the church's zone,
 * or days: an all-day event's length; formImageUrl optional). The feed holds the events that overlap
 * [startDate, endDate] (UTC, yyyy-MM-dd'T'HH:mm:ss'Z'), whose title, description or location
 * contain searchParam, earliest first; noOfItems counts the events of the whole feed that match the
 * search, hasImages tells whether any of them has an image.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarRoutes extends Routes {

    private static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .withZone(ZoneOffset.UTC);

    /** An event of the feed with the instants it covers (end exclusive). */
    private record Event(JsonObject item, Instant start, Instant end) {
    }

    private String projectId;
    private String versionId;
    private final List<Event> events = new ArrayList<>();

    public CalendarRoutes() {
        super("api(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("GET", "v2/calendar/{projectId}/version/{versionId}/feed", this::feed);
    }

    @Override
    protected void reset() {
        JsonObject seed = StubServer.seed("calendar.json").getAsJsonObject();
        projectId = seed.get("projectId").getAsString();
        versionId = seed.get("versionId").getAsString();
        ZoneId zone = ZoneId.of(seed.get("timeZone").getAsString());
        LocalDate today = LocalDate.now();
        LocalDate thisMonth = today.withDayOfMonth(1);
        events.clear();
        for (JsonElement element : seed.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            LocalDate day;
            if (event.has("fromToday")) {
                day = today.plusDays(event.get("fromToday").getAsInt());
            } else {
                LocalDate month = thisMonth.plusMonths(event.get("month").getAsInt());
                day = month.withDayOfMonth(Math.min(event.get("day").getAsInt(), month.lengthOfMonth()));
            }
            JsonObject item = new JsonObject();
            for (String member : new String[]{"eventId", "calendarSource", "title", "description", "location"}) {
                item.add(member, event.get(member));
            }
            Instant start;
            Instant end;
            if (event.has("days")) {
                LocalDate endDay = day.plusDays(event.get("days").getAsInt());
                item.addProperty("startTime", day + "T00:00:00+00:00");
                item.addProperty("endTime", endDay + "T00:00:00+00:00");
                item.addProperty("isAllDay", true);
                start = day.atStartOfDay(zone).toInstant();
                end = endDay.atStartOfDay(zone).toInstant();
            } else {
                start = day.atTime(LocalTime.parse(event.get("start").getAsString())).atZone(zone).toInstant();
                end = day.atTime(LocalTime.parse(event.get("end").getAsString())).atZone(zone).toInstant();
                item.addProperty("startTime", UTC_TIME.format(start));
                item.addProperty("endTime", UTC_TIME.format(end));
                item.addProperty("isAllDay", false);
            }
            item.addProperty("formId", event.has("formId") ? event.get("formId").getAsString() : "");
            item.addProperty("formImageUrl", event.has("formImageUrl") ? event.get("formImageUrl").getAsString() : "");
            item.addProperty("formButtonText", event.has("formButtonText") ? event.get("formButtonText").getAsString() : "");
            events.add(new Event(item, start, end));
        }
        events.sort(Comparator.comparing(Event::start));
    }

    private Response feed(Request request) {
        if (!projectId.equals(request.param("projectId"))
                || !(versionId.equals(request.param("versionId")) || "latest".equals(request.param("versionId")))) {
            return MinistryOneRoutes.error(404, "No calendar for project " + request.param("projectId"));
        }
        Instant from;
        Instant to;
        try {
            from = Instant.parse(request.query("startDate"));
            to = Instant.parse(request.query("endDate"));
        } catch (DateTimeParseException | NullPointerException e) {
            return MinistryOneRoutes.error(400, "startDate and endDate are required (yyyy-MM-ddTHH:mm:ssZ)");
        }
        String search = request.query("searchParam") == null ? "" : request.query("searchParam").toLowerCase(Locale.ROOT);
        JsonArray items = new JsonArray();
        int matching = 0;
        boolean hasImages = false;
        for (Event event : events) {
            if (!matches(event.item(), search)) continue;
            matching++;
            hasImages |= !event.item().get("formImageUrl").getAsString().isEmpty();
            if (event.start().isBefore(to) && event.end().isAfter(from)) {
                items.add(event.item());
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("noOfItems", matching);
        data.put("hasImages", hasImages);
        return MinistryOneRoutes.ok(data);
    }

    private static boolean matches(JsonObject item, String search) {
        for (String member : new String[]{"title", "description", "location"}) {
            if (item.get(member).getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                return true;
            }
        }
        return false;
    }
}
