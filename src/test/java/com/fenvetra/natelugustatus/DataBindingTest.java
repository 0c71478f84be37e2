/*
 * The first test inflates each listed layout through DataBindingUtil. By reflection on the
 * generated binding class, it checks that every View field is set and can be found in the root by
 * its id. The second test calls DataBinderMapperImpl directly to check its tag lookup, its null
 * for an unknown layout and its two error messages.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The bound layouts inflate through the app's mapper and bind every view. */
public class DataBindingTest extends AppTest {
    /**
     * Each name must match both a layout resource and, through bindingName, a generated class in
     * the databinding package.
     */
    private static final String[] LAYOUTS = {"activity_full_view", "activity_login", "dialog_whatsapp_permission",
            "fragment_history", "item_user_list", "items_file_view", "items_whatsapp_view"};

    private static int layout(Activity a, String name) {
        // getIdentifier returns 0 for a name that has no such layout.
        return a.getResources().getIdentifier(name, "layout", a.getPackageName());
    }

    /** activity_login -> ActivityLoginBinding */
    private static String bindingName(String layout) {
        // Each part between underscores gets a capital first letter, so items_whatsapp_view gives
        // ItemsWhatsappViewBinding.
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out + "Binding";
    }

    @Test
    public void everyBoundLayoutBindsAllItsViews() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        Activity a = controller.setup().get();
        FrameLayout parent = new FrameLayout(a);
        for (String name : LAYOUTS) {
            // Activity layouts become the content view. The others are inflated against a detached
            // parent without being attached to it.
            ViewDataBinding binding = name.startsWith("activity_")
                    ? DataBindingUtil.setContentView(a, layout(a, name))
                    : DataBindingUtil.inflate(LayoutInflater.from(a), layout(a, name), parent, false);
            Class<?> type = Class.forName("com.fenvetra.natelugustatus.databinding." + bindingName(name));
            // The returned binding is a subclass of the named class, which is the type the screens
            // declare.
            assertSame(name, type, binding.getClass().getSuperclass());
            // Binding clears the root's layout tag once it has been read.
            assertNull(name, binding.getRoot().getTag());
            for (Field field : type.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    View view = (View) field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    // findViewById must return the same object, which shows that the field points
                    // at a view inside this root.
                    assertSame(name + "." + field.getName(), view, binding.getRoot().findViewById(view.getId()));
                }
            }
        }
    }

    @Test
    public void mapperRejectsRootsWithoutTheLayoutsTag() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layout = R.layout.items_file_view;
        View root = LayoutInflater.from(a).inflate(layout, null);
        // Tags take the form layout/<name>_0, and an unknown name maps to 0.
        assertEquals(layout, mapper.getLayoutId("layout/items_file_view_0"));
        assertEquals(0, mapper.getLayoutId("layout/other_0"));
        // activity_main is not a layout this mapper binds, so it answers null.
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_main));
        try {
            root.setTag("layout/other_0");
            mapper.getDataBinder(null, root, layout);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for items_file_view is invalid. Received: layout/other_0", e.getMessage());
        }
        try {
            root.setTag(null);
            mapper.getDataBinder(null, root, layout);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
