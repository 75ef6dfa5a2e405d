/*
 * Builds a tabbed screen of up to two form tabs, contact and prayer, from the project config page
 * whose id is passed in the arguments. setupFragments runs once the activity is created, and again
 * from onResumedAndNotHidden whenever the session's login state no longer matches the static
 * isLoggedIn snapshot, so the forms are rebuilt after login or logout. Each build refills the
 * inherited pager adapter and adds a page listener that logs an analytics page view for the
 * selected tab through logPageView.
 */
package com.norrevex.genesisapp.contact;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.forms.FormFragment;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;
import com.norrevex.genesisapp.shared.TabbedFormsFragment;

import java.util.ArrayList;
import java.util.List;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.pages.ContentType;
import mb.android.kits.kmm.shared.config.pages.TabType;

public class ContactFragment extends TabbedFormsFragment {

    /**
     * Default tab titles, overwritten by the configured title when that tab is built and read
     * again by the page listener when logging.
     */
    private String tabNameContact = "Contact";
    private String tabNamePrayer = "Prayer";

    /**
     * Static, so one login snapshot is shared by every instance of this fragment.
     */
    protected static boolean isLoggedIn = false;

    public ContactFragment() {
    }

    /**
     * The pageId stored here is what setupFragments reads back to find the contact page config.
     */
    public static ContactFragment newInstance(String pageId) {
        ContactFragment fragment = new ContactFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageId", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isLoggedIn = mConfigProvider.getUserSession().isLoggedIn();

        setupFragments();
    }

    @Override
    protected void onResumedAndNotHidden() {
        super.onResumedAndNotHidden();

        // recreate the fragments if the login state changes
        if (isLoggedIn == !mConfigProvider.getUserSession().isLoggedIn()) {
            // The check above is true only when the snapshot differs from the session, e.g. stored
            // false and now logged in; the snapshot is updated before rebuilding.
            isLoggedIn = mConfigProvider.getUserSession().isLoggedIn();
            setupFragments();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        showTabs();
    }

    @Override
    public void setupFragments() {

        Bundle fragmentBundle = getArguments();

        if (fragmentBundle == null) {
            return;
        }

        String pageId = fragmentBundle.getString("pageId", null);

        ContentType.Contact contactConfig = ProjectConfigPagesExtKt.getContactFromPageIdOrNull(Config.INSTANCE.getProjectConfig(), pageId);

        // No contact page matches the id, so nothing is built and no page view is logged.
        if (contactConfig == null) {
            return;
        }

        List<Fragment> fragments = new ArrayList<>();
        List<String> fragmentNames = new ArrayList<>();
        List<Long> fragmentIds = new ArrayList<>();

        TabType.ContactTab.Contact contactTab = contactConfig.getContactTabOrNull();
        // A tab is added only when its config exists and its form id is not blank, so the pager
        // may end up with zero, one or two tabs.
        if (contactTab != null && !KitUtils.isNullOrEmptyOrWhitespace(contactTab.getFormId())) {
            tabNameContact = contactTab.getTitle();
            fragments.add(FormFragment.newInstance(contactTab.getFormId(), false, false, false, true, false, false));
            fragmentNames.add(tabNameContact);
            // Ids stay 1 for contact and 2 for prayer whatever position the tab ends up at.
            fragmentIds.add(1L);
        }

        TabType.ContactTab.Prayer prayerTab = contactConfig.getPrayerTabOrNull();
        if (prayerTab != null && !KitUtils.isNullOrEmptyOrWhitespace(prayerTab.getFormId())) {
            tabNamePrayer = prayerTab.getTitle();
            fragments.add(FormFragment.newInstance(prayerTab.getFormId(), false, false, false, true, false, false));
            fragmentNames.add(tabNamePrayer);
            fragmentIds.add(2L);
        }

        // The three lists are parallel, index i of each describing the same tab, so all three are
        // set before notifyDataSetChanged refreshes the pager.
        mPagerAdapter.setFragments(fragments);
        mPagerAdapter.setFragmentNames(fragmentNames);
        mPagerAdapter.setFragmentIds(fragmentIds);
        mPagerAdapter.notifyDataSetChanged();

        // The listener below only reacts to later page selections, so the first visible tab is
        // logged here.
        logPageView(MbaTypes.EventNames.CONTACT, tabNameContact);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Position 0 logs CONTACT and 1 logs PRAYER_REQUEST; any other position logs
                // nothing.
                switch (pos) {
                    case 0:
                        logPageView(MbaTypes.EventNames.CONTACT, tabNameContact);
                        break;
                    case 1:
                        logPageView(MbaTypes.EventNames.PRAYER_REQUEST, tabNamePrayer);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Logs only for a GenesisBaseActivity host; when its activityResultCalled flag is set the log
     * is skipped once and the flag cleared, so the next call logs again.
     */
    private void logPageView(MbaTypes.EventNames eventNames, String tabName) {
        if (!(getActivity() instanceof GenesisBaseActivity)) {
            return;
        }
        if (!((GenesisBaseActivity) getActivity()).activityResultCalled) {
            AnalyticsEvent.INSTANCE.logPageView(eventNames, tabName);
        } else {
            ((GenesisBaseActivity) getActivity()).activityResultCalled = false;
        }
    }
}
