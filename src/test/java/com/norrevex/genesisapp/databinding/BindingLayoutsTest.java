package com.norrevex.genesisapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.norrevex.genesisapp.R;

import com.norrevex.genesisapp.models.ConfigKt;
import mb.android.kits.kmm.shared.config.ConfigHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every view binding inflates its layout with the app theme and finds every view it binds: bind()
 * throws on a missing id and casts each view to its field type, and no public field stays null.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static final String PACKAGE = "com/norrevex/genesisapp/databinding";

    /** The project's views read the church's configuration, as once the app has opened a church. */
    @Before
    public void storeTheSeedChurchConfig() throws Exception {
        String raw = new String(Files.readAllBytes(Paths.get("stubs/server/data/config.json")), StandardCharsets.UTF_8);
        // The config is stored before any inflation, because custom views read it while inflating.
        ConfigKt.store(new ConfigHelper().getConfig(raw, null));
    }

    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        List<String> classes = bindingClassNames();
        List<String> failures = new ArrayList<>();
        for (String name : classes) {
            Class<?> type = Class.forName(name);
            // A fresh activity each time: a <fragment> id may be added once per activity. Its
            // inflater (AppCompat views, <fragment> tags) in the app theme.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The theme wrapper gives AppCompat widgets and theme attributes in the layouts what
            // they resolve against.
            LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppThemeLight));
            try {
                ViewBinding binding;
                Method inflate = oneArgInflate(type);
                if (inflate != null) {
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } else {
                    // a <merge> layout inflates into a parent
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(activity));
                }
                View root = binding.getRoot();
                if (root == null) {
                    failures.add(type.getSimpleName() + ": no root");
                }
                for (Field field : type.getFields()) {
                    // getFields lists public fields only, inherited ones included. Static ones are
                    // skipped since they hold no bound views.
                    if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(type.getSimpleName() + ": " + field.getName() + " is null");
                    }
                }
            } catch (Throwable e) {
                // Reflection wraps failures in InvocationTargetException and inflation adds more
                // layers. The innermost cause names the missing id or bad cast.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            }
            // Idling runs work the inflation posted before the next activity starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The count is pinned so a binding the directory scan misses, or a new one, fails the
        // test. It must change whenever a layout is added or removed.
        assertEquals("binding classes", 267, classes.size());
        // Every failing binding is listed at once, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static Method oneArgInflate(Class<?> type) {
        try {
            return type.getMethod("inflate", LayoutInflater.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static List<String> bindingClassNames() throws Exception {
        // A sorted set: the sandbox class loader may list one directory twice.
        Set<String> names = new TreeSet<>();
        for (URL url : Collections.list(BindingLayoutsTest.class.getClassLoader().getResources(PACKAGE))) {
            // File(URI) accepts only file: URLs, so bindings must come from a class directory. A
            // null listing (no directory) is skipped.
            File[] files = new File(url.toURI()).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.endsWith("Binding.class")) {
                    // The 6 cut characters are ".class": "FooBinding.class" becomes
                    // "com.norrevex.genesisapp.databinding.FooBinding".
                    names.add(PACKAGE.replace('/', '.') + "." + fileName.substring(0, fileName.length() - 6));
                }
            }
        }
        return new ArrayList<>(names);
    }
}
