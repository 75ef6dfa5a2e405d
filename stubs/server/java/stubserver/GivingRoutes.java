/*
 * The giving backends of the server stand-in: a plain billing stand-in that keeps the payment
 * methods it is given, lists recurring gifts and history, and charges nothing. Seeded from
 * giving.json "donors"; a donor's "paymentMethods", "recurring" and "history" are in the app's
 * PaymentMethod and Gift JSON forms. Stored card and account numbers keep their last four digits.
 *
 * Giving API (Environment givingApiUrl: giving.ministryone.example, giving.<env>.ministryone.example),
 * every call with header appId (giving.json "appId"):
 *   POST SSO/MobileLogin (header sessionId: a donor's Unity session "unityToken") -> {userToken, expires,
 *        givingChurchId, success}; the other calls send that userToken as header userToken (401 without)
 *   POST SSO/Logout; GET Donor/PaymentMethods, Donor/Recurring, Donor/HistoryList;
 *   POST PaymentMethods/Card|Bank, PUT PaymentMethods/Card|Bank/{id}, DELETE PaymentMethods/Remove/{id}.
 * EasyTithe (Environment easyTitheBaseUrl: easytithe.ministryone.example, ...), form bodies; a donor
 * signs in with "username" and "password", or with the password "#!SessionId!#<CRM session>" and
 * their "personid" (the person the forms stand-in gives that session):
 *   account/LoginWithPin, account/create, account/nativeEditPersonMethod, account/churchInfo,
 *   account/getBudgets, account/paymentList, account/native(Add|AddACH|Edit|EditACH|Remove)PaymentMethod,
 *   account/getRecurring, account/historyList.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Keeps in-memory donor accounts for two giving backends that share the same donor objects, so a
 * card added through one backend shows up in the other. reset reloads giving.json and deep-copies
 * its donors, which keeps the seed itself unchanged; it clears handed-out tokens and starts new
 * payment ids above the highest seeded one. Giving API routes pass through giving, which checks
 * appId, then signedIn, which finds the donor by userToken. EasyTithe routes pass through
 * easyTithe, which finds the donor from form credentials or a session password plus personid. The
 * static serving field lets other backends look up accounts and sessions here.
 */
public class GivingRoutes extends Routes {

    private static final String SESSION_PREFIX = "#!SessionId!#";

    private JsonObject seed;
    private JsonArray donors;
    /** Giving user tokens handed out by SSO/MobileLogin -> donor. */
    private final Map<String, JsonObject> userTokens = new LinkedHashMap<>();
    private int nextPaymentId;
    /** The instance that serves, for the other backends of its server (the forms sign-in). */
    private static GivingRoutes serving;

    public GivingRoutes() {
        super("(giving|easytithe)(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("POST", "SSO/MobileLogin", giving(this::mobileLogin));
        on("POST", "SSO/Logout", signedIn((request, donor) -> {
            userTokens.remove(request.header("userToken"));
            return Response.json(Map.of());
        }));
        on("GET", "Donor/PaymentMethods", signedIn((request, donor) -> Response.json(donor.get("paymentMethods"))));
        on("GET", "Donor/Recurring", signedIn((request, donor) -> Response.json(donor.get("recurring"))));
        on("GET", "Donor/HistoryList", signedIn((request, donor) -> Response.json(history(donor))));
        on("POST", "PaymentMethods/Card", signedIn((request, donor) -> keepCard(donor, null, request.json().getAsJsonObject())));
        on("PUT", "PaymentMethods/Card/{id}", signedIn((request, donor) ->
                keepCard(donor, method(donor, request.param("id")), request.json().getAsJsonObject())));
        on("POST", "PaymentMethods/Bank", signedIn((request, donor) -> keepBank(donor, null, request.json().getAsJsonObject())));
        on("PUT", "PaymentMethods/Bank/{id}", signedIn((request, donor) ->
                keepBank(donor, method(donor, request.param("id")), request.json().getAsJsonObject())));
        on("DELETE", "PaymentMethods/Remove/{id}", signedIn((request, donor) -> {
            boolean removed = remove(donor, request.param("id"));
            return Response.json(removed ? 200 : 404, Map.of("success", removed,
                    "message", removed ? "Payment method removed" : "No such payment method"));
        }));

        on("POST", "account/LoginWithPin", request -> easyTitheLogin(formFields(request)));
        on("POST", "account/create", request -> createAccount(formFields(request)));
        on("POST", "account/churchInfo", request ->
                seed.get("givingChurchId").getAsString().equals(formFields(request).get("churchid"))
                        ? Response.json(seed.get("church")) : Response.json(Map.of()));
        on("POST", "account/getBudgets", request -> Response.json(seed.get("budgets")));
        on("POST", "account/nativeEditPersonMethod", easyTithe(this::editPerson));
        on("POST", "account/paymentList", easyTithe((form, donor) -> Response.json(donor.get("paymentMethods"))));
        on("POST", "account/getRecurring", easyTithe((form, donor) -> Response.json(donor.get("recurring"))));
        on("POST", "account/historyList", easyTithe((form, donor) -> Response.json(donor.get("history"))));
        on("POST", "account/nativeAddPaymentMethod", easyTithe((form, donor) -> created(keepCard(donor, null, card(form)))));
        on("POST", "account/nativeAddACHPaymentMethod", easyTithe((form, donor) -> created(keepBank(donor, null, bank(form)))));
        on("POST", "account/nativeEditPaymentMethod", easyTithe((form, donor) ->
                updated(keepCard(donor, method(donor, form.get("paymentId")), card(form)))));
        on("POST", "account/nativeEditACHPaymentMethod", easyTithe((form, donor) ->
                updated(keepBank(donor, method(donor, form.get("paymentId")), bank(form)))));
        on("POST", "account/nativeRemovePaymentMethod", easyTithe((form, donor) -> remove(donor, form.get("paymentId"))
                ? Response.json(Map.of("removed", true))
                : Response.json(Map.of("removed", false, "errorMessage", "No such payment method"))));
        serving = this;
    }

    @Override
    protected void reset() {
        seed = StubServer.seed("giving.json").getAsJsonObject();
        donors = seed.getAsJsonArray("donors").deepCopy();
        userTokens.clear();
        nextPaymentId = 1;
        for (JsonElement donor : donors) {
            for (JsonElement method : donor.getAsJsonObject().getAsJsonArray("paymentMethods")) {
                nextPaymentId = Math.max(nextPaymentId, method.getAsJsonObject().get("paymentId").getAsInt() + 1);
            }
        }
    }

    /** The account (donor) with this username and password, or null: the forms sign-in's accounts too. */
    public static JsonObject account(String username, String password) {
        return serving == null ? null : serving.donorWithCredentials(username, password);
    }

    private JsonObject donorWithCredentials(String username, String password) {
        for (JsonElement element : donors) {
            JsonObject donor = element.getAsJsonObject();
            if (!text(donor, "username").isEmpty() && text(donor, "username").equalsIgnoreCase(username)
                    && text(donor, "password").equals(password)) {
                return donor;
            }
        }
        return null;
    }

    /** The platform session ("unityToken") of the donor a giving user token was handed to, or null. */
    public static String unityTokenOf(String userToken) {
        JsonObject donor = serving == null ? null : serving.userTokens.get(userToken);
        return donor == null ? null : text(donor, "unityToken");
    }

    // region giving API

    private Function<Request, Response> giving(Function<Request, Response> handler) {
        return request -> seed.get("appId").getAsString().equals(request.header("appId"))
                ? handler.apply(request) : Response.json(403, Map.of("success", false, "message", "Unknown appId"));
    }

    private Function<Request, Response> signedIn(BiFunction<Request, JsonObject, Response> handler) {
        return giving(request -> {
            JsonObject donor = userTokens.get(String.valueOf(request.header("userToken")));
            return donor == null ? Response.json(401, Map.of("success", false, "message", "Please sign in again"))
                    : handler.apply(request, donor);
        });
    }

    private Response mobileLogin(Request request) {
        for (JsonElement donor : donors) {
            if (donor.getAsJsonObject().has("unityToken")
                    && text(donor.getAsJsonObject(), "unityToken").equals(request.header("sessionId"))) {
                String userToken = "giving-token-" + (userTokens.size() + 1);
                userTokens.put(userToken, donor.getAsJsonObject());
                return Response.json(Map.of("userToken", userToken, "success", true, "message", "",
                        "givingChurchId", seed.get("givingChurchId").getAsInt(),
                        "expires", OffsetDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)));
            }
        }
        return Response.json(401, Map.of("success", false, "message", "No giving account for this session"));
    }

    /**
     * The gifts made on forms, newest first, by the forms person of the CRM person whose platform
     * session the donor's "unityToken" is (as FormsRoutes.token finds the person who gives on the Give
     * tab's forms), in the Gift form (amount, budget: the fund, comment: the form, createdDate,
     * datestamp), then the donor's seed history.
     */
    private static JsonArray history(JsonObject donor) {
        JsonArray history = new JsonArray();
        Integer uid = donor.has("unityToken") ? SccrmRoutes.uidSignedInBy(text(donor, "unityToken")) : null;
        for (JsonObject formGift : uid == null ? List.<JsonObject>of() : FormsRoutes.giftsOfCrmPerson(uid)) {
            JsonObject gift = new JsonObject();
            gift.addProperty("amount", Double.parseDouble(text(formGift, "amount")));
            gift.addProperty("budget", text(formGift.getAsJsonObject("category"), "name"));
            gift.addProperty("comment", text(formGift, "note"));
            gift.addProperty("createdDate", text(formGift, "date"));
            gift.addProperty("datestamp", text(formGift, "date") + "T" + text(formGift, "time") + ":00.000");
            gift.addProperty("cardNumber", "");
            history.add(gift);
        }
        history.addAll(donor.getAsJsonArray("history"));
        return history;
    }

    // endregion

    // region EasyTithe

    private static Map<String, String> formFields(Request request) {
        return PlatformRoutes.formFields(request.body());
    }

    private Function<Request, Response> easyTithe(BiFunction<Map<String, String>, JsonObject, Response> handler) {
        return request -> {
            Map<String, String> form = formFields(request);
            JsonObject donor = easyTitheDonor(form);
            return donor == null ? Response.json(401, Map.of("errorMsg", "The username or password is incorrect"))
                    : handler.apply(form, donor);
        };
    }

    private JsonObject easyTitheDonor(Map<String, String> form) {
        String password = form.getOrDefault("password", "");
        for (JsonElement element : donors) {
            JsonObject donor = element.getAsJsonObject();
            if (password.startsWith(SESSION_PREFIX) && password.length() > SESSION_PREFIX.length()
                    && text(donor, "personId").equals(form.get("personid"))) {
                return donor;
            }
        }
        return donorWithCredentials(form.get("username"), password);
    }

    private Response easyTitheLogin(Map<String, String> form) {
        JsonObject donor = easyTitheDonor(form);
        if (donor == null || password(form).startsWith(SESSION_PREFIX)) {
            return Response.json(Map.of("loggedIn", false, "errorMsg", "The username or password is incorrect"));
        }
        if (!seed.get("givingChurchId").getAsString().equals(form.get("churchid"))) {
            return Response.json(Map.of("loggedIn", false, "errorMsg", "This account does not give to this church"));
        }
        return user(donor);
    }

    private Response createAccount(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        if (email.isEmpty() || password(form).isEmpty()) {
            return Response.json(Map.of("loggedIn", false, "errorMsg", "Email and password are required"));
        }
        if (!password(form).equals(form.get("confirmPassword"))
                || form.containsKey("pin") && !form.get("pin").equals(form.get("confirmPin"))) {
            return Response.json(Map.of("loggedIn", false, "errorMsg", "The confirmation does not match"));
        }
        int personId = FormsRoutes.lastPersonId();
        for (JsonElement element : donors) {
            JsonObject donor = element.getAsJsonObject();
            if (email.equalsIgnoreCase(text(donor, "username"))) {
                return Response.json(Map.of("loggedIn", false, "errorMsg", "An account already uses " + email));
            }
            personId = Math.max(personId, donor.has("personId") ? donor.get("personId").getAsInt() : 0);
        }
        JsonObject donor = new JsonObject();
        donor.addProperty("personId", personId + 1);
        donor.addProperty("username", email);
        donor.addProperty("password", password(form));
        donor.addProperty("pin", form.getOrDefault("pin", ""));
        for (String name : new String[]{"fname", "lname", "addr", "zip"}) {
            donor.addProperty(name, form.getOrDefault(name, ""));
        }
        donor.add("paymentMethods", new JsonArray());
        donor.add("recurring", new JsonArray());
        donor.add("history", new JsonArray());
        donors.add(donor);
        return user(donor);
    }

    private Response editPerson(Map<String, String> form, JsonObject donor) {
        if ("true".equals(form.get("isNewPassword")) && !String.valueOf(form.get("newPassword")).equals(form.get("confirmPassword"))) {
            return Response.json(Map.of("updated", false, "errorMsg", "The new passwords do not match"));
        }
        for (String name : new String[]{"fname", "lname", "addr", "zip", "pin"}) {
            if (form.containsKey(name)) {
                donor.addProperty(name, form.get(name));
            }
        }
        if (form.containsKey("email")) {
            donor.addProperty("username", form.get("email"));
        }
        if ("true".equals(form.get("isNewPassword"))) {
            donor.addProperty("password", form.get("newPassword"));
        }
        return Response.json(Map.of("updated", true));
    }

    /** The EasyTithe login answer: the User fields and loggedIn. */
    private static Response user(JsonObject donor) {
        JsonObject user = new JsonObject();
        user.add("pid", donor.get("personId"));
        for (String name : new String[]{"fname", "lname", "addr", "city", "state", "zip", "pin"}) {
            user.addProperty(name, text(donor, name));
        }
        user.addProperty("cardOnFile", !donor.getAsJsonArray("paymentMethods").isEmpty());
        user.addProperty("loggedIn", true);
        return Response.json(user);
    }

    private static String password(Map<String, String> form) {
        return form.getOrDefault("password", "");
    }

    private static JsonObject card(Map<String, String> form) {
        JsonObject card = new JsonObject();
        if (!"false".equals(form.getOrDefault("newCardInfo", "true"))) {
            card.addProperty("cardNumber", form.get("cardNumber"));
        }
        card.addProperty("expMonth", form.get("expMonth"));
        card.addProperty("expYear", form.get("expYear"));
        return card;
    }

    private static JsonObject bank(Map<String, String> form) {
        JsonObject bank = new JsonObject();
        bank.addProperty("accountNumber", form.get("accountNumber"));
        bank.addProperty("routingNumber", form.get("routingNumber"));
        return bank;
    }

    private static Response created(Response kept) {
        return Response.json(Map.of("created", kept.status() == 200));
    }

    private static Response updated(Response kept) {
        return Response.json(Map.of("updated", kept.status() == 200));
    }

    // endregion

    // region payment methods

    private static JsonObject method(JsonObject donor, String paymentId) {
        for (JsonElement method : donor.getAsJsonArray("paymentMethods")) {
            if (text(method.getAsJsonObject(), "paymentId").equals(paymentId)) {
                return method.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /**
     * Adds a card (method null) or updates one; details as AddCardRequest/UpdateCardRequest name
     * them. A card number needs at least four digits; a masked number sent back is kept as it is.
     */
    private Response keepCard(JsonObject donor, JsonObject method, JsonObject details) {
        if (method != null && !method.has("paymentId")) {
            return Response.json(404, Map.of("message", "No such payment method"));
        }
        String number = text(details, "cardNumber");
        if (method == null && number.replaceAll("\\D", "").length() < 4) {
            return Response.json(400, Map.of("message", "A card number is required"));
        }
        JsonObject kept = method == null ? newMethod(donor, 0) : method;
        if (!number.isEmpty() && !number.contains("*")) {
            kept.addProperty("cardNumber", mask(number));
        }
        kept.addProperty("expMonth", Integer.parseInt(text(details, "expMonth").isEmpty() ? "0" : text(details, "expMonth")));
        kept.addProperty("expYear", Integer.parseInt(text(details, "expYear").isEmpty() ? "0" : text(details, "expYear")));
        if (!text(details, "nameOnCard").isEmpty()) {
            kept.addProperty("methodName", text(details, "nameOnCard"));
        }
        return Response.json(Map.of());
    }

    /** Adds a bank account (method null) or updates one; details as UpdateBankRequest names them. */
    private Response keepBank(JsonObject donor, JsonObject method, JsonObject details) {
        if (method != null && !method.has("paymentId")) {
            return Response.json(404, Map.of("message", "No such payment method"));
        }
        String account = text(details, "accountNumber");
        String routing = text(details, "routingNumber");
        if (method == null && (account.replaceAll("\\D", "").length() < 4 || routing.replaceAll("\\D", "").length() != 9)) {
            return Response.json(400, Map.of("message", "An account number and a nine-digit routing number are required"));
        }
        JsonObject kept = method == null ? newMethod(donor, 1) : method;
        if (!account.isEmpty() && !account.contains("*")) {
            kept.addProperty("cardNumber", mask(account));
        }
        if (!routing.isEmpty() && !routing.contains("*")) {
            kept.addProperty("routingNumber", mask(routing));
        }
        if (!text(details, "bankName").isEmpty()) {
            kept.addProperty("methodName", text(details, "bankName"));
        }
        return Response.json(Map.of());
    }

    private JsonObject newMethod(JsonObject donor, int paymentType) {
        JsonObject method = new JsonObject();
        method.addProperty("paymentId", nextPaymentId++);
        method.addProperty("paymentType", paymentType);
        method.addProperty("cardNumber", "");
        method.addProperty("routingNumber", "");
        method.addProperty("expMonth", 0);
        method.addProperty("expYear", 0);
        method.addProperty("methodName", paymentType == 0 ? "Card" : "Bank account");
        donor.getAsJsonArray("paymentMethods").add(method);
        return method;
    }

    private static boolean remove(JsonObject donor, String paymentId) {
        JsonArray methods = donor.getAsJsonArray("paymentMethods");
        return methods.remove(method(donor, paymentId));
    }

    private static String mask(String number) {
        String digits = number.replaceAll("\\D", "");
        return "*".repeat(Math.max(digits.length() - 4, 0)) + digits.substring(Math.max(digits.length() - 4, 0));
    }

    // endregion

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
