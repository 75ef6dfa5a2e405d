package com.norrevex.genesisapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.genesisapp.features.FeatureFlag;
import com.norrevex.genesisapp.features.RuntimeBehavior;
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity;
import com.norrevex.genesisapp.orgSearch.OrgSearchActivity;
import com.norrevex.genesisapp.shared.Features;
import com.norrevex.genesisapp.utils.AppContextForTestsKt;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import kotlin.Unit;
import mb.android.kits.sccrm.SimpleChurchApplication;
import mb.android.kits.sccrm.checkin.net.CallState;
import mb.android.kits.sccrm.coreDb.CoreDatabase;
import mb.android.kits.sccrm.network.ConnectivityChecker;
import mb.android.kits.sccrm.providers.DataProvider;
import mb.android.kits.sccrm.session.GetMetaDataProvider;
import mb.android.kits.sccrm.signin.entities.PermissionsContainer;
import mb.android.kits.sccrm.signin.net.LoginWithOTCProvider;
import mb.android.kits.sccrm.signin.net.MuxCallProvider;
import mb.android.kits.sccrm.signin.net.SendOTCProvider;
import mb.android.kits.sccrm.signin.net.request.LoginWithOTCRequest;
import mb.android.kits.sccrm.signin.net.request.SendOTCRequest;
import mb.android.kits.sccrm.signin.viewModels.SccrmLoginHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.StubServer;

/**
 * Steps the CRM job tests (people, groups, interactions) share: the seed person Mary Johnson
 * (crm.json uid 101, an admin) signed in with her one-time code before the app starts, the home
 * menu, and finding, typing into and clicking the views of the screens shown.
 */
final class CrmScreens {

    /**
     * Static steps only; never instantiated.
     */
    private CrmScreens() {
    }

    /** Each test with the server stand-in freshly seeded and Mary signed in, and reseeded after. */
    static ExternalResource serverWithMarySignedIn() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                // A fresh install: the app's appContext and the CRM's Room database are read once
                // per JVM, and each test has a new Application.
                AppContextForTestsKt.pointAppContextAt(RuntimeEnvironment.getApplication());
                // Clearing the singleton makes the next database access build it on this test's
                // Application. This must follow pointAppContextAt and come before the sign-in
                // steps below touch the database.
                ReflectionHelpers.setStaticField(CoreDatabase.class, "INSTANCE", null);
                StubServer.start();
                StubServer.reset();
                // Features and sign-in both finish here, ahead of the test's launch. The app's own
                // start asks for them again without waiting, so the home menu would otherwise be
                // built from nothing stored.
                churchFeaturesStored();
                signInMary();
            }

            @Override
            protected void after() {
                // Reseeded after as well, so the next test class sees none of this test's changes.
                StubServer.reset();
            }
        };
    }

    /**
     * Signs the seed person in as the sign-in screen does (one-time code) on the church's CRM
     * domain: the screen accepts the code only once her permissions (session metadata) have
     * arrived, with her person and church. The home menu reads them when it is built (her
     * Interactions item); the app asks for them again when it starts, without waiting.
     */
    static void signInMary() throws InterruptedException {
        // A fresh install: the CRM sync singleton outlives each test's app in this JVM.
        MuxCallProvider.INSTANCE.onLogout();
        // Set before any provider below is built, so their requests go to the church's CRM domain.
        SimpleChurchApplication.INSTANCE.newHostDomain("gracechurch.sccrm.example", "gracechurch");
        ConnectivityChecker connectivity = ConnectivityChecker.Companion.getInstance();
        // The send step's final state is not checked; only the login's answer decides the sign-in.
        finalState(new SendOTCProvider(connectivity, new SendOTCRequest(101, SendOTCRequest.SENDING_METHOD_SMS)));
        CallState<? extends PermissionsContainer> login = finalState(new LoginWithOTCProvider(connectivity, new LoginWithOTCRequest(101, 123456)));
        // Unchecked cast: a failure, or a Loading state left after the 20 s wait, throws
        // ClassCastException here, so setup stops before the test body runs.
        new SccrmLoginHelper().updateSettings(((CallState.Success<PermissionsContainer>) login).getData());
        // Metadata is fetched after the settings are stored, so it belongs to the person just
        // signed in.
        finalState(new GetMetaDataProvider());
    }

    /**
     * The church's feature flags as an earlier start of the app stored them (the home menu reads
     * the stored ones; a start asks for them again without waiting).
     */
    static void churchFeaturesStored() throws InterruptedException {
        // The seed organization's id, the same one LaunchTest serves its configuration for.
        new Features("4848bd61-9389-45f6-874d-02628bafd10b").checkFeaturesWeb();
        // Polls for up to 20 s, running main-looper work every 10 ms. If the flag never turns on,
        // this returns without failing, and only later steps show it missing.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!RuntimeBehavior.INSTANCE.isFeatureEnabled(FeatureFlag.CHMS_INTEGRATION) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns the last state the provider reported once any state other than Loading has arrived,
     * or whatever has arrived after 20 s.
     */
    private static <T> CallState<? extends T> finalState(DataProvider<T> provider) throws InterruptedException {
        List<CallState<? extends T>> states = new ArrayList<>();
        provider.requestData(state -> {
            states.add(state);
            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
        long deadline = System.currentTimeMillis() + 20_000;
        // allMatch on an empty list is true, so the wait also covers the time before the first
        // state arrives.
        while (states.stream().allMatch(state -> state == CallState.Loading.INSTANCE) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If nothing arrives in 20 s, get(-1) throws IndexOutOfBoundsException. If only Loading
        // arrived, Loading is returned.
        return states.get(states.size() - 1);
    }

    /** The app from its launcher to the home menu. */
    static Activity launch(AppDriver app) throws Exception {
        // The same launcher intent the system sends. All menu styles' home screens extend
        // GenesisNavigationActivity, so any of them ends the run.
        app.start(new Intent(RuntimeEnvironment.getApplication(), OrgSearchActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return app.runUntil(activity -> activity instanceof GenesisNavigationActivity, 60_000);
    }

    /** Taps the home menu item with this title and runs the app until done holds. */
    static Activity openMenuItem(AppDriver app, Activity home, String title, Predicate<Activity> done) throws Exception {
        // The search covers the whole window, and the first depth-first match is tapped.
        click(home.getWindow().getDecorView(), title);
        return app.runUntil(done, 30_000);
    }

    static boolean hasText(Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    static boolean hasText(View root, String text) {
        // Whole-text equality against each shown text, not a substring match.
        return AppDriver.texts(root).contains(text);
    }

    /** The shown view under root for which test holds, depth first. */
    static View find(View root, Predicate<View> test) {
        // Used as a stack for a depth-first walk without recursion.
        Deque<View> pending = new ArrayDeque<>();
        pending.push(root);
        while (!pending.isEmpty()) {
            View view = pending.pop();
            // A view that is INVISIBLE or GONE is skipped together with its whole subtree, since
            // its children are never pushed.
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            // A parent is tested before its children, so a matching container wins over a matching
            // child.
            if (test.test(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                // Pushed last to first, so the first child pops first and the walk follows layout
                // order.
                for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                    pending.push(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        // Null when nothing shown matches, including when root itself is not visible.
        return null;
    }

    /** Clicks the nearest clickable view around the shown text and lets the main looper run. */
    static void click(View root, String text) {
        // contentEquals compares against any CharSequence, styled text included, and needs the
        // whole text to match.
        View view = find(root, candidate -> candidate instanceof TextView && text.contentEquals(((TextView) candidate).getText()));
        // The failure message lists every text that was shown.
        assertNotNull(text + " not shown in " + AppDriver.texts(root), view);
        AppDriver.tapAround(view);
    }

    static void click(View view) {
        AppDriver.tap(view);
    }

    /** Types into a text field: a TextInputLayout's edit text or an EditText. */
    static void type(View field, String text) {
        // Any other view type throws ClassCastException. A TextInputLayout with no edit text
        // yields null and a NullPointerException below.
        EditText edit = field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : (EditText) field;
        edit.setText(text);
        // Runs the work that text watchers posted before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system pauses a screen when another one opens over it. */
    static void pause(Activity activity) {
        // A hidden Activity method reached by reflection; the call fails at run time if the
        // running platform has no method of that name.
        ReflectionHelpers.callInstanceMethod(activity, "performPause");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown again when the one over it has finished (back). */
    static void resume(Activity activity) {
        // The parameter types must match the hidden method's signature exactly, or reflection
        // finds no method.
        ReflectionHelpers.callInstanceMethod(activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the shown fragment of this type whose arguments pass the test, or null. */
    static View fragmentView(Activity activity, Class<? extends Fragment> type, Predicate<Bundle> arguments) {
        Deque<FragmentManager> managers = new ArrayDeque<>();
        managers.push(((FragmentActivity) activity).getSupportFragmentManager());
        while (!managers.isEmpty()) {
            for (Fragment fragment : managers.pop().getFragments()) {
                // Null arguments are tested as an empty bundle, so the predicate never sees null.
                Bundle given = fragment.getArguments() == null ? Bundle.EMPTY : fragment.getArguments();
                // Only a fragment with a view that is not hidden counts. Its parent's match is
                // tried before its children's.
                if (type.isInstance(fragment) && fragment.getView() != null && !fragment.isHidden() && arguments.test(given)) {
                    return fragment.getView();
                }
                // Only an added fragment has a child manager to read; an unattached one throws
                // IllegalStateException.
                if (fragment.isAdded()) {
                    managers.push(fragment.getChildFragmentManager());
                }
            }
        }
        // Null when no fragment at any depth matches.
        return null;
    }

    /** The root of the dialog (a bottom sheet) shown last. */
    static View dialog() {
        // Throws NullPointerException when no dialog has been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static List<StubServer.Received> received(String method, String path) {
        return StubServer.requests().stream()
                .filter(request -> request.method().equals(method) && request.path().equals(path))
                .collect(Collectors.toList());
    }
}
