/*
 * Inflates every generated view binding class found among the compiled classes of this package,
 * under the app theme. It collects each failure instead of stopping at the first one. A binding
 * whose layout lacks a required view throws from its static inflate method, and reflection wraps
 * that in InvocationTargetException. The cause is recorded with the class name, and all failures
 * are reported together as a single assertion message.
 */
package com.android.americanassist.afiliado.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.android.americanassist.afiliado.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding class inflates its layout under the app's theme: a layout that lacks a view its binding needs throws. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application context in AppTheme lets theme attributes used by the layouts
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        // The path is relative to the working directory of the test run and points at the compiled
        // binding classes.
        File dir = new File("target/classes/com/android/americanassist/afiliado/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            // Classes whose names end in Binding but do not implement ViewBinding are skipped and
            // not counted.
            if (!ViewBinding.class.isAssignableFrom(type)) continue;
            count++;
            try {
                // Each binding gets a new FrameLayout parent, so layout params are generated from
                // it without the three-argument call attaching the view.
                ViewGroup parent = new FrameLayout(inflater.getContext());
                ViewBinding binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, parent);
                }
                assertNotNull(binding.getRoot());
            } catch (InvocationTargetException e) {
                // Only exceptions thrown inside inflate are collected. A failing method lookup or
                // a cast error still stops the test at once.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Fails rather than passing on a near-empty scan: 100 or fewer bindings found means the
        // directory listing did not reach the generated classes.
        assertTrue("no binding classes found", count > 100);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
