package com.norrevex.genesisapp.navigation.grid;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.NavigationUtil;
import com.norrevex.genesisapp.messages.MessageListActivity;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.navigation.GenesisNavigationActivityKt;
import com.norrevex.genesisapp.navigation.MenuHelper;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinState;
import com.norrevex.genesisapp.sccrm.qrcode.QRCodeActivity;
import com.norrevex.genesisapp.shared.TabbedFormsFragment;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.streaming.StreamingService;

import java.util.List;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.menu.Menu;
import mb.android.kits.sccrm.checkin.CheckedinManager;
import mb.android.kits.sccrm.service.QrCodeService;

import org.greenrobot.eventbus.EventBus;

public class TiledNavigationActivity extends GenesisNavigationActivityKt implements MenuItemsGridFragment.OnMenuItemsClickListener {
    private final Config config = Config.INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiled_navigation);

        Menu.MenuItem currentMenuItem = ProjectConfigPagesExtKt.getMenuItemByPageIdOrNull(Config.INSTANCE.getProjectConfig(), ConfigKt.getCurrentMenuId());
        if (currentMenuItem == null) {
            currentMenuItem = config.getCurrentMenuItem();
        }
        setupToolbarWithTitle(currentMenuItem.getTitle(), false);

        demoAppSetup();
        EventBus.getDefault().register(this);

        if (NavigationUtil.getNavigateToMessages(this)) {
            NavigationUtil.setNavigateToMessages(this, false);
            showMenuFragment(true);
        } else if (NavigationUtil.GO_BACK_TO_MENU) {
            showMenuFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backPressedConsumer != null && backPressedConsumer.consumeBackPress(backStackCount)) {
            return;
        }
        if (backStackCount == 0) { // No previous fragment
            showExitConfirmation();
        } else if (backStackCount == 1) {
            configureToolbar(false, false);
            super.onBackPressed();
            mCurrentFragment = getSupportFragmentManager().findFragmentByTag(MenuItemsGridFragment.TAG);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tiled_navigation, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {

        // Light themes use the dark grid icon.
        int icon = R.drawable.grid_icon;

        if (config.getThemeColors().isLightTheme()) {
            icon = R.drawable.grid_icon_dark;
        }
        menu.findItem(R.id.action_view_menu).setIcon(icon);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_view_menu) {
            if (!Stream.INSTANCE.getMute()) {
                // Start the streaming service unless the stream is muted.
                StreamingService.StartSteamService(this);
            }
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showMenuFragment() {
        showMenuFragment(false);
    }

    private void showMenuFragment(boolean gotoMessagesView) {
        MenuItemsGridFragment menuItemsGridFragment = MenuItemsGridFragment.newInstance(
                config.getProjectConfig().getSettings().getApp().getOrganizationName(),
                config.getProjectConfig().getSettings().getApp().getLogoURL()
        );
        navigateToFragment(menuItemsGridFragment, MenuItemsGridFragment.TAG, false);
        if (gotoMessagesView) {
            showMessagesView();
        }
    }

    @Override
    public void onMenuItemClicked(int itemPosition) {
        boolean shouldShowPeopleModule = MenuHelper.INSTANCE.shouldShowPeopleModule();
        boolean checkinEnabled = config.getProjectConfig().getSettings().getApp().getChmsCheckInEnabled();
        List<Menu.MenuItem> allMenuItems = config.getSortedMenuWithModules(shouldShowPeopleModule);
        int menuItemCount = allMenuItems.size();
        List<Menu.MenuItem> menuItemsWithoutUnknownItems = config.getSortedMenuWithoutUnknownItems(shouldShowPeopleModule);
        int extraUnknownItemsCount = menuItemCount - menuItemsWithoutUnknownItems.size();
        int menuWithoutUnknowns = menuItemCount - extraUnknownItemsCount;

        if (itemPosition < menuWithoutUnknowns) {
            // Show the modules based on the list without unknowns.
            updateCurrentMenuToPosition(itemPosition);
            showFragmentForCurrentModule();
            configureToolbar(true, (mCurrentFragment instanceof TabbedFormsFragment));
        } else if (itemPosition + 1 == menuItemCount) {
            // The last item is the message item.
            showMessagesView();
        } else if (checkinEnabled && itemPosition == menuWithoutUnknowns) {
            CheckinState checkinState = CheckinState.getInstance();
            if (checkinState.isLive()) {
                boolean loggedIn = sccrmIsLoggedIn();
                if (loggedIn) {
                    startCheckIn(false);
                } else {
                    showSignInView(true, false);
                }
            } else {
                if (CheckedinManager.INSTANCE.getStoredCheckins() != null && CheckedinManager.INSTANCE.getStoredCheckins().getCheckins().size() > 0) {
                    startCheckIn(false);
                } else {
                    QrCodeService qrCodeService = new QrCodeService();
                    if (qrCodeService.hasStoredCodeWithinTimeLimit()) {
                        showQRCode();
                    } else {
                        showCheckInNotActive();
                    }
                }
            }
        } else {
            if (unityLoggedIn() || ((sccrmActive() && sccrmIsLoggedIn()) || (!sccrmActive() && mSession.isLoggedIn()))) {
                showProfileView();
            } else {
                showSignInView(false, false);
            }
        }
    }

    protected void showQRCode() {
        Intent checkinIntent = new Intent(this, QRCodeActivity.class);
        overridePendingTransition(0, 0);
        startActivity(checkinIntent);
    }

    public void showMessagesView() {
        Intent messageIntent = new Intent(this, MessageListActivity.class);
        startActivity(messageIntent);
    }
}
