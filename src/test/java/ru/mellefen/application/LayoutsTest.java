/*
 * Walks every field of R.layout, derives each view-binding class name from it, and inflates the
 * layout through that binding into a throwaway FrameLayout, asserting that a root view comes back.
 */
package ru.mellefen.application;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout inflates through its binding class, which finds each view it binds. */
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // Fragment containers in layouts want a FragmentActivity.
        LayoutInflater inflater = Robolectric.buildActivity(MainActivity.class).setup().get().getLayoutInflater();
        // Each snake_case layout name becomes PascalCase followed by Binding; activity_main, for
        // example, becomes ActivityMainBinding. Class.forName fails the test if that class does
        // not exist.
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder("ru.mellefen.application.databinding.");
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding = Class.forName(name + "Binding");
            FrameLayout parent = new FrameLayout(inflater.getContext());
            Object bound;
            try {
                // A layout whose root is a merge tag has only the two-argument inflate, which
                // attaches to the parent. The missing three-argument method therefore sends such
                // layouts to the fallback.
                Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                bound = inflate.invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException merge) {
                bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
            }
            assertNotNull(layout.getName(), binding.getMethod("getRoot").invoke(bound));
        }
    }
}
