package com.norrevex.genesisapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.norrevex.genesisapp.navigation.GenesisNavigationActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The start command (mvn test -Dtest=LaunchApp): with the server stand-in running, launches the
 * manifest's LAUNCHER activity and lets the app run to its home screen, saving a PNG of each screen
 * it shows in target/screenshots (launch-N-Activity.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The server is started before anything else, so it is already answering when the launch
        // begins.
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The launcher is looked up from the manifest rather than named here, so this follows
        // whichever activity the manifest marks as LAUNCHER. If several match, the first one
        // resolved is used.
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // This fails with a readable message, where get(0) below would throw on an empty list.
        assertTrue("no launcher activity in the manifest", !launchers.isEmpty());
        main.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);

        try (AppDriver app = new AppDriver("launch")) {
            app.start(main);
            // The same condition is asserted again below. A run that ends without reaching a
            // navigation activity then fails and names the activity it stopped at.
            Activity home = app.runUntil(activity -> activity instanceof GenesisNavigationActivity, 60_000);
            System.out.println("home screen: " + home.getClass().getSimpleName() + " " + AppDriver.texts(home.getWindow().getDecorView()));
            assertTrue("the app stopped at " + home.getClass().getSimpleName(), home instanceof GenesisNavigationActivity);
        }
    }
}
