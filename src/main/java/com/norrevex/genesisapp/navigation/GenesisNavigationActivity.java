package com.norrevex.genesisapp.navigation;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mikepenz.materialdrawer.Drawer;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.NavigationUtil;
import com.norrevex.genesisapp.messages.MessageListActivity;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.navigation.grid.MenuItemsGridFragment;
import com.norrevex.genesisapp.navigation.tabs.MoreFragment;
import com.norrevex.genesisapp.profile.PleaseSignInFragment;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;

import java.util.List;

import mb.android.kits.kmm.shared.config.menu.Menu;

/**
 * Base of the three home screens (drawer, bottom tabs, tiles). It keeps the menu item the user is
 * on, shows its module's fragment in frameContainer, and opens the messages when the app was
 * launched for them.
 */
public class GenesisNavigationActivity extends GenesisBaseActivity
        implements PleaseSignInFragment.OnSignInButtonListener {

    protected static final String TAG = GenesisNavigationActivity.class.getSimpleName();

    protected Fragment mCurrentFragment;

    protected Drawer drawer;

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void setCurrentFragment(Fragment fragment) {
        mCurrentFragment = fragment;
    }

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    /**
     * The branded app has no preview mode to set up.
     */
    protected void demoAppSetup() {
    }

    /**
     * The People module is kept in the menu only while it may be shown.
     */
    protected boolean keepPeople() {
        return MenuHelper.INSTANCE.shouldShowPeopleModule();
    }

    /**
     * Shows or hides the toolbar and the tab bar; the layouts' views are handled by the subclass.
     */
    public void configureToolbar(boolean showToolbar, boolean showTabs) {
    }

    /**
     * Makes the fragment of the given menu item's module the current fragment.
     */
    protected void setFragmentFromMenuItem(Menu.MenuItem menuItem) {
    }

    /**
     * Makes the visible menu's item at position the current one.
     */
    protected void updateCurrentMenuToPosition(int position) {
        // position counts within the sorted, filtered menu (unknown items dropped, People only
        // when keepPeople), so it must index the same list the screen shows. Out of range it is
        // ignored.
        List<Menu.MenuItem> menu = Config.INSTANCE.getSortedMenuWithoutUnknownItems(keepPeople());
        if (position >= 0 && position < menu.size()) {
            ConfigKt.setCurrentMenuId(menu.get(position).getPageId());
        }
    }

    public void showFragmentForCurrentModule() {
        showFragmentForCurrentModule(null, false);
    }

    /**
     * Shows the current menu item's module. Over the tiles it goes on the back stack (back returns
     * to the tiles), as when addToBackStack is set; otherwise it replaces the module shown.
     * A launch for a message (NavigationUtil's flag, set by the launch screen) then opens the
     * messages.
     */
    public void showFragmentForCurrentModule(@Nullable Intent launchIntent, boolean addToBackStack) {
        Menu.MenuItem menuItem = Config.INSTANCE.getCurrentMenuItem();
        ConfigKt.setCurrentMenuId(menuItem.getPageId());

        // previous tells whether setFragmentFromMenuItem changed the fragment; when it did not, no
        // transaction runs and the title stays.
        Fragment previous = mCurrentFragment;
        setFragmentFromMenuItem(menuItem);
        if (mCurrentFragment != null && mCurrentFragment != previous) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hiding rather than replacing keeps the tiles fragment and its state, so back pops to
            // it. The pageId serves as both the fragment tag and the back-stack name.
            if (addToBackStack || previous instanceof MenuItemsGridFragment) {
                if (previous != null) {
                    transaction.hide(previous);
                }
                transaction.add(R.id.frameContainer, mCurrentFragment, menuItem.getPageId())
                        .addToBackStack(menuItem.getPageId());
            } else {
                // replace removes the previous module's fragment, so back does not return to it.
                transaction.replace(R.id.frameContainer, mCurrentFragment, menuItem.getPageId());
            }
            transaction.commit();

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(menuItem.getTitle());
            }
        }

        // Checked even when no fragment changed. The flag is cleared before starting, so a later
        // call does not open the messages again.
        if (NavigationUtil.getNavigateToMessages(this)) {
            NavigationUtil.setNavigateToMessages(this, false);
            Intent messages = new Intent(this, MessageListActivity.class);
            String messageId = NavigationUtil.getMessageId(this);
            // Without an id the message list opens without picking a message.
            if (messageId != null) {
                messages.putExtra(Constants.MESSAGE_ID_ARG, messageId);
            }
            startActivity(messages);
        }
    }

    /**
     * The bottom tabs' "More" tab: the menu items that found no tab.
     */
    protected void showMoreFragment() {
        // Replaces without the back stack and leaves the current menu id as it was.
        mCurrentFragment = MoreFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainer, mCurrentFragment)
                .commit();
    }

    /**
     * The modules' sign-in screens (PleaseSignInFragment) shown in the home screens open the
     * church's sign-in.
     */
    @Override
    public void onSignInButtonPressed() {
        showSignInView(false, false);
    }
}
