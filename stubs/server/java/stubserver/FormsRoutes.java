/*
 * The forms (FMS) API of the server stand-in (Environment fmsBaseUrl: forms.ministryone.example and
 * forms.<environment>.ministryone.example, under api/v1/). Answers carry the kit's envelope
 * {"success": ..., "data": ...}. Seed: forms.json (clients with the FMS user named by the app's
 * "mb2 <fmsToken>:<fmsUserId>" token, the people who sign in, funds, discount codes, forms and
 * submissions). Forms are filtered, sorted and taken as forms/list asks; a submitted form is stored
 * with its values under the submitting person and the options it used lose one place; attachments
 * are kept. Card and bank payments on a form go to a plain billing stand-in that records the
 * payment and charges nothing. Sign-in: givingintegration login (and token) takes the username and
 * password of a giving account (GivingRoutes.account, one store for both; its forms person, with the
 * account's personId, is made on its first sign-in); loginBySccrmSession and token take a CRM session
 * (or a giving token, through the platform session it was handed for) and sign in the forms person
 * whose sccrmUid is the CRM person's. The submission's mb3 signature is not checked.
 * The form's web page (viewForm.aspx?formId&source&embedsource&themecolors[&fms-token], the page the
 * app's FormFragment shows) is an HTML form of the form's fields; posting it stores a submission as
 * forms/{formId} does, under the person whose session the fms-token is (anonymous without one), and
 * answers a page that calls the app's androidInterface.formCompleted(). Gifts made on forms are read
 * by the giving history stand-ins through giftsOfCrmPerson(uid).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class FormsRoutes extends Routes {

    private static final String API = "api/v1/";

    private JsonArray clients;
    private JsonArray people;
    private JsonArray funds;
    private JsonArray discounts;
    private JsonArray forms;
    private JsonArray submissions;
    /** Person id by session token handed out at sign-in. */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** Uploaded attachments: formId, file name, size and the url handed back. */
    private final List<JsonObject> attachments = new ArrayList<>();
    /** The instance that serves, for the other backends of its server (giving history). */
    private static FormsRoutes serving;

    public FormsRoutes() {
        super("forms(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("GET", API + "forms/list", this::listForms);
        on("GET", API + "forms/getclient/{formId}/{requestId}", this::getForm);
        on("POST", API + "forms/{formId}", this::submit);
        on("POST", API + "upload/{formId}/attachment", this::upload);
        on("GET", API + "givingintegration/funds", this::listFunds);
        on("GET", API + "discounts/{code}/{formId}", this::discount);
        on("GET", API + "submissions/{personId}", this::listSubmissions);
        on("POST", API + "givingintegration/login", this::login);
        on("POST", API + "givingintegration/loginBySccrmSession", this::loginBySccrmSession);
        on("POST", API + "givingintegration/token", this::token);
        on("POST", API + "givingintegration/resetPassword", this::resetPassword);
        on("GET", "viewForm.aspx", this::formPage);
        on("POST", "viewForm.aspx", this::submitFormPage);
        serving = this;
    }

    @Override
    protected void reset() {
        JsonObject seed = StubServer.seed("forms.json").getAsJsonObject();
        clients = seed.getAsJsonArray("clients");
        people = seed.getAsJsonArray("people");
        funds = seed.getAsJsonArray("funds");
        discounts = seed.getAsJsonArray("discounts");
        forms = seed.getAsJsonArray("forms");
        submissions = seed.getAsJsonArray("submissions");
        sessions.clear();
        attachments.clear();
    }

    public static Response ok(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("success", true);
        envelope.put("data", data);
        return Response.json(envelope);
    }

    public static Response error(int status, String message) {
        return Response.json(status, Map.of("success", false, "errorMessage", message));
    }

    // ------------------ Forms ------------------

    /**
     * The client's forms, filtered by isSubmittable, isCurrentEvent and categories, sorted by
     * eventDate (undated last), cut to take, each cut to the asked properties.
     */
    private Response listForms(Request request) {
        String clientId = clientOf(request);
        if (clientId == null) {
            return error(401, "Unknown FMS token");
        }
        Instant now = Instant.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : forms) {
            JsonObject form = element.getAsJsonObject();
            if (!clientId.equals(string(form, "clientId"))) continue;
            if ("true".equals(request.query("isSubmittable")) && !isSubmittable(form, now)) continue;
            if ("true".equals(request.query("isCurrentEvent")) && eventDate(form) != null && eventDate(form).isBefore(now)) continue;
            if (request.query("categories") != null && !hasCategory(form, request.query("categories"))) continue;
            found.add(form);
        }
        if (request.query("sort") != null && request.query("sort").startsWith("eventDate")) {
            Comparator<JsonObject> byDate = Comparator.comparing(FormsRoutes::eventDate,
                    Comparator.nullsLast(Comparator.naturalOrder()));
            found.sort(request.query("sort").endsWith("desc") ? byDate.reversed() : byDate);
        }
        if (request.query("take") != null) {
            found = found.subList(0, Math.min(found.size(), Integer.parseInt(request.query("take"))));
        }
        JsonArray data = new JsonArray();
        for (JsonObject form : found) {
            data.add(request.query("properties") == null ? withoutToken(form) : only(form, request.query("properties").split(",")));
        }
        return ok(data);
    }

    private Response getForm(Request request) {
        String clientId = clientOf(request);
        if (clientId == null) {
            return error(401, "Unknown FMS token");
        }
        JsonObject form = form(request.param("formId"));
        if (form == null || !clientId.equals(string(form, "clientId"))) {
            return error(404, "No form " + request.param("formId"));
        }
        return ok(form);
    }

    /**
     * Stores the form-encoded answers as a submission of the person named by givingUserId (or
     * user:personId); each value is filed under the field its key names.
     */
    private Response submit(Request request) {
        JsonObject form = form(request.param("formId"));
        if (form == null) {
            return error(404, "No form " + request.param("formId"));
        }
        if (!isSubmittable(form, Instant.now()) || form.has("isDraft") && form.get("isDraft").getAsBoolean()) {
            return error(400, "This form is not taking submissions");
        }
        Map<String, String> answers = formBody(request.body());
        String sessionToken = answers.get("user:sessionToken");
        if (sessionToken != null && !sessions.containsKey(sessionToken)) {
            return error(401, "Your session has expired");
        }

        JsonArray values = new JsonArray();
        List<JsonObject> usedOptions = new ArrayList<>();
        for (Map.Entry<String, String> answer : answers.entrySet()) {
            JsonObject field = fieldForKey(form, answer.getKey());
            if (field == null) continue;
            JsonObject value = new JsonObject();
            value.addProperty("key", answer.getKey());
            value.addProperty("value", answer.getValue());
            value.addProperty("fieldId", string(field, "id"));
            values.add(value);
            usedOptions.addAll(optionsChosen(field, answer.getKey(), answer.getValue()));
        }
        if (values.isEmpty()) {
            return error(400, "The submission has no answers");
        }
        for (JsonObject option : usedOptions) {
            if (option.has("quantity") && option.get("quantity").getAsInt() <= 0) {
                return error(400, string(option, option.has("itemValue") ? "itemValue" : "name") + " is full");
            }
        }
        for (JsonObject option : usedOptions) {
            if (option.has("quantity")) {
                option.addProperty("quantity", option.get("quantity").getAsInt() - 1);
            }
        }

        String personId = answers.containsKey("givingUserId") ? answers.get("givingUserId") : answers.get("user:personId");
        String submissionId = UUID.randomUUID().toString();
        double total = answers.containsKey("payment:totalAmount") ? Double.parseDouble(answers.get("payment:totalAmount")) : 0;
        JsonObject submission = new JsonObject();
        submission.addProperty("id", submissionId);
        submission.addProperty("formId", string(form, "id"));
        if (personId != null) {
            submission.addProperty("givingUserId", Long.parseLong(personId));
        }
        submission.addProperty("createdAt", format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Date()));
        submission.addProperty("isRead", false);
        submission.add("submissionValues", values);
        submission.add("form", withoutToken(form));
        submission.addProperty("totalAmount", total);
        JsonArray payments = new JsonArray();
        String paymentMethod = answers.get("payment:sec:paymentMethodId");
        if (total > 0 && paymentMethod != null) {
            payments.add(charge(submissionId, total, paymentMethod));
        }
        submission.add("payments", payments);
        submission.addProperty("isPaymentSuccessful", !payments.isEmpty());
        submission.addProperty("paymentDisplay", payments.isEmpty() ? "No payment" : "Paid " + total);
        submissions.add(submission);
        form.addProperty("hasSubmissions", true);
        return ok(Map.of("id", submissionId));
    }

    /**
     * The plain billing stand-in: records an approved payment for the amount, charges nothing and
     * keeps no card or account number.
     */
    private static JsonObject charge(String submissionId, double amount, String paymentMethod) {
        JsonObject result = new JsonObject();
        result.addProperty("result", "Approved");
        result.addProperty("resultMessage", "Recorded by the billing stand-in (" + paymentMethod + "); nothing was charged");
        result.addProperty("orderId", "order-" + UUID.randomUUID());
        JsonObject payment = new JsonObject();
        payment.addProperty("id", UUID.randomUUID().toString());
        payment.addProperty("submissionId", submissionId);
        payment.addProperty("createdAt", format("yyyy-MM-dd'T'HH:mm:ss.SSS", new Date()));
        payment.addProperty("isPaymentSuccessful", true);
        payment.addProperty("isDonation", false);
        payment.addProperty("paymentAmount", amount);
        payment.addProperty("paymentMethod", paymentMethod);
        payment.add("paymentResponseJson", result);
        return payment;
    }

    private Response upload(Request request) {
        JsonObject form = form(request.param("formId"));
        String fileName = request.header("X-FILENAME");
        if (form == null || fileName == null) {
            return error(400, "A form and an X-FILENAME are required");
        }
        String attachmentId = UUID.randomUUID().toString();
        String url = "https://" + request.host() + "/" + API + "upload/" + request.param("formId") + "/attachment/"
                + attachmentId + "/" + fileName;
        JsonObject attachment = new JsonObject();
        attachment.addProperty("formId", request.param("formId"));
        attachment.addProperty("fileName", fileName);
        attachment.addProperty("size", request.body().length());
        attachment.addProperty("url", url);
        attachments.add(attachment);
        return ok(Map.of("url", url));
    }

    // ------------------ The form's web page ------------------

    private Response formPage(Request request) {
        JsonObject form = form(String.valueOf(request.query("formId")));
        if (form == null) {
            return html(404, "Form not found", "<p>There is no form " + escape(request.query("formId")) + ".</p>");
        }
        String token = request.query("fms-token");
        StringBuilder page = new StringBuilder();
        if (form.has("description")) {
            page.append("<p>").append(escape(string(form, "description"))).append("</p>\n");
        }
        page.append("<form method=\"post\" action=\"viewForm.aspx?formId=").append(escape(string(form, "id")))
                .append(token == null ? "" : "&amp;fms-token=" + escape(token)).append("\">\n");
        for (JsonElement element : form.getAsJsonArray("fields")) {
            page.append(fieldHtml(element.getAsJsonObject(), string(form, "clientId"))).append("\n");
        }
        if (form.has("isPaymentEnabled") && form.get("isPaymentEnabled").getAsBoolean()) {
            page.append("<label>Pay with <select name=\"payment:sec:paymentMethodId\"><option value=\"card\">Card</option>"
                    + "<option value=\"bank\">Bank account</option></select></label>\n");
        }
        page.append("<button type=\"submit\">").append(escape(form.has("submitButtonText")
                ? string(form, "submitButtonText") : "Submit")).append("</button>\n</form>");
        return html(200, string(form, "name"), page.toString());
    }

    private String fieldHtml(JsonObject field, String clientId) {
        String id = escape(string(field, "id"));
        String label = escape(field.has("name") ? string(field, "name") : "");
        String required = field.has("required") && field.get("required").getAsBoolean() ? " required" : "";
        StringBuilder html = new StringBuilder();
        switch (String.valueOf(string(field, "type"))) {
            case "section" -> html.append("<h2>").append(escape(string(field, "content"))).append("</h2>");
            case "person-name" -> html.append("<label>").append(label).append(" <input name=\"").append(id)
                    .append(":person-name:firstName\" placeholder=\"First\"").append(required).append("> <input name=\"").append(id)
                    .append(":person-name:lastName\" placeholder=\"Last\"").append(required).append("></label>");
            case "memo" -> html.append("<label>").append(label).append(" <textarea name=\"").append(id).append("\"")
                    .append(required).append("></textarea></label>");
            case "radio", "dropdown" -> {
                html.append("<label>").append(label).append(" <select name=\"").append(id).append("\"").append(required).append(">");
                for (JsonElement option : field.getAsJsonArray("options")) {
                    String value = escape(string(option.getAsJsonObject(), "itemValue"));
                    html.append("<option value=\"").append(value).append("\">").append(value).append("</option>");
                }
                html.append("</select></label>");
            }
            case "checkbox" -> {
                html.append("<fieldset><legend>").append(label).append("</legend>");
                for (JsonElement option : field.getAsJsonArray("options")) {
                    String value = escape(string(option.getAsJsonObject(), "itemValue"));
                    html.append("<label><input type=\"checkbox\" name=\"").append(id).append("_").append(value)
                            .append("\" value=\"true\"> ").append(value).append("</label>");
                }
                html.append("</fieldset>");
            }
            case "payment-list" -> {
                html.append("<fieldset><legend>").append(label).append("</legend>");
                for (JsonElement element : field.getAsJsonArray("items")) {
                    JsonObject item = element.getAsJsonObject();
                    html.append("<label><input type=\"radio\" name=\"payment:items:").append(id).append("\" value=\"")
                            .append(escape(string(item, "name"))).append("\"").append(required).append("> ")
                            .append(escape(string(item, "name"))).append(" ").append(string(item, "amount")).append("</label>");
                }
                html.append("</fieldset>");
            }
            case "fund-dropdown" -> {
                html.append("<label>").append(label).append(" <select name=\"").append(id).append("\"").append(required).append(">");
                for (JsonElement element : funds) {
                    JsonObject fund = element.getAsJsonObject();
                    if (clientId.equals(string(fund, "clientId")) && fund.get("active").getAsBoolean() && fundVisible(field, fund)) {
                        html.append("<option value=\"").append(string(fund, "id")).append("\">")
                                .append(escape(string(fund, "name"))).append("</option>");
                    }
                }
                html.append("</select></label> <label>Amount <input type=\"number\" step=\"0.01\" name=\"payment:totalAmount\"")
                        .append(required).append("></label>");
            }
            default -> html.append("<label>").append(label).append(" <input name=\"").append(id).append("\"")
                    .append(required).append("></label>");
        }
        return "<p>" + html + "</p>";
    }

    private static boolean fundVisible(JsonObject field, JsonObject fund) {
        if (!field.has("fundDropdownOptions") || !field.getAsJsonObject("fundDropdownOptions").has("visible")) {
            return true;
        }
        return field.getAsJsonObject("fundDropdownOptions").getAsJsonArray("visible").contains(fund.get("id"));
    }

    /**
     * The page's post: the answers go in as a submission of forms/{formId}, under the person whose
     * session the fms-token is, with the chosen payment items' total when no amount was typed.
     */
    private Response submitFormPage(Request request) {
        String formId = String.valueOf(request.query("formId"));
        JsonObject form = form(formId);
        if (form == null) {
            return html(404, "Form not found", "<p>There is no form " + escape(formId) + ".</p>");
        }
        StringBuilder body = new StringBuilder(request.body());
        String token = request.query("fms-token");
        if (token != null) {
            if (!sessions.containsKey(token)) {
                return html(401, string(form, "name"), "<p>Your session has expired. Please sign in again.</p>");
            }
            body.append("&givingUserId=").append(sessions.get(token));
        }
        Map<String, String> answers = formBody(request.body());
        if (!answers.containsKey("payment:totalAmount")) {
            double total = 0;
            for (Map.Entry<String, String> answer : answers.entrySet()) {
                JsonObject field = fieldForKey(form, answer.getKey());
                if (field != null && "payment-list".equals(string(field, "type"))) {
                    for (JsonObject item : optionsChosen(field, answer.getKey(), answer.getValue())) {
                        total += item.get("amount").getAsDouble();
                    }
                }
            }
            if (total > 0) {
                body.append("&payment%3AtotalAmount=").append(total);
            }
        }
        Response stored = submit(new Request(request.method(), request.host(), request.path(), Map.of("formId", formId),
                request.query(), request.headers(), body.toString()));
        if (stored.status() != 200) {
            JsonObject error = JsonParser.parseString(stored.body()).getAsJsonObject();
            return html(stored.status(), string(form, "name"), "<p>" + escape(string(error, "errorMessage")) + "</p>");
        }
        String message = form.has("successMessage") ? string(form, "successMessage") : "Thank you! Your form was submitted.";
        return html(200, string(form, "name"), "<p>" + escape(message) + "</p>\n"
                + "<script>if (window.androidInterface) { androidInterface.formCompleted(); }</script>");
    }

    private static Response html(int status, String title, String content) {
        return new Response(status, "text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(title) + "</title></head>\n"
                + "<body>\n<h1>" + escape(title) + "</h1>\n" + content + "\n</body></html>\n", Map.of());
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    // ------------------ Gifts made on forms ------------------

    /**
     * The gifts made on forms by the forms person that the CRM person uid gives as (people[].sccrmUid),
     * one per recorded payment, newest first, in the CRM's gift form: id, amount ("25.00"), date
     * (yyyy-MM-dd) and time (HH:mm) in UTC, method, transactionId, fee, note (the form's name) and
     * category {id, name} (the fund given to, else the form). Empty when nothing serves yet.
     */
    public static List<JsonObject> giftsOfCrmPerson(int uid) {
        List<JsonObject> gifts = new ArrayList<>();
        if (serving == null) {
            return gifts;
        }
        for (JsonElement personElement : serving.people) {
            JsonObject person = personElement.getAsJsonObject();
            if (!person.has("sccrmUid") || person.get("sccrmUid").getAsInt() != uid) continue;
            for (JsonElement element : serving.submissions) {
                JsonObject submission = element.getAsJsonObject();
                if (!submission.has("givingUserId") || submission.get("givingUserId").getAsInt() != person.get("personId").getAsInt()) continue;
                for (JsonElement paymentElement : submission.getAsJsonArray("payments")) {
                    gifts.add(serving.gift(submission, paymentElement.getAsJsonObject()));
                }
            }
        }
        gifts.sort(Comparator.comparing((JsonObject gift) -> string(gift, "date") + string(gift, "time")).reversed());
        return gifts;
    }

    private JsonObject gift(JsonObject submission, JsonObject payment) {
        JsonObject form = submission.getAsJsonObject("form");
        JsonObject category = new JsonObject();
        category.addProperty("id", Integer.parseInt(string(form, "id")));
        category.addProperty("name", string(form, "name"));
        for (JsonElement element : submission.getAsJsonArray("submissionValues")) {
            JsonObject value = element.getAsJsonObject();
            JsonObject field = fieldForKey(form, string(value, "key"));
            if (field != null && "fund-dropdown".equals(string(field, "type"))) {
                for (JsonElement fund : funds) {
                    if (string(value, "value").equals(string(fund.getAsJsonObject(), "id"))) {
                        category.addProperty("id", fund.getAsJsonObject().get("id").getAsInt());
                        category.addProperty("name", string(fund.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        String createdAt = string(payment, "createdAt");
        JsonObject result = payment.getAsJsonObject("paymentResponseJson");
        JsonObject gift = new JsonObject();
        gift.addProperty("id", Math.abs(string(payment, "id").hashCode()));
        gift.addProperty("amount", String.format(Locale.US, "%.2f", payment.get("paymentAmount").getAsDouble()));
        gift.addProperty("date", createdAt.substring(0, 10));
        gift.addProperty("time", createdAt.substring(11, 16));
        gift.addProperty("method", string(payment, "paymentMethod"));
        gift.addProperty("transactionId", string(result, "orderId"));
        gift.addProperty("fee", "0.00");
        gift.addProperty("note", string(form, "name"));
        gift.add("category", category);
        return gift;
    }

    // ------------------ Funds, discounts, submissions ------------------

    private Response listFunds(Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement fund : funds) {
            if (String.valueOf(request.query("clientId")).equals(string(fund.getAsJsonObject(), "clientId"))) {
                found.add(fund);
            }
        }
        return ok(found);
    }

    private Response discount(Request request) {
        for (JsonElement element : discounts) {
            JsonObject discount = element.getAsJsonObject();
            if (request.param("formId").equals(string(discount, "formId"))
                    && request.param("code").equalsIgnoreCase(string(discount, "code"))) {
                return ok(discount);
            }
        }
        return error(404, "Unknown discount code");
    }

    /**
     * The person's submissions, newest first.
     */
    private Response listSubmissions(Request request) {
        if (clientOf(request) == null) {
            return error(401, "Unknown FMS token");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : submissions) {
            JsonObject submission = element.getAsJsonObject();
            if (submission.has("givingUserId") && request.param("personId").equals(submission.get("givingUserId").getAsString())) {
                found.add(submission);
            }
        }
        found.sort(Comparator.comparing((JsonObject submission) -> string(submission, "createdAt")).reversed());
        return ok(found);
    }

    // ------------------ Sign-in ------------------

    private Response login(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        JsonObject person = personWithCredentials(body);
        if (person == null) {
            return error(401, "The username or password is incorrect");
        }
        JsonObject data = new JsonObject();
        data.addProperty("personId", person.get("personId").getAsInt());
        data.addProperty("sessionToken", newSession(person));
        data.add("paymentMethods", new JsonArray());
        return ok(data);
    }

    /**
     * The client's forms person of the CRM person signed in with the session.
     */
    private Response loginBySccrmSession(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        JsonObject person = personOfCrmPerson(string(body, "ClientId"), SccrmRoutes.uidSignedInBy(string(body, "SccrmSessionId")));
        if (person == null) {
            return error(401, "No person for this session");
        }
        JsonObject data = new JsonObject();
        for (String member : new String[]{"firstName", "lastName", "email", "address", "zipCode", "churchId"}) {
            data.add(member, person.get(member));
        }
        data.addProperty("personId", person.get("personId").getAsInt());
        data.addProperty("sessionToken", newSession(person));
        data.add("paymentMethods", new JsonArray());
        return ok(data);
    }

    private Response token(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        // A CRM session, or a giving session (SessionToken, handed out by the giving sign-in stand-in
        // for a platform session), stands for the CRM person's forms person, as loginBySccrmSession.
        String session = body.has("SessionToken") ? GivingRoutes.unityTokenOf(string(body, "SessionToken")) : string(body, "SccrmSessionId");
        JsonObject person = body.has("SccrmSessionId") || body.has("SessionToken")
                ? personOfCrmPerson(string(body, "clientID"), SccrmRoutes.uidSignedInBy(session)) : personWithCredentials(body);
        if (person == null) {
            return error(401, "The username or password is incorrect");
        }
        return ok(Map.of("token", newSession(person)));
    }

    private Response resetPassword(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        for (JsonElement element : people) {
            JsonObject person = element.getAsJsonObject();
            if (String.valueOf(string(body, "username")).equalsIgnoreCase(string(person, "email"))) {
                return ok(Map.of("success", true, "message", "A reset link was sent to " + string(person, "email")));
            }
        }
        return ok(Map.of("success", false, "error", "No account uses " + string(body, "username")));
    }

    private String newSession(JsonObject person) {
        String token = "session-" + UUID.randomUUID();
        sessions.put(token, person.get("personId").getAsInt());
        return token;
    }

    /** The client's forms person of the giving account with these credentials, made on its first sign-in. */
    private JsonObject personWithCredentials(JsonObject body) {
        JsonObject account = GivingRoutes.account(string(body, "username"), string(body, "password"));
        if (account == null || !account.has("personId") || !isClient(string(body, "clientID"))) {
            return null;
        }
        for (JsonElement element : people) {
            JsonObject person = element.getAsJsonObject();
            if (person.get("personId").equals(account.get("personId")) && string(body, "clientID").equals(string(person, "clientId"))) {
                return person;
            }
        }
        JsonObject person = new JsonObject();
        person.add("personId", account.get("personId"));
        person.addProperty("clientId", string(body, "clientID"));
        person.add("firstName", account.get("fname"));
        person.add("lastName", account.get("lname"));
        person.add("email", account.get("username"));
        person.add("address", account.get("addr"));
        person.add("zipCode", account.get("zip"));
        people.add(person);
        return person;
    }

    private boolean isClient(String clientId) {
        for (JsonElement client : clients) {
            if (string(client.getAsJsonObject(), "clientId").equals(clientId)) {
                return true;
            }
        }
        return false;
    }

    /** The client's forms person whose sccrmUid is uid, or null. */
    private JsonObject personOfCrmPerson(String clientId, Integer uid) {
        for (JsonElement element : people) {
            JsonObject person = element.getAsJsonObject();
            if (uid != null && String.valueOf(clientId).equals(string(person, "clientId"))
                    && person.has("sccrmUid") && person.get("sccrmUid").getAsInt() == uid) {
                return person;
            }
        }
        return null;
    }

    /** The highest personId of the forms people, which the giving accounts share. */
    public static int lastPersonId() {
        int last = 0;
        for (JsonElement person : serving == null ? new JsonArray() : serving.people) {
            last = Math.max(last, person.getAsJsonObject().get("personId").getAsInt());
        }
        return last;
    }

    // ------------------ Helpers ------------------

    /**
     * The client whose FMS user the "mb2 <fmsToken>:<fmsUserId>" authorization names, when the
     * token is the one of the host's environment ("fms-token-prod" on forms.ministryone.example).
     */
    private String clientOf(Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null || !authorization.startsWith("mb2 ") || !authorization.contains(":")) {
            return null;
        }
        String[] tokenAndUser = authorization.substring(4).split(":", 2);
        String[] labels = request.host().split("\\.");
        String environment = labels.length > 3 ? labels[1] : "prod";
        if (!tokenAndUser[0].equals("fms-token-" + environment)) {
            return null;
        }
        for (JsonElement client : clients) {
            if (tokenAndUser[1].equals(string(client.getAsJsonObject(), "fmsUserId"))) {
                return string(client.getAsJsonObject(), "clientId");
            }
        }
        return null;
    }

    private JsonObject form(String formId) {
        for (JsonElement form : forms) {
            if (formId.equals(string(form.getAsJsonObject(), "id"))) {
                return form.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The field a submitted key belongs to: the field whose id the key is or starts with
     * (followed by ':' or '_'), after a "payment:items:" prefix or a "<fieldsetId>:<n>:" prefix
     * that names a fieldset's child.
     */
    private static JsonObject fieldForKey(JsonObject form, String key) {
        JsonArray fields = form.getAsJsonArray("fields");
        String rest = key.startsWith("payment:items:") ? key.substring("payment:items:".length()) : key;
        for (JsonElement element : fields) {
            JsonObject field = element.getAsJsonObject();
            String prefix = string(field, "id") + ":";
            if (field.has("fields") && rest.startsWith(prefix) && rest.indexOf(':', prefix.length()) > 0) {
                JsonObject child = fieldNamed(field.getAsJsonArray("fields"), rest.substring(rest.indexOf(':', prefix.length()) + 1));
                if (child != null) {
                    return child;
                }
            }
        }
        return fieldNamed(fields, rest);
    }

    private static JsonObject fieldNamed(JsonArray fields, String key) {
        JsonObject best = null;
        for (JsonElement element : fields) {
            JsonObject field = element.getAsJsonObject();
            String id = string(field, "id");
            boolean matches = key.equals(id) || key.startsWith(id + ":") || key.startsWith(id + "_");
            if (matches && (best == null || id.length() > string(best, "id").length())) {
                best = field;
            }
        }
        return best;
    }

    /**
     * The options or payment items an answer picks: a radio or dropdown value, or a checkbox key
     * "<fieldId>_<value>" / "<fieldId>:<name>".
     */
    private static List<JsonObject> optionsChosen(JsonObject field, String key, String value) {
        List<JsonObject> chosen = new ArrayList<>();
        String id = string(field, "id");
        String picked = key.equals(id) || key.equals("payment:items:" + id) ? value
                : key.startsWith(id + "_") ? key.substring(id.length() + 1)
                : key.startsWith("payment:items:" + id + ":") ? key.substring(("payment:items:" + id + ":").length()) : null;
        for (String list : new String[]{"options", "items"}) {
            if (picked == null || !field.has(list)) continue;
            for (JsonElement element : field.getAsJsonArray(list)) {
                JsonObject option = element.getAsJsonObject();
                if (picked.equals(string(option, "itemValue")) || picked.equals(string(option, "name"))) {
                    chosen.add(option);
                }
            }
        }
        return chosen;
    }

    private static boolean isSubmittable(JsonObject form, Instant now) {
        boolean active = !form.has("isActive") || form.get("isActive").getAsBoolean();
        boolean isPublic = !form.has("isPublic") || form.get("isPublic").getAsBoolean();
        boolean draft = form.has("isDraft") && form.get("isDraft").getAsBoolean();
        boolean started = !form.has("submissionStartUtc") || !Instant.parse(string(form, "submissionStartUtc")).isAfter(now);
        boolean ended = form.has("submissionEndUtc") && Instant.parse(string(form, "submissionEndUtc")).isBefore(now);
        return active && isPublic && !draft && started && !ended;
    }

    private static Instant eventDate(JsonObject form) {
        return form.has("eventDate") ? Instant.parse(string(form, "eventDate")) : null;
    }

    private static boolean hasCategory(JsonObject form, String category) {
        return form.has("categories") && form.getAsJsonArray("categories").contains(new JsonPrimitive(category));
    }

    private static JsonObject only(JsonObject form, String[] properties) {
        JsonObject projected = new JsonObject();
        for (String property : properties) {
            if (form.has(property)) {
                projected.add(property, form.get(property));
            }
        }
        return projected;
    }

    private static JsonObject withoutToken(JsonObject form) {
        JsonObject copy = form.deepCopy();
        copy.remove("token");
        return copy;
    }

    private static Map<String, String> formBody(String body) {
        Map<String, String> answers = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] nameAndValue = pair.split("=", 2);
            answers.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                    nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
        }
        return answers;
    }

    private static String string(JsonObject object, String member) {
        return object.has(member) && !object.get(member).isJsonNull() ? object.get(member).getAsString() : null;
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
