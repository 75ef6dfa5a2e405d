/*
 * Builds the Giving page's tabs from the project config entry named by the pageId argument.
 * setupFragments walks the configured tabs in order. Each setup helper appends a fragment, a title
 * and a fixed id to three parallel lists, and those lists then replace the pager adapter's
 * contents. The History and Scheduled tabs show a sign-in prompt instead when isIsLoggedIn is
 * false, and the tabs are rebuilt when the fragment resumes after navigation to sign-in. Page
 * changes log analytics events chosen by tab position, using tab names taken from the config
 * titles.
 */
package com.norrevex.genesisapp.giving;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norrevex.fmskit.utils.FMSKitNavigationUtil;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.events.FormsListFragment;
import com.norrevex.genesisapp.forms.FormFragment;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.profile.PleaseSignInFragment;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;
import com.norrevex.genesisapp.shared.TabbedFormsFragment;

import java.util.ArrayList;
import java.util.List;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.pages.ContentType;
import mb.android.kits.kmm.shared.config.pages.TabType;
import mb.android.kits.sccrm.session.SessionUser;

/**
 * Fragment to host Giving options.
 */
public class GivingFragment extends TabbedFormsFragment {
    /**
     * These defaults are used as analytics labels until the matching tab is set up with its
     * configured title.
     */
    private String tabNameGive = "Give"; // Default
    private String tabNameSpecial = "Special"; // Default
    private String tabNameHistory = "History"; // Default

    /**
     * The pageId is kept in the arguments so that setupFragments can read it again whenever it
     * rebuilds the tabs.
     */
    public static GivingFragment newInstance(String pageId) {
        GivingFragment instance = new GivingFragment();
        final Bundle args = new Bundle();
        args.putString("pageId", pageId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing the flag before the first build means onResumedAndNotHidden rebuilds only when
        // a sign-in navigation happens after creation.
        FMSKitNavigationUtil.clearNavigated(getActivity());
        setupFragments();
    }

    @Override
    protected void onResumedAndNotHidden() {
        super.onResumedAndNotHidden();
        // After sign-in, the tabs are rebuilt so that History and Scheduled can swap the sign-in
        // prompt for their real content.
        if (FMSKitNavigationUtil.isNavigateToSignIn(this.getActivity())) {
            FMSKitNavigationUtil.clearNavigated(this.getActivity());
            setupFragments();
        }
        goBackToMenu(true);
    }

    @Override
    public void setupFragments() {
        final Bundle argBundle = getArguments();
        // Without arguments, or without a giving page that matches the pageId, the current tabs
        // are left unchanged.
        if (argBundle == null) return;

        String pageId = argBundle.getString("pageId", null);
        ContentType.Giving givingPage = ProjectConfigPagesExtKt.getGivingFromPageIdOrNull(Config.INSTANCE.getProjectConfig(), pageId);
        if (givingPage == null) return;

        ArrayList<Fragment> newFragmentsArray = new ArrayList<>();
        ArrayList<String> newTitlesArray = new ArrayList<>();
        ArrayList<Long> newFragmentIdsArray = new ArrayList<>();

        // Tabs follow the config order. Any tab type other than these four is skipped.
        for (TabType.GivingTab tab : givingPage.getGivingTabs()) {
            if (tab instanceof TabType.GivingTab.Give) {
                setupGiveTab((TabType.GivingTab.Give) tab, newFragmentsArray, newTitlesArray, newFragmentIdsArray);
            } else if (tab instanceof TabType.GivingTab.History) {
                setupHistoryTab((TabType.GivingTab.History) tab, newFragmentsArray, newTitlesArray, newFragmentIdsArray);
            } else if (tab instanceof TabType.GivingTab.Special) {
                setupSpecialTab((TabType.GivingTab.Special) tab, newFragmentsArray, newTitlesArray, newFragmentIdsArray);
            } else if (tab instanceof TabType.GivingTab.Scheduled) {
                setupScheduledTab((TabType.GivingTab.Scheduled) tab, newFragmentsArray, newTitlesArray, newFragmentIdsArray);
            }
        }

        // The three lists stay index-aligned because each helper adds exactly one fragment, one
        // title and one id, or adds nothing at all.
        mPagerAdapter.setFragmentNames(newTitlesArray);
        mPagerAdapter.setFragments(newFragmentsArray);
        mPagerAdapter.setFragmentIds(newFragmentIdsArray);
        mPagerAdapter.notifyDataSetChanged();

        // The first view is always logged as the Give tab, whichever tab is shown first.
        logPageView(MbaTypes.EventNames.GIVING, tabNameGive);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // The mapping goes by position alone. With more than two pages it assumes Give,
                // Special, History; otherwise it assumes Give, History. For example, with three
                // pages, position 2 logs GIVING_HISTORY with tabNameHistory. Positions above 2 log
                // nothing.
                if (mPagerAdapter.getCount() > 2) {
                    switch (position) {
                        case 0:
                            logPageView(MbaTypes.EventNames.GIVING, tabNameGive);
                            break;
                        case 1:
                            logPageView(MbaTypes.EventNames.GIVING_SPECIAL, tabNameSpecial);
                            break;
                        case 2:
                            logPageView(MbaTypes.EventNames.GIVING_HISTORY, tabNameHistory);
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            logPageView(MbaTypes.EventNames.GIVING, tabNameGive);
                            break;
                        case 1:
                            logPageView(MbaTypes.EventNames.GIVING_HISTORY, tabNameHistory);
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void setupGiveTab(TabType.GivingTab.Give giveTab, List<Fragment> fragments, List<String> titles, List<Long> ids) {
        tabNameGive = giveTab.getTitle();
        FormFragment giveFragment = FormFragment.newInstance(giveTab.getFormId(), false, false, false, false, false, false);
        fragments.add(giveFragment);
        // Each tab kind has a fixed id. History uses 31 when signed in and 32 for the prompt, so
        // its id changes with login state.
        ids.add(11L);
        titles.add(tabNameGive);
    }

    private void setupScheduledTab(TabType.GivingTab.Scheduled scheduledTab, List<Fragment> fragments, List<String> titles, List<Long> ids) {
        // The title is added before the branch, so the prompt and the form both get the configured
        // title.
        titles.add(scheduledTab.getTitle());

        if (isIsLoggedIn()) {
            // Compared with the Give tab, only the sixth flag is true here. FormActivity always
            // passes false in that position.
            FormFragment progressGivingFragment = FormFragment.newInstance(scheduledTab.getFormId(), false, false, false, false, true, false);
            fragments.add(progressGivingFragment);
            ids.add(3L);
        } else {
            // The sign-in prompt takes the theme's action color and secondary text color as hex
            // strings.
            PleaseSignInFragment pleaseSignInFragment = PleaseSignInFragment.newInstance(
                    KitUtils.ModuleType.Giving,
                    KitUtils.toHexString(Config.INSTANCE.getThemeColors().getActionColor()),
                    KitUtils.toHexString(Config.INSTANCE.getThemeColors().getSecondaryTextColor()));
            fragments.add(pleaseSignInFragment);
            ids.add(32L);
        }
    }

    private void setupHistoryTab(TabType.GivingTab.History historyTab, List<Fragment> fragments, List<String> titles, List<Long> ids) {
        tabNameHistory = historyTab.getTitle();
        titles.add(historyTab.getTitle());

        if (isIsLoggedIn()) {
            GiftsHistoryFragment giftsFragment = GiftsHistoryFragment.newInstance();
            fragments.add(giftsFragment);
            ids.add(31L);
        } else {
            PleaseSignInFragment pleaseSignInFragment = PleaseSignInFragment.newInstance(
                    KitUtils.ModuleType.Giving,
                    KitUtils.toHexString(Config.INSTANCE.getThemeColors().getActionColor()),
                    KitUtils.toHexString(Config.INSTANCE.getThemeColors().getSecondaryTextColor()));
            fragments.add(pleaseSignInFragment);
            ids.add(32L);
        }
    }

    private void setupSpecialTab(TabType.GivingTab.Special specialTab, List<Fragment> fragments, List<String> titles, List<Long> ids) {
        // A Special tab with a null or empty category id is dropped entirely, with no title,
        // fragment or id, so the lists stay aligned.
        if (KitUtils.isNullOrEmpty(specialTab.getSpecialDonationCategoryId())) return;
        tabNameSpecial = specialTab.getTitle();
        FormsListFragment specialFragment = FormsListFragment.newSpecialInstance(specialTab.getSpecialDonationCategoryId(), KitUtils.fmsScheme(this.getActivity()));
        fragments.add(specialFragment);
        titles.add(specialTab.getTitle());
        ids.add(2L);
    }

    private boolean sccrmActive() {
        String sccrmSubdomain = Config.INSTANCE.getProjectConfig().getSettings().getApp().getSccrmSubdomain();
        return !KitUtils.isNullOrEmptyOrWhitespace(sccrmSubdomain);
    }

    /**
     * Uses the same priority as GiftsHistoryFragment.reloadData: Unity login, then the SCCRM
     * session, then the config provider's user session. The last case counts as signed out if
     * mConfigProvider or its session is null.
     */
    private boolean isIsLoggedIn() {
        boolean isLoggedIn = false;
        if (unityLoggedIn()) {
            isLoggedIn = true;
        } else if (sccrmActive()) {
            isLoggedIn = SessionUser.INSTANCE.loggedIn();
        } else {
            if (mConfigProvider != null
                    && mConfigProvider.getUserSession() != null
                    && mConfigProvider.getUserSession().isLoggedIn()) {
                isLoggedIn = true;
            }
        }
        return isLoggedIn;
    }

    private void logPageView(MbaTypes.EventNames eventName, String tabName) {
        // The cast requires the host activity to be a GenesisBaseActivity. When
        // activityResultCalled is set, one page view is skipped and the flag is reset. For
        // example, the first page selection after an activity result is not logged.
        if (!((GenesisBaseActivity) getActivity()).activityResultCalled) {
            AnalyticsEvent.INSTANCE.logPageView(eventName, tabName);
        } else {
            ((GenesisBaseActivity) getActivity()).activityResultCalled = false;
        }
    }
}
