/*
 * Abstract fragment that shows its pages in a ViewPager and drives the activity's shared tab
 * strip. onCreateView inflates the layout from getLayoutId and creates the pager with a
 * child-fragment adapter, and onActivityCreated then themes the activity's customTabLayout and
 * binds it to that pager. Subclasses fill the pages in setupFragments, which runs again after a
 * successful sign-in, sign-up or profile result, or after a logout. isLoggedIn checks
 * unityLoggedIn first and falls back to the sccrm session only when an sccrm subdomain is
 * configured.
 */
package com.norrevex.genesisapp.shared;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.navigation.tabs.TabbedNavigationActivity;

import mb.android.kits.sccrm.session.SessionUser;

public abstract class TabbedFormsFragment extends GenesisNavigationFragment {

    protected ViewPager mViewPager;
    protected CustomTabbedPagerAdapter mPagerAdapter;

    public TabbedFormsFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(getLayoutId(), container, false);
        // Uses the child fragment manager because the pages are nested inside this fragment, not
        // the activity.
        mPagerAdapter = new CustomTabbedPagerAdapter(getChildFragmentManager());

        mViewPager = view.findViewById(R.id.containerViewPager);
        // Keeps up to four pages on each side of the current one alive, so with five or fewer
        // pages none is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mPagerAdapter);

        return view;
    }

    @Override
    protected void onResumedAndNotHidden() {
        super.onResumedAndNotHidden();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tab setup waits until the activity exists, because the tab layout is looked up in the
        // activity's views, not this fragment's.
        setupPagerWithTabLayout();
    }

    @Override
    protected void setupPagerWithTabLayout() {
        final ThemeColors appearance = Config.INSTANCE.getThemeColors();
        TabLayout tabLayout = getActivity().findViewById(R.id.customTabLayout);
        // Made visible each time the pager is bound, which undoes an earlier hideTabs.
        tabLayout.setVisibility(View.VISIBLE);

        int tabHeight = tabLayout.getHeight();
        int tabWidth = tabLayout.getWidth();
        tabLayout.setBackgroundColor(appearance.getToolbarBackgroundColor());
        // Unselected tabs use the secondary text color, and the selected tab uses the plain text
        // color.
        tabLayout.setTabTextColors(appearance.getPrimaryTextColorMDSecondaryText(), appearance.getTextColor());
        tabLayout.setSelectedTabIndicatorColor(appearance.getActionColor());
        tabLayout.setupWithViewPager(mViewPager);
    }

    public abstract void setupFragments();

    /**
     * Subclasses may override this to inflate another layout, which must still contain
     * containerViewPager.
     */
    public int getLayoutId() {
        return R.layout.fragment_tabbed_forms;
    }

    public void hideTabs() {
        TabLayout tabLayout = getActivity().findViewById(R.id.customTabLayout);
        tabLayout.setVisibility(View.GONE);
        // The second toolbar argument is false here and true in showTabs.
        configureToolbar(true, false);
    }

    public void showTabs() {
        TabLayout tabLayout = getActivity().findViewById(R.id.customTabLayout);
        tabLayout.setVisibility(View.VISIBLE);
        configureToolbar(true, true);

        // Bottom navigation is shown again only when the host is a TabbedNavigationActivity.
        if (getActivity() instanceof TabbedNavigationActivity) {
            ((TabbedNavigationActivity) getActivity()).showBottomNavigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case signInActivityRequestCode:
            case signUpActivityRequestCode:
            case showProfileActivityRequestCode:
                // A logout result also rebuilds the pages; any other result falls through to
                // default.
                if (resultCode == Activity.RESULT_OK || resultCode == logoutResultCode) {
                    setupFragments();
                    break;
                }
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private boolean sccrmActive() {
        // sccrm counts as active when the configured subdomain is not blank.
        return !KitUtils.isNullOrEmptyOrWhitespace(Config.INSTANCE.getProjectConfig()
                .getSettings().getApp().getSccrmSubdomain());
    }

    protected boolean isLoggedIn() {
        // A unity login wins, the sccrm session is checked only when sccrm is active, and in every
        // other case the result is false.
        if (unityLoggedIn()) {
            return true;
        } else if (sccrmActive()) {
            return SessionUser.INSTANCE.loggedIn();
        }
        return false;
    }
}
