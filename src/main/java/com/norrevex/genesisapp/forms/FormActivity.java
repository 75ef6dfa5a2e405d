/*
 * Shows one form on its own screen. start packs a form id and five flags into an Intent, and
 * onCreate reads them back to build a FormFragment, which it places in the layout's frame
 * container. The toolbar title comes from the menu item that matches the current menu id, when one
 * exists.
 */
package com.norrevex.genesisapp.forms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.shared.TabbedFormsActivity;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.menu.Menu;

/**
 * The actual FormActivity, it shows the given form directly.
 */
public class FormActivity extends TabbedFormsActivity {
    /**
     * The extra keys written here must match the keys read in onCreate. A missing extra reads back
     * as null for formId and as false for each flag.
     */
    public static void start(Context context, String formId, boolean fromList, boolean fromCalendar, boolean isEventForm, boolean isContactForm, boolean showSpecialForm) {
        Intent intent =  new Intent(context, FormActivity.class);
        intent.putExtra("formId", formId);
        intent.putExtra("fromList", fromList);
        intent.putExtra("fromCalendar", fromCalendar);
        intent.putExtra("isEventForm", isEventForm);
        intent.putExtra("isContactForm", isContactForm);
        intent.putExtra("showSpecialForm", showSpecialForm);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);

        // When no menu item matches the current menu id, this method sets no toolbar title.
        Menu.MenuItem item = ProjectConfigPagesExtKt.getMenuItemByPageIdOrNull(Config.INSTANCE.getProjectConfig(), ConfigKt.getCurrentMenuId());
        if (item != null) setupToolbarWithTitle(item.getTitle(), false);

        // The sixth argument is always false here because it is not carried in the Intent, so
        // callers of start cannot set it. The argument order must match FormFragment.newInstance.
        FormFragment fragment = FormFragment.newInstance(getIntent().getStringExtra("formId"),
                getIntent().getBooleanExtra("fromList", false),
                getIntent().getBooleanExtra("fromCalendar", false),
                getIntent().getBooleanExtra("isEventForm",false),
                getIntent().getBooleanExtra("isContactForm", false),
                false, getIntent().getBooleanExtra("showSpecialForm", false));

        // replace puts a fresh fragment in the container each time onCreate runs, including on
        // recreation, and removes whatever fragment was there.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        transaction.commit();
    }
}
