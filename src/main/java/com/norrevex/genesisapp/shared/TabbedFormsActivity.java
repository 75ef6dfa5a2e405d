/*
 * Base activity that shows form pages in a themed ViewPager with a tab strip and rebuilds those
 * pages after sign-in or sign-up. A subclass calls setupPager once its layout with
 * containerViewPager and customTabLayout is in place, and must override setupFragments to fill
 * mPagerAdapter. A successful sign-in or sign-up result resyncs the session and calls
 * setupFragments again; all other results go to the base class.
 */
package com.norrevex.genesisapp.shared;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrevex.fmskit.interfaces.OnFragmentInteractionListener;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.profile.PleaseSignInFragment;
import com.norrevex.genesisapp.services.UserSession;

import mb.android.kits.kmm.shared.config.settings.Settings;

public class TabbedFormsActivity extends GenesisBaseActivity
        implements OnFragmentInteractionListener, PleaseSignInFragment.OnSignInButtonListener {

    protected ViewPager mViewPager;
    protected CustomTabbedPagerAdapter mPagerAdapter;
    /**
     * Both fields are read from Config when the activity object is constructed, so the config must
     * already be loaded by then.
     */
    private final ThemeColors appearance = Config.INSTANCE.getThemeColors();
    private final Settings.Appearance appearanceStringValues = Config.INSTANCE.getProjectConfig().getSettings().getAppearance();
    protected void setupPager() {
        mPagerAdapter = new CustomTabbedPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.containerViewPager);
        mViewPager.setAdapter(mPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.customTabLayout);
        tabLayout.setBackgroundColor(appearance.getBackgroundColorForImage());
        // Unselected tabs use the unselected text color, and the selected tab and its indicator
        // use the action color.
        tabLayout.setTabTextColors(appearance.getUnselectedTextColor(), appearance.getActionColor());
        tabLayout.setSelectedTabIndicatorColor(appearance.getActionColor());
        // Must come after setAdapter, because the tabs are built from the pager's adapter.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case signInActivityRequestCode:
            case signUpActivityRequestCode:
                // If the result is not OK, control falls through to default and the base class
                // handles the result.
                if (resultCode == Activity.RESULT_OK) {
                    // The session is resynced before setupFragments, so the rebuilt pages see the
                    // new sign-in.
                    mSession = UserSession.sync(this);
                    setupFragments();
                    break;
                }
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    protected void setupFragments() {
        // The default only throws, so a subclass that does not override this crashes on a
        // successful sign-in result.
        throw new RuntimeException(this.toString() + " must @Override protected void setupFragments()");
    }

    @Override
    public void onSignInButtonPressed() {
        showSignInView(false, true);
    }
}
