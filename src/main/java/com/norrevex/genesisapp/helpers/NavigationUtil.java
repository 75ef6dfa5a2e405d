/*
 * Chooses the app's top-level navigation activity and keeps small navigation flags in shared
 * preferences. getStartingMenuIntent maps the configured menu style to one of three navigation
 * activities. overrideMenuStyle writes the chosen activity's canonical class name, or clears it,
 * under key "overrideClass" in a preferences file named "overrideMenuStyle". The four message
 * helpers read and write a boolean flag and a message id in the file named by
 * MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, so each getter returns what its matching
 * setter last stored.
 */
package com.norrevex.genesisapp.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.messages.MessageConstants;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.navigation.drawer.DrawerNavigationActivity;
import com.norrevex.genesisapp.navigation.grid.TiledNavigationActivity;
import com.norrevex.genesisapp.navigation.tabs.TabbedNavigationActivity;

import javax.annotation.Nullable;

import mb.android.kits.kmm.shared.config.model.MenuStyle;

public class NavigationUtil {
    /**
     * Mutable process-wide flag, true at class load; it is not persisted, so a new process starts
     * at true again.
     */
    public static boolean GO_BACK_TO_MENU = true;

    public static Intent getStartingMenuIntent(Context context) {
        Intent intent;

        // Bottom gives the tabbed activity and Tiled the grid one; every other style, SlideOut
        // included, falls to the drawer activity through the default branch.
        switch (Config.INSTANCE.getProjectConfig().getSettings().getAppearance().getMenuStyle().getStyle()) {
            case Bottom:
                intent = new Intent(context, TabbedNavigationActivity.class);
                break;
            case Tiled:
                intent = new Intent(context, TiledNavigationActivity.class);
                break;
            default:
                intent = new Intent(context, DrawerNavigationActivity.class);
                break;
        }

        // If the chosen activity is already on top of its task, Android hands it this intent
        // through onNewIntent instead of stacking a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    /**
     * A null style stores null for the key, which SharedPreferences treats as removing
     * "overrideClass".
     */
    public static void overrideMenuStyle(@Nullable MenuStyle style) {
        SharedPreferences.Editor preferencesEditor = GenesisAppApplication.getInstance().getSharedPreferences("overrideMenuStyle", Context.MODE_PRIVATE).edit();

        Class clazz = null;
        if (style == null) {
            preferencesEditor.putString("overrideClass", null).apply();
        } else {
            // Same style-to-activity mapping as getStartingMenuIntent, except that SlideOut is
            // named explicitly here rather than reached by a default branch.
            switch (style) {
                case Bottom:
                    clazz = TabbedNavigationActivity.class;
                    break;
                case Tiled:
                    clazz = TiledNavigationActivity.class;
                    break;
                case SlideOut:
                    clazz = DrawerNavigationActivity.class;
                    break;
            }

            // For Tiled this stores
            // "com.norrevex.genesisapp.navigation.grid.TiledNavigationActivity"; apply writes to
            // disk in the background.
            preferencesEditor.putString("overrideClass", clazz.getCanonicalName()).apply();
        }
    }

    public static void setNavigateToMessages(Context context, boolean navigate)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putBoolean(MessageConstants.PREF_MESSAGES_NAVIGATE_TO_MESSAGES, navigate);
        // commit writes synchronously on the calling thread, unlike the apply used in
        // overrideMenuStyle.
        sharedPreferencesEditor.commit();
    }

    public static boolean getNavigateToMessages(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);

        // Returns false when the flag has never been set.
        return sharedPreferences.getBoolean(MessageConstants.PREF_MESSAGES_NAVIGATE_TO_MESSAGES, false);
    }

    public static void setMessageId(Context context, String messageId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        // Uses the literal key "MESSAGE_ID_ARG" rather than a MessageConstants key, so
        // getMessageId must use the same literal.
        sharedPreferencesEditor.putString("MESSAGE_ID_ARG", messageId);
        sharedPreferencesEditor.commit();
    }

    @Nullable
    public static String getMessageId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);

        // Null when no id has been stored.
        return sharedPreferences.getString("MESSAGE_ID_ARG", null);
    }
}
