/*
 * The service-planning API of the server stand-in (Environment servicePlanningUrl:
 * planning.ministryone.example and planning.<environment>.ministryone.example).
 * Sign-in (POST authentication/amplifylogin) is a plain stand-in: the platform (Unity) token of a CRM
 * seed person (crm.json "unityToken") signs that person in and gets their bearer token back.
 * The data routes work for real in memory: the signed-in person's assignments filtered by date range and status, sorted, paged; an event's
 * assignments, rehearsals, service flow and files; accept / decline / tentative update the status.
 * Seed: serviceplanning.json (people by their crm.json uid); its relative days ("day", "daysBefore")
 * become dates at each reset.
 * Every data route needs "Authorization: Bearer <token from amplifylogin>" (the bare token works too).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ServicePlanningRoutes extends Routes {

    /** The app's date-time form of every *Formatted field. */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** start_date / end_date forms accepted, the app's digit-slash form first. */
    private static final List<DateTimeFormatter> QUERY_DATES = List.of(
            DateTimeFormatter.ofPattern("M/d/yyyy"), DateTimeFormatter.ISO_LOCAL_DATE,
            DateTimeFormatter.ofPattern("yyyy/M/d"));
    private static final Map<String, Integer> STATUS_BY_ACTION = Map.of("accept", 20, "decline", 30, "tentative", 40);
    private static final Map<String, Integer> STATUS_BY_NAME = Map.of("pending", 10, "accepted", 20,
            "declined", 30, "tentative", 40);

    private long churchId;
    /** The CRM seed's people (crm.json) by the platform (Unity) token they sign in with. */
    private final Map<String, Long> peopleByUnityToken = new HashMap<>();
    private final Map<Long, JsonObject> people = new LinkedHashMap<>();
    private final Map<Long, JsonObject> teams = new LinkedHashMap<>();
    private final Map<Long, JsonObject> roles = new LinkedHashMap<>();
    private final Map<Long, JsonObject> events = new LinkedHashMap<>();
    /** Each event's date and time, from its relative day at the last reset. */
    private final Map<Long, LocalDateTime> eventTimes = new LinkedHashMap<>();
    /** Assignment records of the seed (id, event, user, team, role, status, respNote). */
    private final List<JsonObject> assignments = new ArrayList<>();
    private final List<JsonObject> rehearsals = new ArrayList<>();
    private JsonObject eventElements;
    private JsonObject files;

    public ServicePlanningRoutes() {
        super("planning(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("POST", "authentication/amplifylogin", this::signIn);
        on("GET", "eventassignments/user/{userId}", this::userAssignments);
        on("GET", "eventassignments/forEvent", forEvent(this::eventAssignments));
        on("PUT", "eventassignments/{assignmentId}/{action}", this::respond);
        on("GET", "events/rehearsals/{eventId}", forEvent(this::rehearsals));
        on("GET", "events/{eventId}/eventElements", forEvent(this::eventElements));
        on("GET", "events/{eventId}/files", forEvent(this::files));
    }

    @Override
    protected void reset() {
        JsonObject seed = StubServer.seed("serviceplanning.json").getAsJsonObject();
        churchId = seed.get("churchID").getAsLong();
        LocalDate today = LocalDate.now();
        index(seed.getAsJsonArray("people"), people);
        index(seed.getAsJsonArray("teams"), teams);
        index(seed.getAsJsonArray("roles"), roles);
        index(seed.getAsJsonArray("events"), events);
        eventTimes.clear();
        for (JsonObject event : events.values()) {
            eventTimes.put(event.get("id").getAsLong(), today.plusDays(event.get("day").getAsLong())
                    .atTime(LocalTime.parse(event.get("time").getAsString())));
        }
        assignments.clear();
        for (JsonElement element : seed.getAsJsonArray("assignments")) {
            assignments.add(element.getAsJsonObject().deepCopy());
        }
        rehearsals.clear();
        for (JsonElement element : seed.getAsJsonArray("rehearsals")) {
            rehearsals.add(element.getAsJsonObject().deepCopy());
        }
        peopleByUnityToken.clear();
        JsonElement crm = StubServer.seed("crm.json");
        if (crm != null) {
            for (JsonElement person : crm.getAsJsonObject().getAsJsonArray("people")) {
                JsonElement unityToken = person.getAsJsonObject().get("unityToken");
                long uid = person.getAsJsonObject().get("uid").getAsLong();
                if (unityToken != null && people.containsKey(uid)) {
                    peopleByUnityToken.put(unityToken.getAsString(), uid);
                }
            }
        }
        eventElements = seed.getAsJsonObject("eventElements");
        files = seed.getAsJsonObject("files");
    }

    private static void index(JsonArray records, Map<Long, JsonObject> byId) {
        byId.clear();
        for (JsonElement record : records) {
            byId.put(record.getAsJsonObject().get("id").getAsLong(), record.getAsJsonObject());
        }
    }

    private static String token(long userId) {
        return "sp-token-" + userId;
    }

    private static Response error(int status, String message) {
        return Response.json(status, Map.of("message", message));
    }

    /** The signed-in person of the request's bearer token, or null. */
    private Long user(Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null) {
            return null;
        }
        String token = authorization.replaceFirst("(?i)^Bearer\\s+", "").trim();
        return people.keySet().stream().filter(uid -> token.equals(token(uid))).findFirst().orElse(null);
    }

    /**
     * The handler's answer for the request's event ({eventId} or the event_id query); 401 without the
     * signed-in person's token, 404 for an unknown event.
     */
    private Function<Request, Response> forEvent(BiFunction<Request, Long, Response> handler) {
        return request -> {
            if (user(request) == null) {
                return error(401, "Unauthorized");
            }
            String id = request.param("eventId") != null ? request.param("eventId") : request.query("event_id");
            Long eventId = id != null && id.matches("\\d+") ? Long.valueOf(id) : null;
            if (eventId == null || !events.containsKey(eventId)) {
                return error(404, "Unknown event " + id);
            }
            return handler.apply(request, eventId);
        };
    }

    private Response signIn(Request request) {
        JsonElement body = request.json();
        JsonElement token = body.isJsonObject() ? body.getAsJsonObject().get("token") : null;
        Long uid = token == null || token.isJsonNull() ? null : peopleByUnityToken.get(token.getAsString());
        if (uid == null) {
            return error(401, "Unknown platform token");
        }
        return Response.json(Map.of("token", token(uid), "user", Map.of("id", String.valueOf(uid))));
    }

    private Response userAssignments(Request request) {
        Long user = user(request);
        if (user == null) {
            return error(401, "Unauthorized");
        }
        if (!String.valueOf(user).equals(request.param("userId"))) {
            return error(403, "Assignments of another user");
        }
        LocalDate start;
        LocalDate end;
        try {
            start = queryDate(request.query("start_date"));
            end = queryDate(request.query("end_date"));
        } catch (DateTimeParseException e) {
            return error(400, "start_date and end_date must be dates: " + e.getParsedString());
        }
        Set<Integer> statuses = statuses(request.query("status"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject assignment : assignments) {
            LocalDate date = eventDateTime(assignment).toLocalDate();
            if (assignment.get("user").getAsLong() == user
                    && (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end))
                    && (statuses.isEmpty() || statuses.contains(assignment.get("status").getAsInt()))) {
                found.add(assignment);
            }
        }
        sort(found, request.query("order_by"));
        return request.query("page") == null ? Response.json(render(found)) : paged(request, found);
    }

    private Response eventAssignments(Request request, long eventId) {
        List<JsonObject> found = assignments.stream()
                .filter(assignment -> assignment.get("event").getAsLong() == eventId)
                .collect(Collectors.toCollection(ArrayList::new));
        return paged(request, found);
    }

    private Response respond(Request request) {
        Long user = user(request);
        if (user == null) {
            return error(401, "Unauthorized");
        }
        Integer status = STATUS_BY_ACTION.get(request.param("action"));
        JsonObject assignment = assignments.stream()
                .filter(candidate -> candidate.get("id").getAsString().equals(request.param("assignmentId")))
                .findFirst().orElse(null);
        if (status == null || assignment == null) {
            return error(404, "Unknown assignment " + request.param("assignmentId"));
        }
        if (assignment.get("user").getAsLong() != user) {
            return error(403, "Assignment of another user");
        }
        assignment.addProperty("status", status);
        JsonElement body = request.body().isBlank() ? JsonNull.INSTANCE : request.json();
        if (body.isJsonObject() && body.getAsJsonObject().has("respNote")) {
            assignment.add("respNote", body.getAsJsonObject().get("respNote"));
        }
        return Response.json(render(List.of(assignment)));
    }

    private Response rehearsals(Request request, long eventId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonObject rehearsal : rehearsals) {
            if (rehearsal.get("event").getAsLong() == eventId) {
                LocalDateTime start = eventTimes.get(eventId).toLocalDate()
                        .minusDays(rehearsal.get("daysBefore").getAsLong())
                        .atTime(LocalTime.parse(rehearsal.get("time").getAsString()));
                Map<String, Object> rendered = new LinkedHashMap<>();
                rendered.put("id", rehearsal.get("id").getAsLong());
                rendered.put("location", rehearsal.get("location").getAsString());
                rendered.put("startDateTimeFormatted", DATE_TIME.format(start));
                found.add(rendered);
            }
        }
        return Response.json(Map.of("data", found, "totalRecords", found.size()));
    }

    /** The event's elements in worship order, their start times on the event's date. */
    private Response eventElements(Request request, long eventId) {
        List<JsonObject> elements = new ArrayList<>();
        JsonElement seeded = eventElements.get(String.valueOf(eventId));
        if (seeded != null) {
            for (JsonElement element : seeded.getAsJsonArray()) {
                JsonObject copy = element.getAsJsonObject().deepCopy();
                copy.addProperty("eventID", eventId);
                copy.addProperty("churchID", churchId);
                if (copy.has("startTime")) {
                    String startTime = DATE_TIME.format(eventTimes.get(eventId).toLocalDate()
                            .atTime(LocalTime.parse(copy.get("startTime").getAsString())));
                    copy.addProperty("startTime", startTime);
                    copy.addProperty("startTimeFormatted", startTime);
                }
                elements.add(copy);
            }
        }
        elements.sort(Comparator.comparingInt(element -> element.has("worshipOrder") ? element.get("worshipOrder").getAsInt() : 0));
        return Response.json(elements);
    }

    private Response files(Request request, long eventId) {
        JsonElement seeded = files.get(String.valueOf(eventId));
        List<JsonElement> data = seeded == null ? List.of() : List.of(seeded);
        return Response.json(Map.of("data", data, "totalRecords", data.size()));
    }

    private static LocalDate queryDate(String value) {
        if (value == null || value.isBlank()) {
            return null;
        }
        DateTimeParseException last = null;
        for (DateTimeFormatter format : QUERY_DATES) {
            try {
                return LocalDate.parse(value, format);
            } catch (DateTimeParseException e) {
                last = e;
            }
        }
        throw last;
    }

    /** The status codes of a "status" query: comma-separated codes (30) or names (declined). */
    private static Set<Integer> statuses(String value) {
        if (value == null || value.isBlank()) {
            return Set.of();
        }
        Set<Integer> statuses = new HashSet<>();
        for (String part : value.split(",")) {
            String name = part.trim().toLowerCase(Locale.ROOT);
            statuses.add(STATUS_BY_NAME.containsKey(name) ? STATUS_BY_NAME.get(name) : Integer.valueOf(name));
        }
        return statuses;
    }

    private LocalDateTime eventDateTime(JsonObject assignment) {
        return eventTimes.get(assignment.get("event").getAsLong());
    }

    /** Sorts by order_by "worshipDate ASC|DESC" (the default is ASC), then by assignment id. */
    private void sort(List<JsonObject> found, String orderBy) {
        Comparator<JsonObject> byDate = Comparator.comparing(this::eventDateTime);
        if (orderBy != null && orderBy.trim().toUpperCase(Locale.ROOT).endsWith("DESC")) {
            byDate = byDate.reversed();
        }
        found.sort(byDate.thenComparing(assignment -> assignment.get("id").getAsLong()));
    }

    /** {"data": [page of records], "totalRecords": n}; page is 1-based, perPage 25 unless given. */
    private Response paged(Request request, List<JsonObject> found) {
        int page = request.query("page") == null ? 1 : Math.max(1, Integer.parseInt(request.query("page")));
        int perPage = request.query("perPage") == null ? found.size() : Math.max(1, Integer.parseInt(request.query("perPage")));
        int from = Math.min(found.size(), (page - 1) * perPage);
        int to = Math.min(found.size(), from + perPage);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", render(found.subList(from, to)));
        if (!"false".equalsIgnoreCase(request.query("includeTotalRecords"))) {
            body.put("totalRecords", found.size());
        }
        return Response.json(body);
    }

    /** Assignment records in the app's ServicePlanningAssignmentsResponseItem shape. */
    private List<Map<String, Object>> render(List<JsonObject> records) {
        List<Map<String, Object>> rendered = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject event = events.get(record.get("event").getAsLong());
            String dateTime = DATE_TIME.format(eventDateTime(record));
            JsonObject person = people.get(record.get("user").getAsLong());
            Map<String, Object> eventJson = new LinkedHashMap<>();
            eventJson.put("id", event.get("id").getAsLong());
            eventJson.put("location", event.get("location").getAsString());
            eventJson.put("worshipDate", dateTime);
            eventJson.put("worshipDateFormatted", dateTime);
            eventJson.put("locationID", event.get("locationID").getAsLong());
            Map<String, Object> userJson = new LinkedHashMap<>();
            userJson.put("id", person.get("id").getAsLong());
            userJson.put("name", person.get("name").getAsString());
            userJson.put("photo", person.get("photo").isJsonNull() ? null : person.get("photo").getAsString());
            Map<String, Object> assignment = new LinkedHashMap<>();
            assignment.put("id", record.get("id").getAsLong());
            assignment.put("assigneeID", person.get("id").getAsString());
            assignment.put("assigneeName", person.get("name").getAsString());
            assignment.put("churchID", churchId);
            assignment.put("event", eventJson);
            assignment.put("team", teams.get(record.get("team").getAsLong()));
            assignment.put("role", roles.get(record.get("role").getAsLong()));
            assignment.put("status", record.get("status").getAsInt());
            assignment.put("user", userJson);
            rendered.add(assignment);
        }
        return rendered;
    }
}
