/*
 * Shows an events screen as two tabs in the pager inherited from TabbedFormsFragment: an
 * upcoming-events forms list, and a second tab that is either the user's submitted forms or a
 * sign-in prompt. Each time the fragment is resumed and visible, it recomputes the login state,
 * rebuilds the tabs from the project config for its pageId argument, and returns to the menu. On
 * start it logs a page view titled from the menu config. If the host activity flagged a return
 * from an activity result, it clears that flag instead of logging.
 */
package com.norrevex.genesisapp.events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrevex.fmskit.list.FormsWithSubmissionsListFragment;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.profile.PleaseSignInFragment;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;
import com.norrevex.genesisapp.shared.TabbedFormsFragment;

import java.util.ArrayList;
import java.util.List;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.menu.Menu;
import mb.android.kits.kmm.shared.config.model.FeaturedType;
import mb.android.kits.kmm.shared.config.pages.ContentType;
import mb.android.kits.sccrm.session.SessionUser;

import org.apache.commons.lang3.StringUtils;

public class EventsFragment extends TabbedFormsFragment {


    /**
     * The pageId is stored in the arguments so it survives re-creation, and both setupFragments
     * and logAnalyticsForScreen read it back.
     */
    public static EventsFragment newInstance(String pageId) {
        EventsFragment fragment = new EventsFragment();

        Bundle args = new Bundle();
        args.putString("pageId", pageId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Static, so one value is shared by all instances of this fragment; it is rewritten on every
     * resume.
     */
    protected static boolean isLoggedIn = false;
    List<Fragment> fragmentList;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }

    private void logAnalyticsForScreen() {
        try {
          // If the host is not a GenesisBaseActivity, the cast fails and the catch logs the
          // exception, so no page view is recorded.
          if (!((GenesisBaseActivity) getActivity()).activityResultCalled) {
              Bundle bundle = getArguments();

              String pageId = "";
              if(bundle != null) {
                  pageId = bundle.getString("pageId");
              }
              Menu.MenuItem menuItem = ProjectConfigPagesExtKt.getMenuItemByPageIdOrNull(Config.INSTANCE.getProjectConfig(), pageId);

              // When no menu item matches, the title falls back to the literal "Events".
              String title = menuItem != null ? menuItem.getTitle() : "Events";

              AnalyticsEvent.INSTANCE.logPageView(MbaTypes.EventNames.EVENTS, title);
          }
          else {
            ((GenesisBaseActivity)getActivity()).activityResultCalled = false;
          }
        } catch (Exception e) {
            Logging.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        logAnalyticsForScreen();
    }

    @Override
    protected void onResumedAndNotHidden() {
        super.onResumedAndNotHidden();

        // Priority order: a Unity login wins, then the SCCRM session when a subdomain is
        // configured, then the config provider's user session.
        if (unityLoggedIn()) {
            isLoggedIn = true;
        } else if (sccrmActive()) {
            isLoggedIn = SessionUser.INSTANCE.loggedIn();
        } else {
            isLoggedIn = mConfigProvider.getUserSession().isLoggedIn();
        }

        // Tabs are rebuilt before goBackToMenu so they reflect the login state just computed.
        setupFragments();
        goBackToMenu(true);
    }

    @Override
    public void setupFragments() {
        Bundle bundle = getArguments();
        // Without arguments, or without an events config for the pageId, the pager keeps the
        // fragments it already had.
        if (bundle == null) {
            return;
        }

        String pageId = bundle.getString("pageId");

        ContentType.Events events = ProjectConfigPagesExtKt.getEventsFromPageIdOrNull(Config.INSTANCE.getProjectConfig(), pageId);
        if (events == null) {
            return;
        }

        fragmentList = new ArrayList<>();
        List<String> fragmentNames = new ArrayList<>();
        List<Long> fragmentIds = new ArrayList<>();

        // The arguments are the layout type, the form category, whether to show featured items,
        // the featured mode id, the capitalized featured display name and the scheme.
        FormsListFragment upcomingEventsFragment = FormsListFragment.newInstance(
                events.getLayoutType().getType(),
                Config.INSTANCE.getFORM_CATEGORY_ID(),
                events.getShowFeatured(),
                events.getFeaturedMode().getId(),
                StringUtils.capitalize(FeaturedType.Companion.getDisplayName(events.getFeaturedMode().getFeaturedType().getFeatured())),
                KitUtils.fmsScheme(getActivity())
              );

        upcomingEventsFragment.setKitSignInListener(GenesisAppApplication.getSignInListener());
        fragmentList.add(upcomingEventsFragment);
        fragmentNames.add(Constants.upcomingEventsParam);
        // Each possible tab has its own id (1 upcoming, 2 my events, 3 sign-in prompt), so the
        // second tab's id changes with the login state.
        fragmentIds.add(1L);
        if (isLoggedIn) {
            FormsWithSubmissionsListFragment myEventsFragment = FormsWithSubmissionsListFragment.newInstance(Config.INSTANCE.getFORM_CATEGORY_ID());

            fragmentList.add(myEventsFragment);
            fragmentIds.add(2L);
        } else {

            PleaseSignInFragment signInFragment = PleaseSignInFragment.newInstance(
                    KitUtils.ModuleType.Events,
                    KitUtils.toHexString(Config.INSTANCE.getThemeColors().getActionColor()),
                    KitUtils.toHexString(Config.INSTANCE.getThemeColors().getSecondaryTextColor()));
            fragmentList.add(signInFragment);
            fragmentIds.add(3L);
        }
        // The second tab keeps the same name in both branches. The fragment, name and id lists
        // stay index-aligned with two entries each.
        fragmentNames.add(Constants.myEventsParam);

        mPagerAdapter.setFragments(fragmentList);
        mPagerAdapter.setFragmentNames(fragmentNames);
        mPagerAdapter.setFragmentIds(fragmentIds);

        // The adapter notification is posted to the UI thread, where pager adapter changes are
        // expected.
        getActivity().runOnUiThread(() -> mPagerAdapter.notifyDataSetChanged());
    }

    private boolean sccrmActive() {
        // SCCRM counts as active only when the configured subdomain is non-blank; null, empty or
        // whitespace-only disables it.
        return !KitUtils.isNullOrEmptyOrWhitespace(Config.INSTANCE.getProjectConfig().getSettings().getApp()
                .getSccrmSubdomain());
    }

}
