/*
 * The seed church's web platform (Unity/Amplify, platform.gracechurch.example): a plain sign-in
 * stand-in for the app's web view. Its pages call the app's JavaScript bridge
 * (window.androidInterface.unityMessageHandler) with the platform's answer as JSON text:
 *   GET  login?device_name=...          sign-in page; its form posts to
 *   POST login (username, password)     a seed person of crm.json (login or mail, and "password")
 *                                       -> {"user", "session": {"token": their "unityToken"},
 *                                       "current_organization"} (giving.json "platform"), else 401
 *   GET  profile/edit?token=...         profile page of the signed-in person; its form posts to
 *   POST profile/edit (token, first_name, last_name, email, phone)  -> the same answer as login
 *   POST profile/delete (token)         ends the session (the request log keeps the request)
 *                                       -> {"account_deletion_requested": true}
 *   DELETE api/logout/{token}           (Authorization: Bearer token) ends the session
 *   GET  images/{file}                  the image of the seed data's images/ that the seed names
 * Form bodies are application/x-www-form-urlencoded. Profile changes stay in this stand-in.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PlatformRoutes extends Routes {

    private static final String LOGIN_PAGE = """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width"><title>Sign in</title></head>
            <body>
            <h1>Sign in to Grace Church</h1>
            <form id="form">
              <input name="username" placeholder="Email or username">
              <input name="password" type="password" placeholder="Password">
              <button>Sign in</button>
            </form>
            <p id="error"></p>
            %s
            </body></html>
            """;
    private static final String PROFILE_PAGE = """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width"><title>Profile</title></head>
            <body>
            <h1>Your profile</h1>
            <form id="form" action="edit">
              <input type="hidden" name="token" value="%s">
              <input name="first_name" value="%s">
              <input name="last_name" value="%s">
              <input name="email" value="%s">
              <input name="phone" value="%s">
              <button>Save</button>
            </form>
            <form id="delete" action="delete">
              <input type="hidden" name="token" value="%1$s">
              <button>Delete my account</button>
            </form>
            <p id="error"></p>
            %s
            </body></html>
            """;
    /** Posts a form to the platform and hands a successful answer to the app's bridge. */
    private static final String BRIDGE_SCRIPT = """
            <script>
            function send(form, path) {
              form.onsubmit = function (event) {
                event.preventDefault();
                fetch(path, {method: 'POST', body: new URLSearchParams(new FormData(form))})
                  .then(function (response) {
                    return response.text().then(function (text) {
                      if (response.ok) window.androidInterface.unityMessageHandler(text);
                      else document.getElementById('error').textContent = JSON.parse(text).error;
                    });
                  });
              };
            }
            %s
            </script>
            """;

    private JsonObject organization;
    /** The platform's people: crm.json persons that have a "unityToken", by that token. */
    private final Map<String, JsonObject> people = new LinkedHashMap<>();
    private final Set<String> sessions = new LinkedHashSet<>();

    public PlatformRoutes() {
        super("platform\\.gracechurch\\.example");
        on("GET", "login", request -> page(LOGIN_PAGE.formatted(
                BRIDGE_SCRIPT.formatted("send(document.getElementById('form'), 'login' + location.search);"))));
        on("POST", "login", this::login);
        on("GET", "profile/edit", this::profilePage);
        on("POST", "profile/edit", this::editProfile);
        on("POST", "profile/delete", this::deleteAccount);
        on("DELETE", "api/logout/{token}", this::logout);
        on("GET", "images/{file}", request -> {
            Response image = StubServer.seedImage("images/" + request.param("file"));
            return image == null ? Response.text(404, "No image " + request.param("file")) : image;
        });
    }

    @Override
    protected void reset() {
        organization = StubServer.seed("giving.json").getAsJsonObject().getAsJsonObject("platform");
        people.clear();
        JsonElement crm = StubServer.seed("crm.json");
        if (crm != null) {
            for (JsonElement person : crm.getAsJsonObject().getAsJsonArray("people")) {
                if (person.getAsJsonObject().has("unityToken")) {
                    people.put(text(person.getAsJsonObject(), "unityToken"), person.getAsJsonObject().deepCopy());
                }
            }
        }
        sessions.clear();
    }

    private Response login(Request request) {
        Map<String, String> form = formFields(request.body());
        String username = form.getOrDefault("username", "");
        for (Map.Entry<String, JsonObject> person : people.entrySet()) {
            JsonObject details = person.getValue();
            boolean named = !username.isEmpty()
                    && (username.equalsIgnoreCase(text(details, "login")) || username.equalsIgnoreCase(text(details, "mail")));
            if (named && !text(details, "password").isEmpty() && text(details, "password").equals(form.get("password"))) {
                sessions.add(person.getKey());
                return Response.json(answer(person.getKey()));
            }
        }
        return Response.json(401, Map.of("error", "The email or password is incorrect."));
    }

    private Response profilePage(Request request) {
        String token = request.query("token");
        if (token == null || !sessions.contains(token)) {
            return new Response(401, "text/html; charset=utf-8", "<p>Please sign in again.</p>", Map.of());
        }
        JsonObject person = people.get(token);
        return page(PROFILE_PAGE.formatted(escape(token), escape(text(person, "fname")), escape(text(person, "lname")),
                escape(text(person, "mail")), escape(text(person, "phoneCell")), BRIDGE_SCRIPT.formatted(
                        "send(document.getElementById('form'), 'edit'); send(document.getElementById('delete'), 'delete');")));
    }

    private Response editProfile(Request request) {
        Map<String, String> form = formFields(request.body());
        String token = form.get("token");
        if (token == null || !sessions.contains(token)) {
            return Response.json(401, Map.of("error", "Please sign in again."));
        }
        JsonObject person = people.get(token);
        Map<String, String> fields = Map.of("first_name", "fname", "last_name", "lname", "email", "mail", "phone", "phoneCell");
        fields.forEach((formName, personName) -> {
            if (form.containsKey(formName)) {
                person.addProperty(personName, form.get(formName));
            }
        });
        return Response.json(answer(token));
    }

    private Response deleteAccount(Request request) {
        String token = formFields(request.body()).get("token");
        if (token == null || !sessions.remove(token)) {
            return Response.json(401, Map.of("error", "Please sign in again."));
        }
        return Response.json(Map.of("account_deletion_requested", true));
    }

    private Response logout(Request request) {
        String token = request.param("token");
        if (!("Bearer " + token).equals(request.header("Authorization"))) {
            return Response.json(401, Map.of("error", "Not signed in."));
        }
        sessions.remove(token);
        return new Response(204, "application/json; charset=utf-8", "", Map.of());
    }

    /** The platform's answer for a signed-in person, as UnityLoginResponse reads it. */
    private Map<String, Object> answer(String token) {
        JsonObject person = people.get(token);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", text(person, "uid"));
        user.put("name", (text(person, "fname") + " " + text(person, "lname")).trim());
        user.put("first_name", text(person, "fname"));
        user.put("last_name", text(person, "lname"));
        user.put("email", text(person, "mail"));
        user.put("phone", text(person, "phoneCell"));
        user.put("avatar_url", null);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("user", user);
        answer.put("session", Map.of("token", token));
        answer.put("current_organization", organization);
        return answer;
    }

    private static Response page(String html) {
        return new Response(200, "text/html; charset=utf-8", html, Map.of());
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** The fields of an application/x-www-form-urlencoded body (first value of each name). */
    static Map<String, String> formFields(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.isEmpty() ? new String[0] : body.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            fields.putIfAbsent(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                    nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }
}
