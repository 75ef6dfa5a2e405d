/*
 * The church CRM (SCCRM API) of the server stand-in, on the seed church's domain
 * (gracechurch.sccrm.example) and the CRM kit's default base (api.backend.example): the calls of the
 * kit's Retrofit interfaces (SimpleChurchApi, SimpleChurchService's own calls, and the Ministry ID
 * kit's calls on the church's domain). People, families, groups, memberships, campuses, metadata and
 * permissions, interactions, check-in stations and check-ins are kept in memory, seeded from
 * crm.json, and filtered, paged and updated from what the app sends; "updated" times are kept so
 * the mux sync can ask for changes only.
 * Sign-in is a plain stand-in: a seed person signs in with their one-time code ("otc"), their
 * login or mail and "password", an Auth0 access token of auth0.json whose "sub" a person carries
 * ("auth0Sub"), or their "unityToken"; each sign-in hands out a session id (X-SessionId). A wrong
 * code or password is refused with 401 {"success": false, "statusCode": 401, "errorMessage": ...};
 * calls with a missing or unknown session id get the same 401, which the kit treats as an expired
 * session. Calls that need the app's key check the SCCRM-APIKEY header against "apiKey".
 * Dates are yyyy-MM-dd.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SccrmRoutes extends Routes {

    private static final String SESSION_ID = "X-SessionId";
    private static final String API_KEY = "SCCRM-APIKEY";
    private static final String[] PERSON_FIELDS = {"fname", "lname", "formalFullName", "preferredName", "phoneCell",
            "phoneHome", "phoneWork", "mail", "secondaryEmail", "address", "city", "state", "zipcode", "country",
            "addressStartDate", "addressEndDate", "addressLabel", "address2", "city2", "state2", "zipcode2", "country2",
            "address2StartDate", "address2EndDate", "address2Label", "dateBirth", "dateBaptism", "relationship"};

    private JsonObject seed;
    private final Map<Integer, JsonObject> people = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> families = new LinkedHashMap<>();
    /** Groups by gid; each keeps "leaders" (uids) and "members" (uid -> {active, joinDate, updated}). */
    private final Map<Integer, JsonObject> groups = new LinkedHashMap<>();
    private final Map<Long, JsonObject> interactions = new LinkedHashMap<>();
    /** Session id -> uid. */
    private final Map<String, Integer> sessions = new LinkedHashMap<>();
    /** Uid -> how the last one-time code was sent. */
    private final Map<Integer, String> codesSent = new LinkedHashMap<>();
    private final List<JsonObject> adminNotes = new ArrayList<>();
    private final List<JsonObject> notes = new ArrayList<>();
    /** Self check-ins by code: {code, stationId, checkinUid, children: [...]}. */
    private final Map<String, JsonObject> checkins = new LinkedHashMap<>();
    /** Membership requests for groups without self add: {gid, uid}. */
    private final List<JsonObject> joinRequests = new ArrayList<>();
    private int nextUid;
    private int nextFid;
    private long nextInteractionId;
    private int nextSession;
    /** A clock for "updated" that only moves forward, so a change is never missed by a delta sync. */
    private long lastUpdated;
    /** Uploaded profile pictures by uid, the bytes as ISO-8859-1 text (as the multipart body is read). */
    private final Map<Integer, String> pictures = new LinkedHashMap<>();
    /** The instance that serves, for the other backends of its server (the forms sign-in). */
    private static SccrmRoutes serving;

    public SccrmRoutes() {
        super("gracechurch\\.sccrm\\.example|api\\.backend\\.example");
        // sign-in
        on("GET", "api/v2/user/find_user_by_contact_method", this::findUserByContactMethod);
        on("POST", "api/v2/user/send_otc", this::sendOtc);
        on("POST", "api/v2/user/login_with_otc", this::loginWithOtc);
        on("POST", "api/user/login", this::login);
        on("POST", "api/user/password", this::passwordReset);
        on("POST", "api/v2/user/login_with_auth0_token", this::loginWithAuth0Token);
        on("POST", "api/v2/user/link_auth0_user", signedIn(this::linkAuth0User));
        on("POST", "api/user/unity_session_login", this::unitySessionLogin);
        on("POST", "api/v2/admin/create_admin_note", this::createAdminNote);
        // organization and session
        // the church's public details: the Ministry ID kit's sign-up asks them before anyone has a session
        on("GET", "api/organization", this::organization);
        on("GET", "api/user/get_meta_data", signedIn(this::metadata));
        on("GET", "api/interactions/types", signedIn((request, uid) -> ok(seed.get("interactionTypes"))));
        on("GET", "api/v2/campuses", signedIn((request, uid) -> ok(seed.get("campuses"))));
        // people
        on("POST", "api/people", this::addPerson);
        on("GET", "api/people/{uid}", signedIn(this::getPerson));
        on("POST", "api/people/{uid}", signedIn(this::editPerson));
        on("POST", "api/people/{uid}/profile_picture", signedIn(this::profilePicture));
        on("GET", "upload/{subdomain}/profilePictures/{file}", this::pictureFile);
        on("POST", "api/people/{uid}/notes", signedIn((request, uid) -> addNote(request, uid, "note")));
        on("POST", "api/v2/checkin/note/{uid}", signedIn((request, uid) -> addNote(request, uid, "checkinNote")));
        on("GET", "api/people/{uid}/giving", signedIn(this::giving));
        on("GET", "api/v3/members", signedIn(this::members));
        on("POST", "api/v2/families/create_family_for_user/{uid}", signedIn(this::createFamily));
        // groups and the directory sync
        on("POST", "api/mux", signedIn(this::mux));
        on("POST", "api/people/gid_uid_table/{timestamp}", signedIn(this::gidUidTable));
        on("POST", "api/people/in_these_but_not_those_gids", signedIn(this::inTheseButNotThose));
        on("GET", "api/v2/groups", signedIn(this::groupsToJoin));
        on("GET", "api/groups/{gid}/people", signedIn(this::peopleForGroup));
        on("POST", "api/v2/personaction/add_to_group", signedIn(this::addToGroup));
        on("POST", "api/v2/personaction/remove_from_group", signedIn(this::removeFromGroup));
        on("PUT", "api/v2/personaction/member_group", signedIn(this::memberGroup));
        // interactions
        on("GET", "api/v3/interactions", signedIn(this::interactions));
        on("GET", "api/v3/interactions/{id}", signedIn(this::interaction));
        on("POST", "api/v3/interactions", signedIn(this::addInteraction));
        on("PUT", "api/v3/interactions/{id}", signedIn(this::editInteraction));
        on("PUT", "api/v2/interactions/{id}", signedIn(this::editInteraction));
        // check-in
        on("GET", "api/v2/checkin/self_checkin_status", request -> ok(object("active", seed.get("checkinActive"))));
        on("GET", "api/v2/checkin/stations", signedIn(this::stations));
        on("GET", "api/childcheckin/my_kids", signedIn(this::checkedInFamily));
        on("GET", "api/childcheckin/kids_in_family/{uid}", signedIn(this::checkinFamily));
        on("GET", "api/childcheckin/all_checkin_groups", signedIn((request, uid) -> checkinGroups(null)));
        on("GET", "api/childcheckin/groups_for_kid/{uid}", signedIn((request, uid) -> checkinGroups(number(request.param("uid")))));
        on("POST", "api/v2/checkin/suggest/{stationId}/{uid}", signedIn(this::suggest));
        on("POST", "api/v2/checkin/store_self_checkin", signedIn(this::storeSelfCheckin));
        on("PUT", "api/v2/checkin/store_self_checkin", signedIn(this::storeSelfCheckin));
        on("POST", "api/childcheckin/checkin_people", signedIn(this::checkinPeople));
        serving = this;
    }

    @Override
    protected void reset() {
        seed = StubServer.seed("crm.json").getAsJsonObject();
        people.clear();
        families.clear();
        groups.clear();
        interactions.clear();
        sessions.clear();
        codesSent.clear();
        adminNotes.clear();
        notes.clear();
        checkins.clear();
        joinRequests.clear();
        pictures.clear();
        lastUpdated = 1;
        for (JsonElement person : seed.getAsJsonArray("people")) {
            JsonObject copy = person.getAsJsonObject().deepCopy();
            copy.addProperty("updated", 1);
            people.put(copy.get("uid").getAsInt(), copy);
        }
        for (JsonElement family : seed.getAsJsonArray("families")) {
            families.put(family.getAsJsonObject().get("fid").getAsInt(), family.getAsJsonObject().deepCopy());
        }
        JsonObject joinDates = seed.getAsJsonObject("joinDates");
        for (JsonElement group : seed.getAsJsonArray("groups")) {
            JsonObject copy = group.getAsJsonObject().deepCopy();
            JsonObject members = new JsonObject();
            for (JsonElement uid : copy.getAsJsonArray("members")) {
                members.add(uid.getAsString(), object("active", true, "joinDate",
                        joinDates.has(copy.get("gid").getAsString()) ? joinDates.get(copy.get("gid").getAsString()).getAsString() : "",
                        "updated", 1));
            }
            copy.add("members", members);
            copy.addProperty("updated", 1);
            groups.put(copy.get("gid").getAsInt(), copy);
        }
        for (JsonElement interaction : seed.getAsJsonArray("interactions")) {
            JsonObject copy = interaction.getAsJsonObject().deepCopy();
            interactions.put(copy.get("id").getAsLong(), copy);
        }
        nextUid = people.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        nextFid = families.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        nextInteractionId = interactions.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        nextSession = 1;
    }

    // region helpers

    private static Response ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", true);
        body.put("statusCode", 200);
        body.put("data", data);
        return Response.json(body);
    }

    private static Response error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", false);
        body.put("statusCode", status);
        body.put("errorMessage", message);
        return Response.json(status, body);
    }

    /** A JSON object of name/value pairs. */
    private static JsonObject object(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add((String) namesAndValues[i], Response.GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return object;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean flag(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static int number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private long touch() {
        lastUpdated = Math.max(lastUpdated + 1, System.currentTimeMillis() / 1000);
        return lastUpdated;
    }

    /**
     * The fields of a form-urlencoded or multipart body; a name may repeat ("uids[]"). A multipart
     * body comes as ISO-8859-1 text, byte for byte: a file part stays so, the other parts are UTF-8.
     */
    private static Map<String, List<String>> form(Request request) {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        String contentType = String.valueOf(request.header("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (contentType.startsWith("multipart/") && boundary.find()) {
            for (String part : request.body().split("--" + Pattern.quote(boundary.group(1)))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (headersEnd >= 0 && name.find() && name.start() < headersEnd) {
                    String value = part.substring(headersEnd + 4);
                    if (!part.substring(0, headersEnd).contains("filename=")) {
                        value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    }
                    fields.computeIfAbsent(name.group(1), key -> new ArrayList<>())
                            .add(value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
                }
            }
        } else if (!request.body().isEmpty()) {
            for (String pair : request.body().split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                fields.computeIfAbsent(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8), key -> new ArrayList<>())
                        .add(nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static String field(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The "json" field of a form, parsed. */
    private static JsonObject jsonField(Request request) {
        String json = field(form(request), "json");
        return json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    /** Ids of a field sent as repeated "name[]" fields, as "[1,2]" or as "1,2". */
    private static List<Integer> ids(Map<String, List<String>> form, String name) {
        List<Integer> ids = new ArrayList<>();
        List<String> values = new ArrayList<>(form.getOrDefault(name + "[]", List.of()));
        values.addAll(form.getOrDefault(name, List.of()));
        for (String value : values) {
            for (String id : value.replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (!id.isEmpty()) {
                    ids.add(Integer.parseInt(id));
                }
            }
        }
        return ids;
    }

    /** Handlers that need a signed-in session get the session's uid; others get 401. */
    private SessionHandler signedIn(BiFunction<Request, Integer, Response> handler) {
        return new SessionHandler(handler);
    }

    private final class SessionHandler implements java.util.function.Function<Request, Response> {
        private final BiFunction<Request, Integer, Response> handler;

        SessionHandler(BiFunction<Request, Integer, Response> handler) {
            this.handler = handler;
        }

        @Override
        public Response apply(Request request) {
            Integer uid = sessions.get(String.valueOf(request.header(SESSION_ID)));
            if (uid == null || !people.containsKey(uid)) {
                return error(401, "Your session has expired. Please sign in again.");
            }
            return handler.apply(request, uid);
        }
    }

    private boolean apiKeyMissing(Request request) {
        return !text(seed, "apiKey").equals(request.header(API_KEY));
    }

    private boolean isAdmin(int uid) {
        return "admin".equals(text(people.get(uid), "role"));
    }

    private String fullName(JsonObject person) {
        String first = text(person, "preferredName").isBlank() ? text(person, "fname") : text(person, "preferredName");
        return first + " " + text(person, "lname");
    }

    private boolean isMember(int gid, int uid) {
        JsonObject group = groups.get(gid);
        return group != null && group.getAsJsonObject("members").has(String.valueOf(uid));
    }

    private String pictureUrl(JsonObject person) {
        return flag(person, "hasPicture") ? "https://gracechurch.sccrm.example/upload/" + text(seed, "subdomain")
                + "/profilePictures/" + text(person, "uid") + "_thumb.jpg" : "";
    }

    // endregion

    // region sign-in

    /** The uid signed in with this CRM session id or platform session ("unityToken"), or null. */
    public static Integer uidSignedInBy(String token) {
        if (serving == null || token == null) {
            return null;
        }
        if (serving.sessions.containsKey(token)) {
            return serving.sessions.get(token);
        }
        for (JsonObject person : serving.people.values()) {
            if (token.equals(text(person, "unityToken"))) {
                return person.get("uid").getAsInt();
            }
        }
        return null;
    }

    private Response signIn(JsonObject person) {
        String sessionId = "sccrm-session-" + text(person, "uid") + "-" + nextSession++;
        sessions.put(sessionId, person.get("uid").getAsInt());
        return ok(loginData(person, sessionId));
    }

    private JsonObject loginData(JsonObject person, String sessionId) {
        return object("fname", text(person, "fname"), "lname", text(person, "lname"), "uid", person.get("uid").getAsInt(),
                "mail", text(person, "mail"), "session_id", sessionId,
                "org_name", text(seed.getAsJsonObject("organization").getAsJsonObject("church"), "name"),
                "isAdmin", isAdmin(person.get("uid").getAsInt()));
    }

    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("\\D", "");
    }

    private Response findUserByContactMethod(Request request) {
        if (apiKeyMissing(request)) {
            return error(403, "Invalid API key");
        }
        String mail = String.valueOf(request.query("mail")).trim().toLowerCase(Locale.ROOT);
        String phone = digits(request.query("phoneCell"));
        JsonArray results = new JsonArray();
        for (JsonObject person : people.values()) {
            boolean mailMatches = !mail.isEmpty() && mail.equalsIgnoreCase(text(person, "mail"));
            boolean phoneMatches = !phone.isEmpty() && phone.equals(digits(text(person, "phoneCell")));
            if (mailMatches || phoneMatches) {
                // Contact details are masked: nobody has signed in yet.
                String personMail = text(person, "mail");
                String personPhone = text(person, "phoneCell");
                results.add(object("uid", text(person, "uid"),
                        "mail", personMail.isEmpty() ? "" : personMail.charAt(0) + "***" + personMail.substring(personMail.indexOf('@')),
                        "login", text(person, "login"),
                        "phoneCell", personPhone.length() < 4 ? "" : "***" + personPhone.substring(personPhone.length() - 4)));
            }
        }
        String matchType = results.isEmpty() ? "none" : results.size() == 1 ? "unique" : "multiple";
        int uid = results.size() == 1 ? number(results.get(0).getAsJsonObject().get("uid").getAsString()) : 0;
        return ok(object("matchType", matchType, "hasLoggedIn", uid > 0 && people.get(uid).has("login"), "uid", uid,
                "results", results));
    }

    private Response sendOtc(Request request) {
        JsonObject json = jsonField(request);
        JsonObject person = people.get(json.has("uid") ? json.get("uid").getAsInt() : 0);
        String method = text(json, "sendingMethod");
        if (person == null || !(method.equals("sms") || method.equals("email"))) {
            return error(400, "Unknown person or sending method");
        }
        // Only the chosen method is recorded and nothing is delivered; loginWithOtc then expects
        // the person's seeded "otc" value. A CRM's send_otc call delivers a one-time code by SMS
        // or email.
        codesSent.put(person.get("uid").getAsInt(), method);
        return ok("A code was sent by " + method);
    }

    private Response loginWithOtc(Request request) {
        JsonObject json = jsonField(request);
        JsonObject person = people.get(json.has("uid") ? json.get("uid").getAsInt() : 0);
        if (person == null || !codesSent.containsKey(person.get("uid").getAsInt())
                || !text(person, "otc").equals(text(json, "otc"))) {
            return error(401, "The code is incorrect.");
        }
        return signIn(person);
    }

    private Response login(Request request) {
        if (apiKeyMissing(request)) {
            return error(403, "Invalid API key");
        }
        Map<String, List<String>> form = form(request);
        String username = String.valueOf(field(form, "username"));
        for (JsonObject person : people.values()) {
            boolean named = username.equalsIgnoreCase(text(person, "login")) || username.equalsIgnoreCase(text(person, "mail"));
            if (named && person.has("password") && text(person, "password").equals(field(form, "password"))) {
                return signIn(person);
            }
        }
        return error(401, "Invalid username or password.");
    }

    private Response passwordReset(Request request) {
        if (apiKeyMissing(request)) {
            return error(403, "Invalid API key");
        }
        String username = String.valueOf(field(form(request), "username"));
        for (JsonObject person : people.values()) {
            if (username.equalsIgnoreCase(text(person, "login")) || username.equalsIgnoreCase(text(person, "mail"))) {
                // Only a flag is set on the first person whose login or mail matches, and no mail
                // goes out, although the answer says a reset link was sent.
                person.addProperty("passwordResetRequested", true);
                return ok("A password reset link was sent.");
            }
        }
        return error(404, "No account with that username.");
    }

    /** The Auth0 account of an access token of auth0.json, or null. */
    private JsonObject auth0Account(String accessToken) {
        JsonElement accounts = StubServer.seed("auth0.json");
        if (accounts != null && accessToken != null) {
            for (JsonElement account : accounts.getAsJsonObject().getAsJsonArray("accounts")) {
                if (accessToken.equals(text(account.getAsJsonObject(), "accessToken"))) {
                    return account.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Response loginWithAuth0Token(Request request) {
        if (apiKeyMissing(request)) {
            return error(403, "Invalid API key");
        }
        JsonObject account = auth0Account(field(form(request), "accessToken"));
        if (account == null) {
            return error(401, "Invalid access token.");
        }
        for (JsonObject person : people.values()) {
            if (text(account, "sub").equals(text(person, "auth0Sub"))) {
                Response signedIn = signIn(person);
                JsonObject body = JsonParser.parseString(signedIn.body()).getAsJsonObject();
                body.getAsJsonObject("data").addProperty("userLinked", true);
                return Response.jsonText(200, body.toString());
            }
        }
        return ok(object("userLinked", false));
    }

    private Response linkAuth0User(Request request, int uid) {
        if (apiKeyMissing(request)) {
            return error(403, "Invalid API key");
        }
        JsonObject account = auth0Account(field(form(request), "accessToken"));
        if (account == null) {
            return error(401, "Invalid access token.");
        }
        people.get(uid).addProperty("auth0Sub", text(account, "sub"));
        return ok(true);
    }

    private Response unitySessionLogin(Request request) {
        String token = text(request.json().getAsJsonObject(), "sessionToken");
        for (JsonObject person : people.values()) {
            if (!token.isEmpty() && token.equals(text(person, "unityToken"))) {
                Response signedIn = signIn(person);
                JsonObject body = JsonParser.parseString(signedIn.body()).getAsJsonObject();
                body.addProperty("statusCode", "OK");
                return Response.jsonText(200, body.toString());
            }
        }
        return error(401, "Invalid session token.");
    }

    private Response createAdminNote(Request request) {
        if (apiKeyMissing(request)) {
            return error(403, "Invalid API key");
        }
        adminNotes.add(jsonField(request));
        return Response.json(Map.of("success", true));
    }

    // endregion

    // region organization and session

    private Response organization(Request request) {
        return ok(seed.get("organization"));
    }

    private Response metadata(Request request, int uid) {
        JsonObject role = seed.getAsJsonObject("roles").getAsJsonObject(text(people.get(uid), "role"));
        int outstanding = 0;
        int completed = 0;
        int mine = 0;
        for (JsonObject interaction : interactions.values()) {
            if (interaction.get("assignedUid").getAsInt() == uid) {
                mine++;
                if (flag(interaction, "completed")) {
                    completed++;
                } else {
                    outstanding++;
                }
            }
        }
        JsonObject permissions = object("isAdmin", flag(role, "isAdmin"), "perms", role.get("perms"),
                "groupLeaderOnlyGids", leaderGroups(uid), "directoryEnabled",
                flag(seed.getAsJsonObject("organization").getAsJsonObject("directory"), "enabled"),
                "childCheckinSelfEnabled", flag(seed, "checkinActive"), "calendarEnabled", true,
                "allowedDirectoryFields", seed.getAsJsonObject("organization").getAsJsonObject("directory").get("allowedFields"));
        JsonObject church = seed.getAsJsonObject("organization").getAsJsonObject("church");
        return ok(object("uid", uid,
                "interactions", object("outstandingCount", outstanding, "completedCount", completed, "myCount", mine),
                "displayTerms", seed.get("displayTerms"), "permissions", permissions,
                "location", object("lat", 39.7392, "lon", -104.9903),
                "childCheckin", object("allow_person_add", true, "person_add_group", 5, "minimum_distance_to_checkin", 0.5),
                "givingChurchId", church.get("id")));
    }

    private List<Integer> leaderGroups(int uid) {
        List<Integer> led = new ArrayList<>();
        for (JsonObject group : groups.values()) {
            for (JsonElement leader : group.getAsJsonArray("leaders")) {
                if (leader.getAsInt() == uid) {
                    led.add(group.get("gid").getAsInt());
                }
            }
        }
        return led;
    }

    // endregion

    // region people

    /** The person as GET api/people/{uid} shows it to the viewer: hidden fields are blanked for others. */
    private JsonObject personView(JsonObject person, int viewer) {
        int uid = person.get("uid").getAsInt();
        boolean own = uid == viewer || isAdmin(viewer);
        JsonObject view = new JsonObject();
        view.addProperty("uid", uid);
        view.addProperty("fid", person.has("fid") ? person.get("fid").getAsInt() : 0);
        JsonObject visibility = person.has("visibility") ? person.getAsJsonObject("visibility") : null;
        for (String name : PERSON_FIELDS) {
            boolean hidden = !own && visibility != null && visibility.has(name) && visibility.get(name).getAsInt() == 0;
            view.addProperty(name, hidden ? "" : text(person, name));
        }
        view.addProperty("dateDied", text(person, "dateDied"));
        view.add("campusId", person.has("campusId") ? person.get("campusId") : JsonNull.INSTANCE);
        view.addProperty("updated", person.get("updated").getAsLong());
        view.addProperty("hasPicture", flag(person, "hasPicture"));
        view.addProperty("checkinNote", text(person, "checkinNote"));
        view.addProperty("canEdit", own || sameFamily(uid, viewer));
        view.addProperty("canEditAllFields", own);
        view.addProperty("canEditPicture", own);
        JsonArray family = new JsonArray();
        for (JsonObject member : people.values()) {
            if (person.has("fid") && member.has("fid") && member.get("fid").getAsInt() == person.get("fid").getAsInt()) {
                family.add(object("uid", member.get("uid").getAsInt(), "fname", text(member, "fname"),
                        "lname", text(member, "lname"), "preferredName", text(member, "preferredName"),
                        "relationship", text(member, "relationship"), "hasPicture", flag(member, "hasPicture"),
                        "primaryUid", families.containsKey(member.get("fid").getAsInt())
                                ? families.get(member.get("fid").getAsInt()).get("primaryUid").getAsInt() : 0));
            }
        }
        view.add("family", family);
        if (visibility != null) {
            view.add("visibility", visibility);
        }
        JsonArray memberships = new JsonArray();
        for (JsonObject group : groups.values()) {
            JsonObject membership = group.getAsJsonObject("members").getAsJsonObject(String.valueOf(uid));
            if (membership != null) {
                memberships.add(object("gid", group.get("gid").getAsInt(), "name", text(group, "name"),
                        "mgActive", flag(membership, "active"), "childCheckin", flag(group, "childCheckin"),
                        "joinDate", text(membership, "joinDate")));
            }
        }
        view.add("groups", memberships);
        return view;
    }

    private boolean sameFamily(int uid, int viewer) {
        JsonObject person = people.get(uid);
        JsonObject other = people.get(viewer);
        return person.has("fid") && other.has("fid") && person.get("fid").getAsInt() == other.get("fid").getAsInt()
                && person.get("fid").getAsInt() > 0;
    }

    private Response getPerson(Request request, int viewer) {
        JsonObject person = people.get(number(request.param("uid")));
        if (person == null) {
            return error(404, "No such person.");
        }
        return ok(personView(person, viewer));
    }

    /** Sign-up (no session: the new person is signed in) or adding a person (into a family with fid). */
    private Response addPerson(Request request) {
        Integer creator = sessions.get(String.valueOf(request.header(SESSION_ID)));
        if (request.header(SESSION_ID) != null && creator == null) {
            return error(401, "Your session has expired. Please sign in again.");
        }
        Map<String, List<String>> form = form(request);
        if (String.valueOf(field(form, "fname")).isBlank() || String.valueOf(field(form, "lname")).isBlank()) {
            return error(400, "First and last name are required.");
        }
        JsonObject person = new JsonObject();
        int uid = nextUid++;
        person.addProperty("uid", uid);
        for (String name : PERSON_FIELDS) {
            if (field(form, name) != null) {
                person.addProperty(name, field(form, name));
            }
        }
        if (field(form, "male") != null) {
            person.addProperty("male", number(field(form, "male")));
        }
        keepDateDied(person, form);
        if (field(form, "campusId") != null) {
            person.addProperty("campusId", number(field(form, "campusId")));
        }
        int fid = number(field(form, "fid"));
        if (fid > 0 && families.containsKey(fid)) {
            person.addProperty("fid", fid);
        }
        person.addProperty("role", "member");
        person.addProperty("updated", touch());
        people.put(uid, person);
        // Everyone added is in the directory group.
        int directory = seed.getAsJsonObject("organization").getAsJsonObject("directory").get("gid").getAsInt();
        setMembership(directory, uid, true, LocalDate.now().toString());
        String sessionId = "";
        if (creator == null) {
            sessionId = "sccrm-session-" + uid + "-" + nextSession++;
            sessions.put(sessionId, uid);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", true);
        body.put("statusCode", 200);
        body.put("data", object("uid", uid, "fname", text(person, "fname"), "lname", text(person, "lname"),
                "session_id", sessionId, "org_name", text(seed.getAsJsonObject("organization").getAsJsonObject("church"), "name")));
        return Response.json(body);
    }

    private boolean mayEdit(int viewer, int uid) {
        return viewer == uid || isAdmin(viewer) || sameFamily(uid, viewer);
    }

    private Response editPerson(Request request, int viewer) {
        int uid = number(request.param("uid"));
        JsonObject person = people.get(uid);
        if (person == null) {
            return error(404, "No such person.");
        }
        if (!mayEdit(viewer, uid)) {
            return error(403, "You may not edit this person.");
        }
        Map<String, List<String>> form = form(request);
        if (field(form, "visibility") != null) {
            person.add("visibility", JsonParser.parseString(field(form, "visibility")));
            person.addProperty("updated", touch());
            return ok(personView(person, viewer));
        }
        for (String name : PERSON_FIELDS) {
            if (field(form, name) != null) {
                person.addProperty(name, field(form, name));
            }
        }
        for (String name : new String[]{"male", "campusId"}) {
            if (field(form, name) != null) {
                person.addProperty(name, number(field(form, name)));
            }
        }
        keepDateDied(person, form);
        person.addProperty("updated", touch());
        return Response.json(Map.of("success", true));
    }

    /** The app sends the date of death as dateDeath and reads it back as dateDied. */
    private static void keepDateDied(JsonObject person, Map<String, List<String>> form) {
        if (field(form, "dateDeath") != null) {
            person.addProperty("dateDied", field(form, "dateDeath"));
        }
    }

        private Response profilePicture(Request request, int viewer) {
        int uid = number(request.param("uid"));
        if (!people.containsKey(uid) || !mayEdit(viewer, uid)) {
            return error(403, "You may not change this picture.");
        }
        Map<String, List<String>> form = form(request);
        if (!"UPLOAD".equals(field(form, "action")) || field(form, "picture") == null) {
            return error(400, "A picture to upload is required.");
        }
        pictures.put(uid, field(form, "picture"));
        people.get(uid).addProperty("hasPicture", true);
        people.get(uid).addProperty("updated", touch());
        return Response.json(Map.of("success", true));
    }

    /** The uploaded picture at the URL pictureUrl names ({uid}_thumb.jpg); 404 when there is none. */
    private Response pictureFile(Request request) {
        Matcher file = Pattern.compile("(\\d+)_thumb\\.jpg").matcher(request.param("file"));
        String picture = text(seed, "subdomain").equals(request.param("subdomain")) && file.matches()
                ? pictures.get(Integer.parseInt(file.group(1))) : null;
        return picture == null ? Response.text(404, "Not found") : new Response(200, "image/jpeg", picture, Map.of());
    }

    private Response addNote(Request request, int viewer, String kind) {
        int uid = number(request.param("uid"));
        String note = field(form(request), "note");
        if (!people.containsKey(uid) || note == null) {
            return error(400, "A person and a note are required.");
        }
        notes.add(object("uid", uid, "kind", kind, "note", note, "by", viewer));
        if (kind.equals("checkinNote")) {
            people.get(uid).addProperty("checkinNote", note);
            people.get(uid).addProperty("updated", touch());
        }
        return Response.json(Map.of("success", true));
    }

    private Response giving(Request request, int viewer) {
        int uid = number(request.param("uid"));
        if (uid != viewer && !isAdmin(viewer)) {
            return error(403, "You may not see these gifts.");
        }
        JsonArray gifts = new JsonArray();
        for (JsonElement gift : seed.getAsJsonArray("gifts")) {
            if (gift.getAsJsonObject().get("uid").getAsInt() == uid) {
                gifts.add(gift);
            }
        }
        FormsRoutes.giftsOfCrmPerson(uid).forEach(gifts::add);
        return ok(gifts);
    }

    /** People the viewer may see for a permission ("view members" and the interaction permissions). */
    private Response members(Request request, int viewer) {
        String term = String.valueOf(request.query("term") == null ? "" : request.query("term")).toLowerCase(Locale.ROOT);
        int offset = number(request.query("offset"));
        int limit = Math.max(1, number(request.query("limit")));
        JsonObject perms = seed.getAsJsonObject("roles").getAsJsonObject(text(people.get(viewer), "role")).getAsJsonObject("perms");
        JsonElement viewMembers = perms.get("view members");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject person : people.values()) {
            boolean visible = isAdmin(viewer) || viewMembers != null && (viewMembers.isJsonPrimitive()
                    || viewMembers.getAsJsonArray().asList().stream().anyMatch(gid -> isMember(gid.getAsInt(), person.get("uid").getAsInt())));
            if (visible && fullName(person).toLowerCase(Locale.ROOT).contains(term)) {
                found.add(person);
            }
        }
        found.sort(Comparator.comparing((JsonObject person) -> text(person, "lname")).thenComparing(person -> text(person, "fname")));
        JsonArray items = new JsonArray();
        for (JsonObject person : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            items.add(object("uid", person.get("uid").getAsInt(), "name", fullName(person), "pictureUrl", pictureUrl(person)));
        }
        return ok(object("totalCount", found.size(), "page", offset / limit + 1, "pageSize", limit,
                "itemCount", items.size(), "lastPage", (found.size() + limit - 1) / limit, "items", items));
    }

    private Response createFamily(Request request, int viewer) {
        int uid = number(request.param("uid"));
        JsonObject person = people.get(uid);
        if (person == null || !mayEdit(viewer, uid)) {
            return error(403, "You may not create a family for this person.");
        }
        int fid = nextFid++;
        JsonObject family = object("fid", fid, "primaryUid", uid, "familyLabel", "The " + text(person, "lname") + " Family",
                "familyGreeting", text(person, "fname"));
        families.put(fid, family);
        person.addProperty("fid", fid);
        person.addProperty("updated", touch());
        return ok(family);
    }

    // endregion

    // region groups

    private void setMembership(int gid, int uid, boolean active, String joinDate) {
        JsonObject group = groups.get(gid);
        JsonObject membership = group.getAsJsonObject("members").getAsJsonObject(String.valueOf(uid));
        if (membership == null) {
            membership = object("active", active, "joinDate", joinDate, "updated", 0);
            group.getAsJsonObject("members").add(String.valueOf(uid), membership);
        }
        membership.addProperty("active", active);
        membership.addProperty("updated", touch());
        group.addProperty("updated", lastUpdated);
    }

    private JsonObject dataGroup(JsonObject group) {
        JsonObject data = new JsonObject();
        for (String name : new String[]{"gid", "name", "individual", "presentAttendanceOnly", "selfCheckin", "childCheckin",
                "labelFormat", "description", "address", "city", "state", "zipcode", "lat", "lon", "selfAdd", "selfRequest",
                "meetingDay", "meetingTime", "maxSize", "active", "visibleMembership", "visibilityUsers",
                "checkinChildLabelCnt", "checkinGuardianLabelCnt"}) {
            if (group.has(name)) {
                data.add(name, group.get(name));
            }
        }
        data.addProperty("peopleCount", group.getAsJsonObject("members").size());
        JsonArray leaders = new JsonArray();
        for (JsonElement uid : group.getAsJsonArray("leaders")) {
            JsonObject leader = people.get(uid.getAsInt());
            leaders.add(object("uid", uid.getAsInt(), "fname", text(leader, "fname"), "preferredName", text(leader, "preferredName"),
                    "lname", text(leader, "lname"), "email", text(leader, "mail"), "secondaryEmail", text(leader, "secondaryEmail")));
        }
        data.add("leaders", leaders);
        return data;
    }

    private JsonObject dataPerson(JsonObject person, boolean deleted) {
        return object("fname", text(person, "fname"), "preferredName", text(person, "preferredName"), "lname", text(person, "lname"),
                "uid", person.get("uid").getAsInt(), "updated", person.get("updated").getAsLong(),
                "hasPicture", flag(person, "hasPicture"), "fid", person.has("fid") ? person.get("fid").getAsInt() : 0,
                "relationship", text(person, "relationship"), "address", text(person, "address"), "city", text(person, "city"),
                "state", text(person, "state"), "zipcode", text(person, "zipcode"), "phoneCell", text(person, "phoneCell"),
                "phoneHome", text(person, "phoneHome"), "checkinNote", text(person, "checkinNote"), "deleted", deleted);
    }

    /** Group memberships changed after since, by gid: {"updated": [{"uid": ...}], "deleted": [...]}. */
    private JsonObject memberships(Set<Integer> gids, long since) {
        JsonObject table = new JsonObject();
        for (int gid : gids) {
            JsonObject group = groups.get(gid);
            if (group == null) {
                continue;
            }
            JsonArray updated = new JsonArray();
            JsonArray deleted = new JsonArray();
            for (Map.Entry<String, JsonElement> member : group.getAsJsonObject("members").entrySet()) {
                JsonObject membership = member.getValue().getAsJsonObject();
                if (membership.get("updated").getAsLong() > since) {
                    (flag(membership, "active") ? updated : deleted).add(object("uid", Integer.parseInt(member.getKey())));
                }
            }
            if (!updated.isEmpty() || !deleted.isEmpty()) {
                table.add(String.valueOf(gid), object("updated", updated, "deleted", deleted));
            }
        }
        return table;
    }

    /** One batch of the directory sync: people and memberships changed after the "since" of their section, and the groups. */
    private Response mux(Request request, int viewer) {
        JsonObject batch = jsonField(request);
        Pattern since = Pattern.compile("(?:updatedSince=|gid_uid_table/)(\\d+)");
        JsonObject data = new JsonObject();
        for (String section : new String[]{"people", "groups", "groupMembership"}) {
            Matcher matcher = since.matcher(text(batch, section));
            if (!matcher.find()) {
                data.add(section, object("success", false, "statusCode", 400));
                continue;
            }
            long after = Long.parseLong(matcher.group(1));
            JsonArray items = new JsonArray();
            JsonElement sectionData = items;
            if (section.equals("people")) {
                people.values().stream().filter(person -> person.get("updated").getAsLong() > after)
                        .forEach(person -> items.add(dataPerson(person, false)));
            } else if (section.equals("groups")) {
                // The app takes this section as the whole list of groups and drops the groups it
                // does not name, so every group is sent whatever the "since".
                groups.values().forEach(group -> items.add(dataGroup(group)));
            } else {
                sectionData = memberships(groups.keySet(), after);
            }
            JsonObject result = object("success", true, "statusCode", 200, "data", sectionData);
            if (section.equals("people")) {
                result.add("meta", object("numFound", items.size(), "start", 0));
            }
            data.add(section, result);
        }
        return ok(data);
    }

    private Response gidUidTable(Request request, int viewer) {
        long since = Long.parseLong(request.param("timestamp"));
        return ok(memberships(new LinkedHashSet<>(ids(form(request), "gids")), since));
    }

    private Response inTheseButNotThose(Request request, int viewer) {
        Map<String, List<String>> form = form(request);
        List<Integer> in = ids(form, "in");
        List<Integer> notIn = ids(form, "notIn");
        JsonArray found = new JsonArray();
        for (JsonObject person : people.values()) {
            int uid = person.get("uid").getAsInt();
            if (in.stream().anyMatch(gid -> isMember(gid, uid)) && notIn.stream().noneMatch(gid -> isMember(gid, uid))) {
                found.add(dataPerson(person, false));
            }
        }
        return ok(found);
    }

    /** Active groups the viewer may add themselves to or ask to join (query selfAdd=1&selfRequest=1). */
    private Response groupsToJoin(Request request, int viewer) {
        boolean selfAdd = "1".equals(request.query("selfAdd"));
        boolean selfRequest = "1".equals(request.query("selfRequest"));
        JsonArray found = new JsonArray();
        for (JsonObject group : groups.values()) {
            if (flag(group, "active") && (selfAdd && flag(group, "selfAdd") || selfRequest && flag(group, "selfRequest"))) {
                found.add(dataGroup(group));
            }
        }
        return ok(found);
    }

    private Response peopleForGroup(Request request, int viewer) {
        return groups.containsKey(number(request.param("gid"))) ? Response.json(Map.of("success", true, "statusCode", 200))
                : error(404, "No such group.");
    }

    /**
    * Adds people to groups: an admin or a group leader adds anyone; a person adds themselves to a
    * self-add group, and for a self-request group the request is recorded for the leaders.
    */
    private Response addToGroup(Request request, int viewer) {
        Map<String, List<String>> form = form(request);
        List<Integer> uids = ids(form, "uids");
        List<Integer> gids = ids(form, "targetGids");
        JsonArray result = new JsonArray();
        JsonArray errors = new JsonArray();
        int added = 0;
        int failed = 0;
        int missing = 0;
        for (int gid : gids) {
            JsonObject group = groups.get(gid);
            for (int uid : uids) {
                if (group == null || !people.containsKey(uid)) {
                    missing++;
                    errors.add("Unknown group " + gid + " or person " + uid);
                } else if (isAdmin(viewer) || leaderGroups(viewer).contains(gid) || uid == viewer && flag(group, "selfAdd")) {
                    setMembership(gid, uid, true, LocalDate.now().toString());
                    result.add(object("gid", gid, "uid", uid, "result", "added"));
                    added++;
                } else if (uid == viewer && flag(group, "selfRequest")) {
                    joinRequests.add(object("gid", gid, "uid", uid));
                    result.add(object("gid", gid, "uid", uid, "result", "requested"));
                    added++;
                } else {
                    errors.add("Person " + uid + " may not be added to group " + gid);
                    failed++;
                }
            }
        }
        JsonObject data = object("result", result, "success_tally", added, "failed_tally", failed,
                "request_tally", uids.size() * gids.size(), "missing_tally", missing, "errors", errors);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", failed == 0 && missing == 0 && added > 0);
        body.put("statusCode", 200);
        body.put("data", data);
        body.put("error", errors.isEmpty() ? "" : errors.get(0).getAsString());
        return Response.json(body);
    }

    private Response removeFromGroup(Request request, int viewer) {
        Map<String, List<String>> form = form(request);
        for (int gid : ids(form, "targetGids")) {
            for (int uid : ids(form, "uids")) {
                if (!isMember(gid, uid) || !(isAdmin(viewer) || leaderGroups(viewer).contains(gid) || uid == viewer)) {
                    return Response.json(Map.of("success", false));
                }
                setMembership(gid, uid, false, "");
            }
        }
        return Response.json(Map.of("success", true));
    }

    /** Sets "active" or "joinDate" of memberships. */
    private Response memberGroup(Request request, int viewer) {
        Map<String, List<String>> form = form(request);
        for (int gid : ids(form, "targetGids")) {
            for (int uid : ids(form, "uids")) {
                if (!isMember(gid, uid) || !(isAdmin(viewer) || leaderGroups(viewer).contains(gid))) {
                    return Response.json(Map.of("success", false));
                }
                JsonObject membership = groups.get(gid).getAsJsonObject("members").getAsJsonObject(String.valueOf(uid));
                if (field(form, "joinDate") != null) {
                    membership.addProperty("joinDate", field(form, "joinDate"));
                }
                setMembership(gid, uid, field(form, "active") != null ? Boolean.parseBoolean(field(form, "active"))
                        : flag(membership, "active"), text(membership, "joinDate"));
            }
        }
        return Response.json(Map.of("success", true));
    }

    // endregion

    // region interactions

    private boolean overdue(JsonObject interaction) {
        String due = text(interaction, "dateCompleteBy");
        return !flag(interaction, "completed") && !due.isEmpty() && due.compareTo(LocalDate.now().toString()) < 0;
    }

    private String typeName(long aid) {
        for (JsonElement type : seed.getAsJsonArray("interactionTypes")) {
            if (type.getAsJsonObject().get("aid").getAsLong() == aid) {
                return text(type.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private boolean mayEditInteraction(JsonObject interaction, int viewer) {
        return isAdmin(viewer) || interaction.get("creatorUid").getAsInt() == viewer
                || interaction.get("assignedUid").getAsInt() == viewer;
    }

    private Response interactions(Request request, int viewer) {
        boolean completed = Boolean.parseBoolean(request.query("completed"));
        String assigned = request.query("assignedUids");
        int offset = number(request.query("offset"));
        int limit = Math.max(1, number(request.query("limit")));
        String sortBy = request.query("sortBy") == null ? "dateCompleteBy" : request.query("sortBy");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject interaction : interactions.values()) {
            boolean visible = assigned != null ? interaction.get("assignedUid").getAsInt() == number(assigned)
                    : isAdmin(viewer) || mayEditInteraction(interaction, viewer);
            if (visible && flag(interaction, "completed") == completed) {
                found.add(interaction);
            }
        }
        Comparator<JsonObject> order = Comparator.comparing(interaction -> text(interaction, sortBy));
        found.sort(sortBy.equals("dateCompleted") ? order.reversed() : order);
        JsonArray items = new JsonArray();
        for (JsonObject interaction : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            JsonObject creator = people.get(interaction.get("creatorUid").getAsInt());
            items.add(object("id", interaction.get("id").getAsLong(), "uid", interaction.get("uid").getAsLong(),
                    "name", typeName(interaction.get("aid").getAsLong()), "completed", flag(interaction, "completed"),
                    "overdue", overdue(interaction), "creatorFname", text(creator, "fname"), "creatorLname", text(creator, "lname"),
                    "creatorPreferredName", text(creator, "preferredName"),
                    "assignedFullName", fullName(people.get(interaction.get("assignedUid").getAsInt())),
                    "fullName", fullName(people.get(interaction.get("uid").getAsInt())),
                    "instructions", text(interaction, "instructions"), "summary", text(interaction, "summary"),
                    "dateCompleteBy", text(interaction, "dateCompleteBy"), "dateCompleted", text(interaction, "dateCompleted"),
                    "canEdit", mayEditInteraction(interaction, viewer)));
        }
        return ok(object("totalCount", found.size(), "itemCount", items.size(), "pageSize", limit, "items", items));
    }

    private JsonObject interactionMember(int uid) {
        JsonObject person = people.get(uid);
        return object("uid", uid, "fullName", fullName(person), "hasPicture", flag(person, "hasPicture"), "canView", true);
    }

    private Response interaction(Request request, int viewer) {
        JsonObject interaction = interactions.get((long) number(request.param("id")));
        if (interaction == null) {
            return error(404, "No such interaction.");
        }
        JsonObject data = object("id", interaction.get("id").getAsLong(), "uid", interaction.get("uid").getAsLong(),
                "aid", interaction.get("aid").getAsLong(), "assignedUid", interaction.get("assignedUid").getAsLong(),
                "instructions", text(interaction, "instructions"), "summary", text(interaction, "summary"),
                "dateAssigned", text(interaction, "dateAssigned"), "timeAssigned", 0, "timeUpdated", 0,
                "dateCompleteBy", text(interaction, "dateCompleteBy"), "dateCompleted", text(interaction, "dateCompleted"),
                "timeCompleted", "", "completed", flag(interaction, "completed"),
                "notifyOnComplete", flag(interaction, "notifyOnComplete"), "overdue", overdue(interaction),
                "person", interactionMember(interaction.get("uid").getAsInt()),
                "assignee", interactionMember(interaction.get("assignedUid").getAsInt()),
                "creator", interactionMember(interaction.get("creatorUid").getAsInt()),
                "type", object("aid", interaction.get("aid").getAsLong(), "name", typeName(interaction.get("aid").getAsLong())),
                "canEdit", mayEditInteraction(interaction, viewer));
        return ok(data);
    }

    /** Writes the sent fields into the interaction; completed/notifyOnComplete come as true/false or 1/0. */
    private static void applyInteraction(JsonObject interaction, Map<String, List<String>> form) {
        for (String name : new String[]{"aid", "uid", "assignedUid"}) {
            if (field(form, name) != null) {
                interaction.addProperty(name, Long.parseLong(field(form, name)));
            }
        }
        for (String name : new String[]{"instructions", "summary", "dateCompleteBy", "dateCompleted"}) {
            if (field(form, name) != null) {
                interaction.addProperty(name, field(form, name));
            }
        }
        for (String name : new String[]{"completed", "notifyOnComplete"}) {
            if (field(form, name) != null) {
                interaction.addProperty(name, field(form, name).equals("true") || field(form, name).equals("1"));
            }
        }
    }

    private Response addInteraction(Request request, int viewer) {
        Map<String, List<String>> form = form(request);
        if (!people.containsKey(number(field(form, "uid"))) || !people.containsKey(number(field(form, "assignedUid")))
                || typeName(number(field(form, "aid"))).isEmpty()) {
            return Response.json(400, Map.of("success", false));
        }
        JsonObject interaction = object("id", nextInteractionId, "creatorUid", viewer,
                "dateAssigned", LocalDate.now().toString(), "summary", "", "dateCompleted", "");
        applyInteraction(interaction, form);
        interactions.put(nextInteractionId++, interaction);
        return Response.json(Map.of("success", true));
    }

    private Response editInteraction(Request request, int viewer) {
        JsonObject interaction = interactions.get((long) number(request.param("id")));
        if (interaction == null || !mayEditInteraction(interaction, viewer)) {
            return Response.json(interaction == null ? 404 : 403, Map.of("success", false));
        }
        applyInteraction(interaction, form(request));
        return Response.json(Map.of("success", true));
    }

    // endregion

    // region check-in

    private Response stations(Request request, int viewer) {
        JsonArray stations = new JsonArray();
        for (JsonElement station : seed.getAsJsonArray("stations")) {
            JsonObject copy = station.getAsJsonObject().deepCopy();
            copy.remove("checkinGroups");
            stations.add(copy);
        }
        return ok(stations);
    }

    /** The family of the signed-in person: uid 0 or the person's own family. */
    private List<JsonObject> family(int uid) {
        List<JsonObject> family = new ArrayList<>();
        JsonObject person = people.get(uid);
        for (JsonObject member : people.values()) {
            if (member == person || person.has("fid") && member.has("fid")
                    && member.get("fid").getAsInt() == person.get("fid").getAsInt()) {
                family.add(member);
            }
        }
        return family;
    }

    private Response checkinFamily(Request request, int viewer) {
        int uid = number(request.param("uid"));
        JsonArray found = new JsonArray();
        for (JsonObject member : family(people.containsKey(uid) ? uid : viewer)) {
            JsonArray memberGroups = new JsonArray();
            for (JsonObject group : groups.values()) {
                if (flag(group, "childCheckin") && isMember(group.get("gid").getAsInt(), member.get("uid").getAsInt())) {
                    memberGroups.add(object("name", text(group, "name"), "gid", group.get("gid").getAsInt()));
                }
            }
            found.add(object("fname", text(member, "fname"), "lname", text(member, "lname"), "uid", member.get("uid").getAsInt(),
                    "preferredName", text(member, "preferredName"), "hasPicture", flag(member, "hasPicture"),
                    "note", text(member, "checkinNote"), "groups", memberGroups));
        }
        return ok(found);
    }

    /** The people checked in by the signed-in person's family, with their codes (visitors included). */
    private Response checkedInFamily(Request request, int viewer) {
        JsonArray found = new JsonArray();
        Set<Integer> family = new LinkedHashSet<>();
        family(viewer).forEach(member -> family.add(member.get("uid").getAsInt()));
        for (JsonObject checkin : checkins.values()) {
            if (!family.contains(checkin.get("checkinUid").getAsInt())) {
                continue;
            }
            for (JsonElement child : checkin.getAsJsonArray("children")) {
                JsonObject details = child.getAsJsonObject();
                JsonObject group = groups.get(details.get("primaryGid").getAsInt());
                found.add(object("code", text(checkin, "code"), "fname", text(details, "fname"), "lname", text(details, "lname"),
                        "uid", details.get("uid").getAsInt(),
                        "group", object("gid", details.get("primaryGid").getAsInt(), "name", group == null ? "" : text(group, "name"))));
            }
        }
        return ok(found);
    }

    private Response checkinGroups(Integer uid) {
        JsonArray found = new JsonArray();
        for (JsonObject group : groups.values()) {
            if (flag(group, "childCheckin") && (uid == null || isMember(group.get("gid").getAsInt(), uid))) {
                found.add(object("gid", group.get("gid").getAsInt(), "name", text(group, "name")));
            }
        }
        return ok(found);
    }

    /** Suggests the station's check-in groups the person is in; the first one is the best match. */
    private Response suggest(Request request, int viewer) {
        int uid = number(request.param("uid"));
        JsonObject station = null;
        for (JsonElement candidate : seed.getAsJsonArray("stations")) {
            if (candidate.getAsJsonObject().get("id").getAsInt() == number(request.param("stationId"))) {
                station = candidate.getAsJsonObject();
            }
        }
        if (station == null) {
            return error(404, "No such station.");
        }
        JsonArray individualGids = new JsonArray();
        JsonArray suggestions = new JsonArray();
        JsonObject groupNames = new JsonObject();
        for (JsonElement gid : station.getAsJsonArray("checkinGroups")) {
            JsonObject group = groups.get(gid.getAsInt());
            groupNames.addProperty(gid.getAsString(), text(group, "name"));
            if (isMember(gid.getAsInt(), uid)) {
                individualGids.add(gid.getAsInt());
                suggestions.add(object("gid", gid.getAsString(), "reason", "member"));
            }
        }
        JsonElement bestMatch = suggestions.isEmpty() ? Response.GSON.toJsonTree(false) : suggestions.get(0);
        return ok(object("suggestions", suggestions, "individualGids", individualGids, "bestMatch", bestMatch,
                "groupNames", groupNames));
    }

    /** Stores a self check-in and answers its code (the QR code's text); a PUT with a stored code updates that one. */
    private Response storeSelfCheckin(Request request, int viewer) {
        if (apiKeyMissing(request)) {
            return error(403, "Invalid API key");
        }
        JsonObject json = jsonField(request);
        if (!json.has("children") || json.getAsJsonArray("children").isEmpty()) {
            return Response.json(400, Map.of("success", false, "data", "Nobody to check in"));
        }
        String code = request.method().equals("PUT") && checkins.containsKey(text(json, "name")) ? text(json, "name")
                : String.format(Locale.ROOT, "GC%04d", checkins.size() + 1);
        JsonObject checkin = object("code", code, "stationId", json.get("stationId"), "checkinUid", viewer,
                "children", json.get("children"));
        checkins.put(code, checkin);
        return Response.json(Map.of("success", true, "data", code));
    }

    /** Checks people in at a station directly: {"stationId", "children": [{uid, gids, primaryGid, note}]}. */
    private Response checkinPeople(Request request, int viewer) {
        JsonObject json = jsonField(request);
        String code = String.format(Locale.ROOT, "GC%04d", checkins.size() + 1);
        JsonArray children = new JsonArray();
        for (JsonElement child : json.has("children") ? json.getAsJsonArray("children") : new JsonArray()) {
            JsonObject details = child.getAsJsonObject();
            JsonObject person = people.get(details.get("uid").getAsInt());
            if (person != null) {
                children.add(object("uid", details.get("uid").getAsInt(), "primaryGid", details.get("primaryGid").getAsInt(),
                        "fname", text(person, "fname"), "lname", text(person, "lname")));
            }
        }
        checkins.put(code, object("code", code, "stationId", json.get("stationId"), "checkinUid", viewer, "children", children));
        return checkedInFamily(request, viewer);
    }

    // endregion
}
