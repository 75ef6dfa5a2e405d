/*
 * Shows the More menu as a standalone screen: it inflates a layout with a frame container, titles
 * the toolbar from the project-config menu item that matches the current menu id, and puts a new
 * MoreFragment into that container.
 */
package com.norrevex.genesisapp.navigation.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.menu.Menu;

public class MoreActivity extends GenesisBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);

        String additionalTitle = null;
        // The lookup returns null when no page matches the current menu id, and the toolbar is
        // then left without a title.
        Menu.MenuItem currentMenuItem = ProjectConfigPagesExtKt.getMenuItemByPageIdOrNull(Config.INSTANCE.getProjectConfig(), ConfigKt.getCurrentMenuId());
        if (currentMenuItem != null) {
            additionalTitle = currentMenuItem.getTitle();
            setupToolbarWithTitle(additionalTitle, false);
        }

        Fragment fragment = MoreFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Using replace removes any fragment already in frameContainer, such as one restored after
        // recreation, so only one MoreFragment stays in the container.
        fragmentTransaction.replace(R.id.frameContainer, fragment);
        fragmentTransaction.commit();


    }


}
