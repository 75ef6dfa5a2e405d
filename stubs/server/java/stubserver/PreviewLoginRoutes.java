/*
 * The preview app's admin sign-in on EasyTithe (easytithe.ministryone.example and its environment
 * hosts) in the server stand-in: a plain sign-in stand-in. account/m1churchlist takes the form
 * fields username and password and answers the admin's EasyTithe church ids from preview.json, or
 * an empty list for any other pair.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class PreviewLoginRoutes extends Routes {

    private JsonObject preview;

    public PreviewLoginRoutes() {
        super("easytithe(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("POST", "account/m1churchlist", this::churchList);
    }

    @Override
    protected void reset() {
        preview = StubServer.seed("preview.json").getAsJsonObject();
    }

    private Response churchList(Request request) {
        Map<String, String> form = PlatformRoutes.formFields(request.body());
        for (JsonElement admin : preview.getAsJsonArray("admins")) {
            JsonObject account = admin.getAsJsonObject();
            if (account.get("username").getAsString().equalsIgnoreCase(String.valueOf(form.get("username")))
                    && account.get("password").getAsString().equals(form.get("password"))) {
                return Response.json(account.get("etChurchIds"));
            }
        }
        return Response.jsonText(200, "[]");
    }
}
