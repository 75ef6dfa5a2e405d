/*
 * Main tabbed screen. It builds an AHBottomNavigation bar from the sorted project-config menu,
 * puts a More tab in the last slot when the menu has more than the tab limit, and shows the module
 * fragment for the selected item. The action-bar profile, messages and check-in entries each come
 * as paired or tripled menu items, and a variant (plain, badged, checked, live) is shown by making
 * only that item visible. EventBus events, received between onStart and onStop, refresh the
 * streaming badge, the check-in badge and the tabs. onStart compares the login state saved after
 * setup with the current one and rebuilds the navigation if it changed.
 */
package com.norrevex.genesisapp.navigation.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.messages.MessageListActivity;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.models.Events;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.navigation.GenesisNavigationActivityKt;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinState;
import com.norrevex.genesisapp.sccrm.qrcode.QRCodeActivity;
import com.norrevex.genesisapp.streaming.Stream;

import java.util.ArrayList;
import java.util.List;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.pages.ContentType;
import mb.android.kits.sccrm.checkin.CheckedinManager;
import mb.android.kits.sccrm.service.QrCodeService;
import mb.android.kits.sccrm.session.entities.SccrmSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabbedNavigationActivity extends GenesisNavigationActivityKt {

    /**
     * These fixed titles are set on every check-in action item.
     */
    public static final String CHECKIN_MENU_ITEM_TITLE = "Checkin";
    public static final String MESSAGES_MENU_ITEM_TITLE = "Messages";

    /**
     * Login state saved at the end of setupLayoutAndNav, which onStart compares with the current
     * state.
     */
    private boolean loggedIn = false;

    private final Config config = Config.INSTANCE;

    /**
     * Null until setupTabsNavigation looks it up, so the show and hide methods check it first.
     */
    AHBottomNavigation mBottomNavigation;
    /**
     * Set in onCreateOptionsMenu. It can still be null before the options menu exists, so the
     * badge setters check it.
     */
    Menu upperMenu;
    /**
     * Tab index that gets the live-stream badge, where -1 means no tab.
     */
    private int discoverPosition = -1;
    /**
     * Tab index of the Sermons module, or -1 if no tab has it.
     */
    private int sermonPosition = -1;

    public void hideBottomNavigation() {
        if (mBottomNavigation!=null)
            mBottomNavigation.setVisibility(View.GONE);
    }

    public void showBottomNavigation()
    {
        if(mBottomNavigation!=null)
            mBottomNavigation.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed_navigation);

        //hide the bottom navigation while fragments are on the back stack
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if(mBottomNavigation==null)
                return;
            // For example, pushing one fragment makes the count 1 and hides the bar, and popping
            // back to 0 shows it again.
            mBottomNavigation.setVisibility(getSupportFragmentManager().getBackStackEntryCount()>0 ? View.GONE : View.VISIBLE);
        });

            String additionalTitle = null;
        mb.android.kits.kmm.shared.config.menu.Menu.MenuItem currentMenuItem = ProjectConfigPagesExtKt.getMenuItemByPageIdOrNull(Config.INSTANCE.getProjectConfig(), ConfigKt.getCurrentMenuId());
        // Falls back to Config's current menu item when the id has no page. The title read below
        // needs that fallback to be non-null.
        if (currentMenuItem == null) {
            currentMenuItem = config.getCurrentMenuItem();
        }
        additionalTitle = currentMenuItem.getTitle();
        setupToolbarWithTitle(additionalTitle, false);

        demoAppSetup();
        setupLayoutAndNav();
    }

    /**
     * Tabs are built before the module fragment is shown. upperMenu may still be null here, and
     * then both badge setters do nothing.
     */
    private void setupLayoutAndNav() {
        configureToolbar(true, false);
        showBottomNavigation();
        setupTabsNavigation(); // will show the tabs
        showFragmentForCurrentModule(getIntent(), false); // will show the fragment for the current module
        setMenuMessageBadge(upperMenu);
        setMenuCheckinBadge(upperMenu);
        loggedIn = isLoggedIn();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        syncSession();
        //this will happen if user is changed state before render
        if (loggedIn != isLoggedIn()) {
            setupLayoutAndNav();
            // setupLayoutAndNav has just refreshed loggedIn, so this test uses the new state:
            // after a logout, the first menu position is selected.
            if (!loggedIn) updateCurrentMenuToPosition(0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so events stop while the activity is not
        // visible.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStreamStatusUpdateEvent(Events.StreamStatusUpdate event) {
        // Stream status changes add or clear the live badge on discoverPosition.
        addOrRemoveStreamingBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckinStatusUpdateEvent(Events.CheckinStatusUpdate event) {
        if (upperMenu != null) {
            setMenuCheckinBadge(upperMenu);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusUpdateEvent(Events.LoginStateUpdate event) {
        // The tab bar is rebuilt because its items come from a menu filtered by keepPeople().
        setupTabsNavigation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that events and tab taps can update the action-item badges later.
        upperMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tabbed_navigation, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The profile item shows the profile title when either the legacy session or SCCRM is
        // logged in, and the sign-in title otherwise.
        int profileTitle = (mSession.isLoggedIn() || sccrmIsLoggedIn()) ? R.string.action_profile : R.string.sign_in_title;
        // A light theme gets the dark icon variants, and a dark theme gets the light ones.
        int profileDrawable = config.getThemeColors().isLightTheme() ? R.drawable.account_icon_dark : R.drawable.account_icon;
        menu.findItem(R.id.action_view_profile).setTitle(profileTitle).setIcon(profileDrawable);

        int messageDrawable = config.getThemeColors().isLightTheme() ? R.drawable.msg_icon_black : R.drawable.msg_icon_white;
        menu.findItem(R.id.action_view_messages).setTitle(MESSAGES_MENU_ITEM_TITLE).setIcon(messageDrawable);

        // Both message variants are styled here, and setMenuMessageBadge then makes exactly one of
        // them visible.
        int messageDrawableBadge = config.getThemeColors().isLightTheme() ? R.drawable.msg_icon_black_badge : R.drawable.msg_icon_white_badge;
        menu.findItem(R.id.action_view_messages_badge).setTitle(MESSAGES_MENU_ITEM_TITLE).setIcon(messageDrawableBadge);

        // Icons are set first, then the badge setters choose which variant of each item is
        // visible.
        setCheckinIcon(menu);
        setMenuMessageBadge(menu);
        setMenuCheckinBadge(menu);
        return true;
    }

    private void setCheckinIcon(Menu menu){
        //Checkin Menu
        if(!config.getProjectConfig().getSettings().getApp().getChmsCheckInEnabled()){
            // When check-in is disabled, all three check-in variants are hidden and the icon setup
            // is skipped.
            menu.findItem(R.id.action_view_checkin_checked).setVisible(false);
            menu.findItem(R.id.action_view_checkin).setVisible(false);
            menu.findItem(R.id.action_view_checkin_live).setVisible(false);
            return;
        }

        int checkinDrawable = config.getThemeColors().isLightTheme() ? R.drawable.check_in_icon_black : R.drawable.check_in_icon_white;
        menu.findItem(R.id.action_view_checkin).setTitle(CHECKIN_MENU_ITEM_TITLE).setIcon(checkinDrawable);

        int checkinDrawableChecked = config.getThemeColors().isLightTheme() ? R.drawable.check_in_icon_black_checked : R.drawable.check_in_icon_white_checked;
        menu.findItem(R.id.action_view_checkin_checked).setTitle(CHECKIN_MENU_ITEM_TITLE).setIcon(checkinDrawableChecked);

        int checkinDrawableBadge = config.getThemeColors().isLightTheme() ? R.drawable.check_in_icon_black_badge : R.drawable.check_in_icon_white_badge;
        menu.findItem(R.id.action_view_checkin_live).setTitle(CHECKIN_MENU_ITEM_TITLE).setIcon(checkinDrawableBadge);
        setMenuCheckinBadge(menu);
    }

    private void setMenuMessageBadge(Menu menu) {
        if (menu != null) {
            // Shows the badged messages item when there are unread messages and the plain item
            // otherwise, so exactly one is visible.
            if (KitUtils.hasUnreadMessages(this)) {
                menu.findItem(R.id.action_view_messages_badge).setVisible(true);
                menu.findItem(R.id.action_view_messages).setVisible(false);
            } else {
                menu.findItem(R.id.action_view_messages_badge).setVisible(false);
                menu.findItem(R.id.action_view_messages).setVisible(true);
            }
        }
    }

    private void setMenuCheckinBadge(Menu menu) {
        if(menu == null){
            return;
        }
        // When check-in is disabled, the items stay hidden as setCheckinIcon left them.
        if(!config.getProjectConfig().getSettings().getApp().getChmsCheckInEnabled()){
            return;
        }

        // Order of precedence: checked-in people, then a live check-in, then plain. For example, a
        // live check-in with someone already checked in shows the checked icon.
        if (CheckedinManager.INSTANCE.hasSuccessfulCheckedInPeople()) {
            Log.d(TAG, "setMenuCheckinBadge: ACTIVE");
            menu.findItem(R.id.action_view_checkin_checked).setVisible(true);
            menu.findItem(R.id.action_view_checkin).setVisible(false);
            menu.findItem(R.id.action_view_checkin_live).setVisible(false);
        } else if (CheckinState.getInstance().isLive()) {
            Log.d(TAG, "setMenuCheckinBadge: LIVE");
            menu.findItem(R.id.action_view_checkin_checked).setVisible(false);
            menu.findItem(R.id.action_view_checkin).setVisible(false);
            menu.findItem(R.id.action_view_checkin_live).setVisible(true);
        } else {
            Log.d(TAG, "setMenuCheckinBadge: BLANK");
            menu.findItem(R.id.action_view_checkin_checked).setVisible(false);
            menu.findItem(R.id.action_view_checkin).setVisible(true);
            menu.findItem(R.id.action_view_checkin_live).setVisible(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_view_profile) {
            sccrmSettings = SccrmSettings.Companion.load(this);

            //Check if the user is logged in either by the legacy or Unity Sign In.
            boolean isLoggedIn = unityLoggedIn() || (sccrmActive() && sccrmIsLoggedIn()) || (!sccrmActive() && mSession.isLoggedIn());
            // For example, if Unity is not logged in and SCCRM is active but not logged in,
            // sign-in is shown whatever the legacy session says.
            if (isLoggedIn) {
                showProfileView();
            } else {
                showSignInView(false, false);
            }

            return true;
        }
        // All three check-in variants lead to the same handler.
        if(id == R.id.action_view_checkin || id == R.id.action_view_checkin_checked || id == R.id.action_view_checkin_live){
            checkinClicked();
            return true;
        }
        if(id == R.id.action_view_messages || id == R.id.action_view_messages_badge){
            Intent intent = new Intent(this, MessageListActivity.class);
            startActivity(intent);
            return true;
        }
        // Ids not handled here go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * When check-in is live, it starts if SCCRM is logged in and otherwise opens sign-in. When
     * offline, stored check-ins are still processed. Failing that, a QR code stored within the
     * time limit is shown, or else a not-active message.
     */
    protected void checkinClicked(){
        if (CheckinState.getInstance().isLive()) {
            boolean isLoggedIn = sccrmIsLoggedIn();
            if (isLoggedIn) {
                startCheckIn(false);
            } else {
                showSignInView(true, false);
            }
        } else {
            //CHECK-IN IS OFFLINE
            if(CheckedinManager.INSTANCE.getStoredCheckins() != null && CheckedinManager.INSTANCE.getStoredCheckins().getCheckins().size() > 0){
                //CHECK-IN IS OFFLINE but still has checkins to process
                startCheckIn(false);
                return;
            }

            if (new QrCodeService().hasStoredCodeWithinTimeLimit()) {
                showQRCode();
            } else {
                showCheckInNotActive();
            }
        }
    }

    protected void showQRCode() {
        Intent intent = new Intent(this, QRCodeActivity.class);
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // With no back stack, a registered consumer may take the press, otherwise an exit
        // confirmation appears. With one entry, the toolbar is reset, the entry is popped and the
        // bar is shown again. With more entries, the press only pops.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            // The empty branch means the consumer handled the press.
            if (backPressedConsumer != null && backPressedConsumer.consumeBackPress(count)) {
            } else {
                showExitConfirmation();
            }
        } else if (count == 1) {
            configureToolbar(true, false);
            super.onBackPressed();
            showBottomNavigation();
        } else {
            super.onBackPressed();
        }
    }

    private void setupTabsNavigation() {

        ThemeColors themeColors = config.getThemeColors();
        mBottomNavigation = findViewById(R.id.bottomNavigationBar);
        mBottomNavigation.setVisibility(View.VISIBLE);
        // All items are removed first, so a rebuild from events or onStart does not add duplicate
        // tabs.
        mBottomNavigation.removeAllItems();

        List<AHBottomNavigationItem> items = new ArrayList<>();
        List<mb.android.kits.kmm.shared.config.menu.Menu.MenuItem> menu = config.getSortedMenuWithoutUnknownItems(keepPeople());
        // More is only added when the menu has more items than the tab limit. The loop still fills
        // at most MAX_SIZE_TAB_MENU slots, and the slot at LAST_TAB_MENU_ITEM_POSITION becomes
        // More.
        boolean moreTabEnabled = menu.size() > Constants.MAX_SIZE_TAB_MENU;

        for (int i = 0; i < menu.size() && i < Constants.MAX_SIZE_TAB_MENU; i++) {
            if (i == Constants.LAST_TAB_MENU_ITEM_POSITION && moreTabEnabled) {//display the more tab only on the last position
               //add more tab
                items.add(new AHBottomNavigationItem("More", getDrawable(R.drawable.ic_more_horiz_grey), themeColors.getToolbarBackgroundColor()));
            } else {
                mb.android.kits.kmm.shared.config.menu.Menu.MenuItem menuItem = menu.get(i);
                // A Discover Events or Discover Sermons tab records its index for the live badge.
                // If several match, the last one wins.
                if (ProjectConfigPagesExtKt.getModuleTypeByPageIdOrNull(config.getProjectConfig(), menuItem.getPageId()) instanceof ContentType.DiscoverEvents || ProjectConfigPagesExtKt.getModuleTypeByPageIdOrNull(config.getProjectConfig(), menuItem.getPageId()) instanceof ContentType.DiscoverSermons) {
                    discoverPosition = i;
                }
                if (ProjectConfigPagesExtKt.getModuleTypeByPageIdOrNull(config.getProjectConfig(), menuItem.getPageId()) instanceof ContentType.Sermons) {
                    sermonPosition = i;
                }
                items.add(new AHBottomNavigationItem(menuItem.getTitle(), ContextCompat.getDrawable(this, KitUtils.getResourceId(menuItem.getIcon())), themeColors.getToolbarBackgroundColor()));
            }
        }
        mBottomNavigation.addItems(items);
        mBottomNavigation.setBehaviorTranslationEnabled(false);

        mBottomNavigation.setAccentColor(themeColors.getActionColor());
        mBottomNavigation.setColoredModeColors(themeColors.getActionColor(), themeColors.getMenuIconColor());
        mBottomNavigation.setForceTint(true);
        mBottomNavigation.setTranslucentNavigationEnabled(false);
        mBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        mBottomNavigation.setColored(true);
        mBottomNavigation.setSelectedBackgroundVisible(false);
        mBottomNavigation.setTitleTextSizeInSp(14, 12);
        mBottomNavigation.setDefaultBackgroundColor(themeColors.getBackgroundColorForSecondaryButton());
        mBottomNavigation.setBackgroundColor(themeColors.getBackgroundColorForSecondaryButton());
        // indexOf gives -1 when the current item is not in the filtered menu. Indices past the
        // last tab position are clamped onto it, so an item at a later position selects the More
        // slot.
        int indexActive = menu.indexOf(Config.INSTANCE.getCurrentMenuItem());
        indexActive = indexActive > Constants.LAST_TAB_MENU_ITEM_POSITION ? Constants.LAST_TAB_MENU_ITEM_POSITION : indexActive;
        mBottomNavigation.setCurrentItem(indexActive);
        if(sermonPosition == 0){
            //discover was removed, make live badge show on sermon
            discoverPosition = 0;
        }
        // With no Discover tab, the badge moves to the Sermons tab, or stays -1 when neither tab
        // exists.
        if(discoverPosition == -1){
            discoverPosition = sermonPosition;
        }
        addOrRemoveStreamingBadge();


        // Badges are refreshed on every tap. The More tab reopens the More list even when it is
        // reselected. Other tabs ignore a reselect, and otherwise update the current menu and show
        // its module.
        mBottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            setMenuCheckinBadge(upperMenu);
            setMenuMessageBadge(upperMenu);
            if (isClickOnMoreTab(position, moreTabEnabled)) {
                configureToolbar(true, false);
                showBottomNavigation();
                showMoreFragment();
                hideSoftKeyboard();
                return true;
            }
            if (wasSelected) {
                return true;
            }
            configureToolbar(true, false);
            showBottomNavigation();
            updateCurrentMenuToPosition(position);
            showFragmentForCurrentModule(); // display the related module
            hideSoftKeyboard();
            return true;
        });
    }

    /**
     * Looks for the page id in the unfiltered project-config menu, ignoring case. The match index
     * is capped at the last tab, and passing false selects the tab without running the tab
     * listener, so no fragment is shown. When nothing matches, the selection stays as it was.
     */
    public void setSelectedTab(String pageId){
        List<mb.android.kits.kmm.shared.config.menu.Menu.MenuItem> menuItems = Config.INSTANCE.getProjectConfig().getMenu().getMenuItems();
        for (int i = 0; i< menuItems.size(); i++){
            if(menuItems.get(i).getPageId().equalsIgnoreCase(pageId)){
                this.mBottomNavigation.setCurrentItem(Math.min(i, mBottomNavigation.getItemsCount() - 1), false);
                break;
            }
        }
    }

    /**
     * Called with a position from the More list. It runs the same steps as a normal tab selection,
     * without resetting the toolbar or the bar.
     */
    public void onItemClickedOnMore(int position){
        updateCurrentMenuToPosition(position);
        showFragmentForCurrentModule(); // display the related module
        hideSoftKeyboard();
    }

    private boolean isClickOnMoreTab(int position, boolean moreTabEnabled){
        return position  == Constants.LAST_TAB_MENU_ITEM_POSITION && moreTabEnabled;
    }

    /**
     * A notification with a single space shows a red dot without a number. Empty text clears the
     * badge in AHBottomNavigation, so the dot goes away when streaming stops.
     */
    private void addOrRemoveStreamingBadge() {
        if (discoverPosition > -1 && Stream.INSTANCE.getLiveAndEnabled()) {
            AHNotification notification = new AHNotification.Builder()
                    .setText(" ")
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.live_red))
                    .build();
            if (mBottomNavigation != null) {
                mBottomNavigation.setNotification(notification, discoverPosition);
            }
        } else if (discoverPosition > -1) {
            AHNotification notification = new AHNotification.Builder()
                    .setText("")
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.live_red))
                    .build();
            if (mBottomNavigation != null) {
                mBottomNavigation.setNotification(notification, discoverPosition);
            }
        }

    }
}
