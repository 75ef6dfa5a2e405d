/*
 * Hosts the app's main screen behind a side drawer built with the MaterialDrawer library, one
 * drawer entry per configured menu module, and swaps the module fragment when an entry is picked.
 * The drawer is built again from scratch in onResume and whenever an EventBus stream or login
 * update arrives, so live badges and the People entry follow current state. A custom header shows
 * a greeting, a messages icon and a check-in icon, refreshed through updateMenuForUserSession. The
 * stored Bundle is reused on each rebuild, and the header is only refreshed once the drawer
 * exists.
 */
package com.norrevex.genesisapp.navigation.drawer;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.ImageUtils;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.messages.MessageListActivity;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.models.Events;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.navigation.GenesisNavigationActivityKt;
import com.norrevex.genesisapp.navigation.MenuHelper;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinState;
import com.norrevex.genesisapp.sccrm.qrcode.QRCodeActivity;
import com.norrevex.genesisapp.streaming.Stream;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.menu.Menu;
import mb.android.kits.kmm.shared.config.settings.Settings;
import mb.android.kits.sccrm.checkin.CheckedinManager;
import mb.android.kits.sccrm.service.QrCodeService;
import mb.android.kits.sccrm.session.SessionUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawerNavigationActivity extends GenesisNavigationActivityKt {
    /**
     * Shown in the header when no session of any kind is logged in; it is a fixed string rather
     * than a string resource.
     */
    private final String guestSalutation = "Welcome, Guest";
    /**
     * Used as the prefix for save-state log events and as the screen name tracked whenever the
     * drawer opens.
     */
    public String SCREEN_NAME;
    /**
     * Replaced on every rebuild; it is null until the first setupDrawerNavigation call, and
     * setupCustomHeader and onSaveInstanceState check for that.
     */
    private Drawer mDrawer;
    /**
     * Assigned in the same method just before mDrawer, so a non-null value here is the signal
     * callers use to know the drawer header view exists.
     */
    private AccountHeader mDrawerHeader;
    /**
     * Kept so that later rebuilds from onResume or event handlers can hand the same state to the
     * drawer builders.
     */
    private Bundle savedInstanceState;
    private final Config config = Config.INSTANCE;
    /**
     * Theme colours are read once, when the activity is constructed, and used for all tinting
     * below.
     */
    private final ThemeColors appearance = Config.INSTANCE.getThemeColors();

    public DrawerNavigationActivity() {
        SCREEN_NAME = "Drawer Menu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_navigation);

        setupDrawerImageLoader();

        // The title comes from the menu item whose page id matches the current menu id, falling
        // back to the config's current menu item when no page matches.
        Menu.MenuItem menuItem = ProjectConfigPagesExtKt.getMenuItemByPageIdOrNull(Config.INSTANCE.getProjectConfig(), ConfigKt.getCurrentMenuId());
        String title = menuItem != null ? menuItem.getTitle() : config.getCurrentMenuItem().getTitle();

        setupToolbarWithTitle(title, false);

        // The onCreate argument is passed directly here because the field is only assigned on the
        // next line.
        setupDrawerNavigation(toolbar, savedInstanceState);
        this.savedInstanceState = savedInstanceState;

        // Must run after setupDrawerNavigation, since the header views come from the drawer just
        // built.
        setupCustomHeader();
        showFragmentForCurrentModule(getIntent(), false);
        demoAppSetup();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logging.logSaveStateEvent(SCREEN_NAME + "_onRestore");
        super.onRestoreInstanceState(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guards against registering the same subscriber twice if onStart runs again without a
        // matching onStop.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped, no stream, login or check-in events reach this activity; onResume
        // rebuilds the drawer to catch up.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume so that menu changes made while away, such as login state or
        // stream status, appear in the drawer.
        setupDrawerNavigation(toolbar, savedInstanceState);
        setupCustomHeader();
        if (mDrawerHeader != null) {
            updateMenuForUserSession();
        }
        // If the module being shown was removed from the menu, the back stack is cleared and the
        // first module is shown instead.
        if (!currentMenuItemStillExists()) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            updateCurrentMenuToPosition(0);
            showFragmentForCurrentModule();
        }
    }

    /**
     * Walks the sorted menu, including People only when that module is enabled and the user is
     * logged in, and returns true at the first page id equal to the current menu id; an empty menu
     * gives false.
     */
    private boolean currentMenuItemStillExists() {
        List<Menu.MenuItem>menuItemList = Config.INSTANCE.getSortedMenuWithModules(MenuHelper.INSTANCE.shouldShowPeopleModule() && isLoggedIn());
        for (Menu.MenuItem item: menuItemList) {
            if (item.getPageId().equals(ConfigKt.getCurrentMenuId())) {
                return true;
            }
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStreamStatusUpdateEvent(Events.StreamStatusUpdate streamStatusUpdate) {
        Logging.logSaveStateEvent(SCREEN_NAME + "_onStreamStatusUpdateEvent");
        setupDrawerNavigation(toolbar, savedInstanceState);
        setupCustomHeader();
        if (mDrawerHeader != null) {
            updateMenuForUserSession();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusUpdateEvent(Events.LoginStateUpdate loginStateUpdate) {
        Logging.logSaveStateEvent(SCREEN_NAME + "_onLoginStatusUpdateEvent");
        setupDrawerNavigation(toolbar, savedInstanceState);
        setupCustomHeader();
        if (mDrawerHeader != null) {
            updateMenuForUserSession();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckinStatusUpdateEvent(Events.CheckinStatusUpdate event) {
        setupCustomHeader();
        if (mDrawerHeader != null) {
            updateMenuForUserSession();
        }
    }

    private void setupCustomHeader() {
        // Nothing to set up before the first drawer build, because the header view belongs to the
        // drawer.
        if (mDrawer == null) return;

        View customHeader = mDrawer.getHeader();

        TextView signInTextView = customHeader.findViewById(R.id.signInTextView);
        signInTextView.setTextColor(appearance.getActionColor());
        signInTextView.setOnClickListener(v -> {
            // Tapping the greeting opens the profile when any session counts as logged in: a Unity
            // login, an active and logged-in SCCRM session, or the base session when SCCRM is not
            // active; otherwise it opens sign-in.
            if(unityLoggedIn() || (sccrmActive() && sccrmIsLoggedIn()) || (!sccrmActive() && mSession.isLoggedIn())) {
                showProfileView();
            }
            else {
                showSignInView(false, false);
            }
            mDrawer.closeDrawer();
        });

        ImageView messagesImageView = customHeader.findViewById(R.id.messagesIcon);
        messagesImageView.setOnClickListener(v -> navigateToMessages());

        TextView messagesLabelTextView = customHeader.findViewById(R.id.messagesTextView);
        messagesLabelTextView.setOnClickListener(v -> navigateToMessages());

        ImageView churchImage = customHeader.findViewById(R.id.churchImage);
        Settings.App app = config.getProjectConfig().getSettings().getApp();
        // Loads the organisation logo from the project settings, passing the organisation name
        // alongside the logo URL.
        ImageUtils.INSTANCE.loadOrgLogo(churchImage, app.getLogoURL(), app.getOrganizationName(), false, false);
    }

    private void navigateToMessages() {
        Intent intent = new Intent(this, MessageListActivity.class);
        startActivity(intent);
    }

    private void setupDrawerImageLoader() {
        // Registers a global loader so the drawer library fetches any URI images through Picasso,
        // and cancels pending Picasso requests for recycled image views.
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                // This project uses Picasso to load images from URIs
                Picasso.with(imageView.getContext()).load(uri).placeholder(placeholder).into(imageView);
            }

            @Override
            public void cancel(ImageView imageView) {
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
            }
        });
    }

    private void setupDrawerNavigation(Toolbar toolbar, Bundle savedInstanceState) {
        List<IDrawerItem> menuItems = new ArrayList<>();

        // The list is indexed below for the selected item, so it is the unfiltered menu, not the
        // list of drawer items.
        List<Menu.MenuItem> menu = Config.INSTANCE.getSortedMenuWithoutUnknownItems(keepPeople());

        for (int i = 0; i < menu.size(); i++) {
            Menu.MenuItem item = menu.get(i);

            // Skip People if it's disabled
            if (item.getMenuItemType() instanceof Menu.MenuItemType.People) {
                // Only show the people module if it is enabled and the user is logged in
                if (!MenuHelper.INSTANCE.shouldShowPeopleModule() || !isLoggedIn()) {
                    continue;
                }
            }

            // Two separate drawables are loaded from the same icon resource so the normal and
            // selected icons can each carry their own tint.
            Drawable icon = ContextCompat.getDrawable(this, KitUtils.getResourceId(item.getIcon()));

            Drawable selectedIcon = ContextCompat.getDrawable(this, KitUtils.getResourceId(item.getIcon()));
            // Tinting is skipped when either drawable could not be loaded, leaving the item with
            // untinted or missing icons.
            if(icon != null && selectedIcon != null) {
                icon.setColorFilter(appearance.getMenuIconColor(), PorterDuff.Mode.SRC_ATOP);
                selectedIcon.setColorFilter(appearance.getActionColor(), PorterDuff.Mode.SRC_ATOP);
            }

            // A red badge text style is created for each item but only applied when the item gets
            // a live badge.
            BadgeStyle badgeStyle = new BadgeStyle().withTextColor(ContextCompat.getColor(getApplicationContext(), R.color.live_red));

            PrimaryDrawerItem primaryDrawerItem = new PrimaryDrawerItem()
                    .withName(item.getTitle())
                    .withIdentifier(item.getDisplayOrder())
                    .withIcon(icon)
                    .withSelectedIcon(selectedIcon)
                    .withSelectable(true)
                    .withTextColor(appearance.getPrimaryTextColor())
                    .withSelectedBackgroundAnimated(false)
                    .withSelectedColor(appearance.getBackgroundColor())
                    .withSelectedTextColor(appearance.getActionColor());

            // While a stream is both live and enabled, the Discover and Sermons entries each get
            // the same live badge; all other entries get none.
            if (Stream.INSTANCE.isLive() && Stream.INSTANCE.getEnabled()) {
                if (item.getMenuItemType() instanceof Menu.MenuItemType.Discover) {
                    primaryDrawerItem.withBadgeStyle(badgeStyle).withBadge(getString(R.string.live_with_circle));
                } else if (item.getMenuItemType() instanceof Menu.MenuItemType.Sermons) {
                    primaryDrawerItem.withBadgeStyle(badgeStyle).withBadge(getString(R.string.live_with_circle));
                }
            }

            menuItems.add(primaryDrawerItem);
        }

        // Built with the saved state so its selection can be restored; its state is also written
        // out in onSaveInstanceState.
        mDrawerHeader = new AccountHeaderBuilder()
                .withActivity(this)
                .withCompactStyle(false)
                .withProfileImagesClickable(false)
                .withTranslucentStatusBar(true)
                .withSelectionListEnabled(false)
                .withSavedInstance(savedInstanceState)
                .build();

        mDrawer = new DrawerBuilder()
                .withActivity(this)
                .withOnDrawerListener(new Drawer.OnDrawerListener() {
                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // Track the open drawer as a screen view
                        DrawerNavigationActivity.this.trackScreenView(SCREEN_NAME);
                    }
                    @Override
                    public void onDrawerClosed(View drawerView) {
                    }

                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {

                    }
                })
                .withHeader(R.layout.custom_material_drawer_header)
                .withToolbar(toolbar)
                .withTranslucentStatusBar(true)
                .withTranslucentNavigationBar(true)
                .withSliderBackgroundColor(appearance.getToolbarBackgroundColor())
                .withActionBarDrawerToggle(true)
                .withFullscreen(true)
                .withGenerateMiniDrawer(true)
                .withSavedInstance(savedInstanceState)
                .withDrawerItems(menuItems)
                .withSelectedItem(menu.indexOf(Config.INSTANCE.getCurrentMenuItem()))
                .withShowDrawerOnFirstLaunch(true)
                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                    mDrawer.closeDrawer();
                    // Clears every back-stack entry before switching modules, so Back from a new
                    // module never returns into the previous one.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // For example, a tap on the first menu entry arrives as position 1 and selects
                    // module index 0.
                    updateCurrentMenuToPosition(position - 1); // offset for the header item
                    showFragmentForCurrentModule();
                    return true;
                })
                .build();

        // The hamburger arrow is tinted with the text colour only when the drawer created an
        // action bar toggle.
        if (mDrawer.getActionBarDrawerToggle() != null) {
            mDrawer.getActionBarDrawerToggle().getDrawerArrowDrawable()
                    .setColorFilter(appearance.getTextColor(), PorterDuff.Mode.MULTIPLY);
        }
        // Hands the new drawer to the base class, replacing the one from any previous build.
        setDrawer(mDrawer);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logging.logSaveStateEvent(SCREEN_NAME);
        // Both drawer and header state are merged into the outgoing bundle before the superclass
        // saves it; the header is non-null here because it is assigned together with the drawer.
        if (mDrawer != null) {
            //add the values which need to be saved from the drawer to the bundle

            outState = mDrawer.saveInstanceState(outState);

            outState = mDrawerHeader.saveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        //close the drawer first; if the drawer is closed, pop the back stack or confirm exit
        if (mDrawer != null && mDrawer.isDrawerOpen()) {
            mDrawer.closeDrawer();
        } else {
            // With entries on the back stack, the default behaviour pops the latest one; only at
            // the root does the exit flow run.
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            if(backStackCount != 0) {
                super.onBackPressed();
            } else {
                // At the root, an optional consumer may take the back press first, receiving a
                // count of zero; if it declines, the user is asked to confirm leaving.
                if (backPressedConsumer != null && backPressedConsumer.consumeBackPress(backStackCount)) {
                    return;
                }
                showExitConfirmation();
            }
        }
    }

    @Override
    public void syncSession() {
        super.syncSession();
        // The header is only refreshed once the drawer exists, since updateMenuForUserSession
        // reads its header view.
        if (mDrawerHeader != null) {
            updateMenuForUserSession();
        }
    }

    /**
     * Updates the drawer header's greeting and icons for the current user session.
     */
    protected void updateMenuForUserSession() {
        // Assumes the drawer has been built; every caller checks mDrawerHeader first, which is set
        // in the same method as mDrawer.
        View customHeader = mDrawer.getHeader();

        // The base session and Unity login take priority: when either is logged in, the first-name
        // greeting is used; otherwise an SCCRM user gets a display-name greeting and anyone else
        // the guest text.
        if (!(mSession.isLoggedIn()) && !unityLoggedIn()) {
            if (SessionUser.INSTANCE.loggedIn()) {
                updateMenuForSCCRMLoggedInUser(customHeader);
            }
            else {
                updateMenuForGuestUser(customHeader);
            }
        } else {
            updateMenuForLoggedInUser(customHeader);
        }

        setMessagesIcon(customHeader);
        setCheckinIcon(customHeader);
    }

    protected void setCheckinIcon(View customHeader) {
        View.OnClickListener checkinClick = v -> checkinClicked();

        ImageView checkinIcon = customHeader.findViewById(R.id.checkinIcon);

        TextView checkinTextView = customHeader.findViewById(R.id.checkinTextView);

        // The check-in controls are hidden when check-in is off in either the check-in state or
        // the app settings; the click listeners are only attached when they are shown.
        if(!CheckinState.getInstance().isCheckinEnabled() || !config.getProjectConfig().getSettings().getApp().getChmsCheckInEnabled()) {
            checkinIcon.setVisibility(View.GONE);
            checkinTextView.setVisibility(View.GONE);
        } else {
            checkinIcon.setOnClickListener(checkinClick);
            checkinTextView.setOnClickListener(checkinClick);
            int checkinDrawable;

            // Icon choice goes in order: a successful check-in shows the checked icon, otherwise a
            // live check-in shows the badge icon, otherwise the plain icon; light themes use the
            // black variants and dark themes the white ones.
            if(CheckedinManager.INSTANCE.hasSuccessfulCheckedInPeople()) {
                checkinDrawable = appearance.isLightTheme() ? R.drawable.check_in_icon_slidemenu_black_checked : R.drawable.check_in_icon_slidemenu_white_checked;
            } else {
                if(CheckinState.getInstance().isLive()) {
                    checkinDrawable = appearance.isLightTheme() ? R.drawable.check_in_icon_slidemenu_black_badge : R.drawable.check_in_icon_slidemenu_white_badge;
                } else {
                    checkinDrawable = appearance.isLightTheme() ? R.drawable.check_in_icon_slidemenu_black : R.drawable.check_in_icon_slidemenu_white;
                }
            }

            checkinIcon.setImageResource(checkinDrawable);
        }
    }

    protected void checkinClicked() {
        // Always false here, so check-in never starts with a previous QR code from this path.
        boolean showPreviousQrCode = false;

        // A live check-in needs an SCCRM login first, and the sign-in view is opened with its
        // first flag set instead.
        if(CheckinState.getInstance().isLive()) {
            if(sccrmIsLoggedIn()) {
                startCheckIn(showPreviousQrCode);
            } else {
                showSignInView(true, false);
            }
        } else if(CheckedinManager.INSTANCE.getStoredCheckins() != null && CheckedinManager.INSTANCE.getStoredCheckins().getCheckins().size() > 0) {
            startCheckIn(showPreviousQrCode);
        } else {
            QrCodeService qrCodeService = new QrCodeService();
            if(qrCodeService.hasStoredCodeWithinTimeLimit()) {
                showQRCode();
            } else {
                showCheckInNotActive();
            }
        }
    }

    protected void showQRCode() {
        Intent checkinIntent = new Intent(this, QRCodeActivity.class);

        // Disable the activity animation
        overridePendingTransition(0, 0);
        startActivity(checkinIntent);
    }

    protected void setMessagesIcon(View customHeader) {
        ImageView messagesImageView = customHeader.findViewById(R.id.messagesIcon);

        int messagesDrawableFile;

        // Unread messages switch to the badge variant, and the theme picks black icons for light
        // themes and white for dark ones.
        if(KitUtils.hasUnreadMessages(this)) {
            messagesDrawableFile = appearance.isLightTheme() ? R.drawable.msg_icon_black_badge : R.drawable.msg_icon_white_badge;
        } else {
            messagesDrawableFile = appearance.isLightTheme() ? R.drawable.msg_icon_black : R.drawable.msg_icon_white;
        }

        messagesImageView.setImageResource(messagesDrawableFile);
    }

    protected void updateMenuForLoggedInUser(View customHeader) {
        TextView headerTextView = customHeader.findViewById(R.id.signInTextView);

        // When there is no session or no user, the greeting is left unchanged rather than cleared.
        if (mSession != null && mSession.user != null) {
            String welcomeFormat = getString(R.string.drawer_menu_welcome);
            // The greeting is the resource text joined to the first name with a single space, not
            // a formatted string.
            String welcomeMessage = welcomeFormat + " " + mSession.user.getFirstName();
            headerTextView.setText(welcomeMessage);
        }
    }

    protected void updateMenuForSCCRMLoggedInUser(View customHeader) {
        TextView headerTextView = customHeader.findViewById(R.id.signInTextView);

        // Unlike the base session greeting, this one fills the display name into a format string
        // resource.
        String welcome = getString(R.string.drawer_menu_welcome_name,SessionUser.INSTANCE.displayName(true, true));
        headerTextView.setText(welcome);
    }

    protected void updateMenuForGuestUser(View customHeader) {
        TextView headerTextView = customHeader.findViewById(R.id.signInTextView);

        headerTextView.setText(guestSalutation);
    }
}
