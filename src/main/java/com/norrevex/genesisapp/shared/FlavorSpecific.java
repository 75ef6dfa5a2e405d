package com.norrevex.genesisapp.shared;

import android.content.Context;
import android.content.Intent;

import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.orgSearch.OrgSearchActivity;

/**
 * What differs in the branded flavour: the app starts at OrgSearchActivity, which loads the one
 * church of the brand; resetting the app forgets that church's stored configuration and starts
 * there again.
 */
public class FlavorSpecific {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, OrgSearchActivity.class);
    }

    public static Intent getLaunchForMessagesIntent(Context context) {
        Intent intent = getLaunchIntent(context);
        intent.putExtra(OrgSearchActivity.LAUNCH_FOR_MESSAGES_ARG, true);
        return intent;
    }

    public static void clearAndResetContainerApp(Context context) {
        // The stored config is cleared before the launch, so the restart does not read it.
        ConfigKt.clearSharedPrefsProjectConfig();
        Intent intent = getLaunchIntent(context);
        // NEW_TASK lets this start from the application context, and CLEAR_TASK drops every screen
        // of the current task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void clearAndResetAppFromNonActivityContext() {
        clearAndResetContainerApp(GenesisAppApplication.getInstance());
    }

    /**
     * True when a stored configuration loads; otherwise, if asked, the app is reset.
     */
    public static boolean verifyAppConigState(Context context, boolean resetWhenMissing) {
        // The state from before any reset is returned, so this is false even after a reset has
        // started.
        boolean available = Config.INSTANCE.configAvailable();
        if (!available && resetWhenMissing) {
            clearAndResetContainerApp(context);
        }
        return available;
    }
}
