/*
 * MinistryOne's account deletion (POST v3/account/delete on api.ministryone.example and
 * api.<environment>.ministryone.example), a plain stand-in: it takes a request for a known
 * organization that names at least one account (EasyTithe person, or CRM session and person; the
 * request log keeps it) and answers in MinistryOne's envelope. Nothing is deleted.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AccountDeletionRoutes extends Routes {

    public AccountDeletionRoutes() {
        super("api(\\.[a-z0-9]+)?\\.ministryone\\.example");
        on("POST", "v3/account/delete", this::deleteAccount);
    }

    @Override
    protected void reset() {
    }

    private Response deleteAccount(Request request) {
        JsonElement body = request.json();
        JsonObject deletion = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (!MinistryOneRoutes.SEED_ORG_ID.equals(text(deletion, "OrganizationId"))) {
            return MinistryOneRoutes.error(404, "Unknown organization " + text(deletion, "OrganizationId"));
        }
        boolean easyTithe = !text(deletion, "ETPersonId").isEmpty();
        boolean crm = !text(deletion, "SCCRMSessionId").isEmpty() && !text(deletion, "SCCRMUid").isEmpty();
        if (!easyTithe && !crm) {
            return MinistryOneRoutes.error(400, "No account to delete");
        }
        return MinistryOneRoutes.ok("Your request to delete your account was received.");
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
