/*
 * Builds the tabs of a People page from the project config entry found by the "pageId" argument,
 * reusing the pager and adapter from TabbedFormsFragment. A signed-in user gets one directory list
 * tab per AllMembers tab; otherwise, or when no such tab exists, one sign-in tab is shown with the
 * tab strip hidden. setupFragments runs from both onActivityCreated and onViewStateRestored, so it
 * replaces the adapter's lists each time. The page-change listener and the first page-view log are
 * added only when the adapter is still empty. It can also jump to the second tab once after
 * returning from directory details.
 */
package com.norrevex.genesisapp.people;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.profile.PleaseSignInFragment;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;
import com.norrevex.genesisapp.shared.TabbedFormsFragment;
import com.norrevex.genesisapp.utils.PeopleNavigationUtil;

import java.util.ArrayList;
import java.util.List;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.pages.ContentType;
import mb.android.kits.kmm.shared.config.pages.TabType;

@Deprecated
public class PeopleTabsFragment extends TabbedFormsFragment {
    /**
     * Name logged for page 1; replaced by the title of the first AllMembers tab when one exists.
     */
    private String tabNameDirectory = "Directory";
    /**
     * Name logged for page 0; the shown code never changes it.
     */
    private String tabNameGroup = "My Groups";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupFragments();
    }

    @Override
    protected void onResumedAndNotHidden() {
        super.onResumedAndNotHidden();
        configureToolbar(true, false);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        setupFragments();
    }

    @Override
    public void setupFragments() {
        // Read the page id from the arguments.
        Bundle args = getArguments();

        // Without arguments, an attached context, or a People config for the page id, the method
        // returns and leaves the adapter untouched.
        if (args == null)
            return;

        if (getContext() == null) {
            return;
        }

        // A missing "pageId" gives null, which the OrNull lookup below turns into an early return.
        String pageId = args.getString("pageId", null);

        ContentType.People config = ProjectConfigPagesExtKt.getPeopleFromPageIdOrNull(Config.INSTANCE.getProjectConfig(), pageId);
        if (config == null)
            return;

        // Add fragments to the paging adapter.
        List<Fragment> fragments = new ArrayList<>();
        List<String> fragmentNames = new ArrayList<>();
        List<Long> fragmentIds = new ArrayList<>();

        // Signed-in users get a directory tab per AllMembers tab; otherwise the sign in fragment is shown.
        MbaTypes.EventNames eventNameForLogging = null;
        String nameForLogging = "";
        if (isLoggedIn()) {
            for (TabType.PeopleTab tab : config.getPeopleTabs()) {
                if (tab instanceof TabType.PeopleTab.AllMembers) {
                    fragments.add(PeopleListFragment.newInstance(false));
                    String title = ((TabType.PeopleTab.AllMembers) tab).getTitle();
                    fragmentNames.add(title);
                    // Directory tabs take adapter ids from 34 upward and the sign-in tab takes 32;
                    // they must stay different so the pager treats them as different fragments.
                    fragmentIds.add(34L + fragmentIds.size());
                    // Only the first AllMembers tab sets the logged name, e.g. tabs "Staff" and
                    // "Members" get ids 34 and 35 and "Staff" is logged.
                    if (eventNameForLogging  == null) {
                        eventNameForLogging = MbaTypes.EventNames.DIRECTORY;
                        tabNameDirectory = title;
                        nameForLogging = title;
                    }
                }
            }
        }

        // Empty when signed out or when the config has no AllMembers tab; both cases fall back to
        // the single sign-in tab.
        if (fragmentIds.isEmpty()) {
            // Theme colors are handed to the sign-in fragment as hex strings.
            String hexActionColor = KitUtils.toHexString(Config.INSTANCE.getThemeColors().getActionColor());
            String hexSecondaryTextColor = KitUtils.toHexString(Config.INSTANCE.getThemeColors().getSecondaryTextColor());
            fragments.add(PleaseSignInFragment.newInstance(KitUtils.ModuleType.People, hexActionColor, hexSecondaryTextColor));
            fragmentNames.add(getString(R.string.sign_in));
            fragmentIds.add(32L);
            hideTabs();
        } else {
            showTabs();
        }

        // An empty adapter marks the first setup; later calls only swap the lists, so the listener
        // is not added twice.
        boolean newFragments = mPagerAdapter.getCount() <= 0;

        if (newFragments) {
            // With the sign-in tab the event name is still null and logPageView falls back to
            // DIRECTORY.
            logPageView(eventNameForLogging, nameForLogging);

            // Set up analytics logging.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) { }

                @Override
                public void onPageSelected(int i) {
                    // Position 0 logs MY_GROUPS and 1 logs DIRECTORY; any other position logs
                    // nothing.
                    switch (i) {
                        case 0:
                            logPageView(MbaTypes.EventNames.MY_GROUPS, tabNameGroup);
                            break;
                        case 1:
                            logPageView(MbaTypes.EventNames.DIRECTORY, tabNameDirectory);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) { }
            });
        }

        mPagerAdapter.setFragments(fragments);
        mPagerAdapter.setFragmentNames(fragmentNames);
        mPagerAdapter.setFragmentIds(fragmentIds);
        // Called only after all three lists are replaced, so fragments, names and ids change
        // together.
        mPagerAdapter.notifyDataSetChanged();

        selectInitialTab(fragments);
    }

    // region Analytics
    private void logPageView(MbaTypes.EventNames eventName, String tabName) {
        try {
            if (!((GenesisBaseActivity) getActivity()).activityResultCalled) {
                if (eventName == null) {
                    eventName = MbaTypes.EventNames.DIRECTORY;
                }
                AnalyticsEvent.INSTANCE.logPageView(eventName, tabName);
            } else {
                ((GenesisBaseActivity) getActivity()).activityResultCalled = false;
            }
        } catch (Exception e) {
            Logging.logException(e);
        }
    }
    // endregion Analytics

    private void selectInitialTab(List<Fragment> personFragments) {
        // Requires at least two tabs so position 1 exists; the flag is cleared afterwards so later
        // setups do not jump again.
        if (PeopleNavigationUtil.INSTANCE.isLoadedFromDirectoryDetails() && personFragments.size() > 1) {
            TabLayout tabLayout = getActivity().findViewById(R.id.customTabLayout);
            final TabLayout.Tab newTab = tabLayout.getTabAt(1);
            newTab.select();

            PeopleNavigationUtil.INSTANCE.clearLoadFromDirectoryDetails();
        }
    }

}
