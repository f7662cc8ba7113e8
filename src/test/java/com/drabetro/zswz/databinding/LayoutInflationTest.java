/*
 * Inflates the app's layouts through their generated bindings and records each problem in failures
 * instead of stopping at the first, so one assert at the end lists them all. It first checks that
 * a few R.id names resolve in the built resources to entries with the same name. It then inflates
 * each layout id in DataBinderMapperImpl's private lookup table through DataBindingUtil, and
 * finally finds every Binding class next to ActivityAractivityBinding and calls its static
 * inflate. check reports public final view fields left null, unless nullableFields finds them
 * marked @Nullable in the binding's source. Fixed counts at the end catch layouts or classes that
 * appear or vanish.
 */
package com.drabetro.zswz.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.drabetro.zswz.DataBinderMapperImpl;
import com.drabetro.zswz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout of the current version inflates through its binding, with every view the binding exposes: the
 * mapper's data-binding layouts through DataBindingUtil, then every binding class of the package through its own
 * static inflate(LayoutInflater). Failures are collected into one message.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    /**
     * Filled by the test and by check, one message per problem, and joined with newlines in the
     * final assert.
     */
    private final List<String> failures = new ArrayList<>();

    @Test
    public void everyBindingInflatesWithItsViews() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before create, so the activity's inflater and resources work with the manifest's
        // theme.
        controller.get().setTheme(controller.get().getApplicationInfo().theme); // the theme the manifest names
        AppCompatActivity activity = controller.create().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        Resources res = activity.getResources();

        // Each id is read by name from R.id through reflection and then looked up in the
        // resources. A NotFoundException means the number has no entry, and a different entry name
        // means the number belongs to another id.
        for (String name : new String[] {"title_bar", "refresh_layout", "show_result_choiceList", "loading_progressBar"}) {
            try {
                String inApk = res.getResourceEntryName(R.id.class.getField(name).getInt(null));
                if (!name.equals(inApk)) failures.add("R.id." + name + " is " + inApk + " in the apk");
            } catch (Resources.NotFoundException e) {
                failures.add("R.id." + name + " is not in the apk");
            }
        }

        // The mapper keeps its table in a private static SparseIntArray, so reflection reads it;
        // its keys are layout resource ids.
        Field lookupField = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
        for (int i = 0; i < lookup.size(); i++) {
            // The hex id stays as the label if getResourceEntryName itself throws.
            String layout = "layout 0x" + Integer.toHexString(lookup.keyAt(i));
            try {
                layout = res.getResourceEntryName(lookup.keyAt(i));
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, lookup.keyAt(i), null, false);
                // DataBindingUtil returns a generated subclass, so its superclass is the binding
                // class whose public fields are checked.
                check(layout, binding, binding.getClass().getSuperclass());
            } catch (Throwable t) {
                failures.add(layout + ": " + t);
            }
        }

        int viewBindings = 0, dataBindings = 0;
        // One known binding class locates the compiled databinding package, and its directory
        // listing gives every class file there; this works only when classes load from a
        // directory, not from a jar.
        URL dir = getClass().getClassLoader().getResource("com/drabetro/zswz/databinding/ActivityAractivityBinding.class");
        for (String file : new File(dir.toURI()).getParentFile().list()) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.drabetro.zswz.databinding." + file.replace(".class", ""));
            // ViewDataBinding is also a ViewBinding, so data-binding classes pass this filter, are
            // counted apart, and are inflated a second time here through their own inflate.
            if (!ViewBinding.class.isAssignableFrom(type)) continue;
            if (ViewDataBinding.class.isAssignableFrom(type)) dataBindings++; else viewBindings++;
            try {
                check(type.getSimpleName(), type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater), type);
            } catch (Throwable t) {
                // Reflection wraps an exception thrown inside inflate in
                // InvocationTargetException, so its cause is recorded when there is one.
                failures.add(type.getSimpleName() + ": " + (t.getCause() != null ? t.getCause() : t));
            }
        }

        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Expected totals: 93 layouts in the mapper, 93 data-binding classes and 126 view-binding
        // classes; adding or removing a layout changes them.
        assertEquals(93, lookup.size());
        assertEquals(93, dataBindings);
        assertEquals(126, viewBindings);
    }

    private void check(String layout, Object binding, Class<?> type) throws Exception {
        if (binding == null) {
            failures.add(layout + ": no binding");
            return;
        }
        List<String> nullable = nullableFields(type);
        for (Field f : type.getFields()) {
            boolean view = View.class.isAssignableFrom(f.getType()) || ViewBinding.class.isAssignableFrom(f.getType());
            if (view && Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())
                    && f.get(binding) == null && !nullable.contains(f.getName())) {
                failures.add(layout + ": " + f.getName() + " missing");
            }
        }
    }

    /** androidx @Nullable is not kept at run time: read the fields the binding's source declares @Nullable. */
    private static List<String> nullableFields(Class<?> type) throws Exception {
        // The path is relative to the working directory, so the lookup needs the tests to run from
        // the module folder; without the source file, no field counts as nullable.
        java.nio.file.Path src = Paths.get("src/main/java/com/drabetro/zswz/databinding", type.getSimpleName() + ".java");
        if (!Files.exists(src)) return Collections.emptyList();
        List<String> names = new ArrayList<>();
        // Matches @Nullable, whitespace, "public final", a type and a field name ending in a
        // semicolon; group 1 is the name, and a field declared in any other form is not found.
        Matcher m = Pattern.compile("@Nullable\\s+public final [\\w.<>]+ (\\w+);").matcher(new String(Files.readAllBytes(src), "UTF-8"));
        while (m.find()) names.add(m.group(1));
        return names;
    }
}
