/*
 * Checks that the stored configuration has at least one known menu item before opening a preview
 * or main screen; with none, it shows a dialog whose button closes this activity.
 * startPreviewActivity opens DemoSplashActivity, while startMainActivity picks the navigation
 * activity that matches the configured menu style. Both read Config.INSTANCE when called, so they
 * see whatever configuration is current at that moment.
 */
package com.norrevex.genesisapp.demo.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.navigation.drawer.DrawerNavigationActivity;
import com.norrevex.genesisapp.navigation.grid.TiledNavigationActivity;
import com.norrevex.genesisapp.navigation.tabs.TabbedNavigationActivity;
import com.norrevex.genesisapp.shared.GenesisBaseAnalyticsActivity;

class StartDemoActivity extends GenesisBaseAnalyticsActivity {

    public String SCREEN_NAME = "Load Project Preview";

    /**
     * This holds the same singleton that startMainActivity reads directly.
     */
    private final Config config = Config.INSTANCE;

    //region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //endregion Lifecycle

    //region Functionality

    private boolean validateConfig() {
        // Returns false and shows the no-modules dialog when the sorted menu, with unknown items
        // excluded, is empty.
        boolean success = true;

        if (config.getSortedMenuWithoutUnknownItems(false).size() < 1) {
            handleNoModulesForConfig();
            success = false;
        }

        return success;
    }

    protected void startPreviewActivity() {
        // The screen view is tracked before the check, so it is logged even when the dialog is
        // shown.
        trackScreenView(SCREEN_NAME);

        if (config.getSortedMenuWithoutUnknownItems(false).size() < 1) {
            handleNoModulesForConfig();
        } else {
            Intent intent = new Intent(this, DemoSplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    protected void startMainActivity() {
        if (validateConfig()) {
            // DrawerNavigationActivity stays the target if the menu style matches none of the
            // three cases.
            Intent intent = new Intent(this, DrawerNavigationActivity.class);
            switch (Config.INSTANCE.getProjectConfig().getSettings().getAppearance().getMenuStyle().getStyle()) {
                // SlideOut goes to the drawer, Bottom to tabs and Tiled to the grid screen.
                case SlideOut:
                    intent = new Intent(this, DrawerNavigationActivity.class);
                    break;
                case Bottom:
                    intent = new Intent(this, TabbedNavigationActivity.class);
                    break;
                case Tiled:
                    intent = new Intent(this, TiledNavigationActivity.class);
                    break;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            handleNoModulesForConfig();
        }
    }

    private void handleNoModulesForConfig() {
        // The dialog's only button finishes this activity, and outside taps do not dismiss it.
        new MaterialDialog.Builder(this)
                .backgroundColorRes(android.R.color.white)
                .titleColorRes(android.R.color.darker_gray)
                .contentColorRes(android.R.color.black)
                .positiveColor(Config.INSTANCE.getThemeColors().getActionColor())
                .title(R.string.demo_no_modules_for_preview_code_title)
                .content(R.string.demo_no_modules_for_preview_code_body)
                .positiveText(R.string.ok_button)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        StartDemoActivity.this.finish();
                    }
                })
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * The empty override makes back do nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    //endregion Functionality
}
