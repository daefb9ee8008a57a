/*
 * Checks every layout resource by inflating it in Robolectric under the app theme. The layouts
 * that have a data-binding class are found by reading the DataBinderMapper source with a regular
 * expression. Each of them is inflated through DataBindingUtil and checked for its binding class,
 * its root, its tag mapping and its view fields, and every other layout is inflated with a plain
 * LayoutInflater. Both tests gather their failures into one string, so a single run reports every
 * broken layout.
 */
package qd.eiboran.com.mqtt.core;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qd.eiboran.com.mqtt.R;

/** Every layout inflates; each data-binding layout comes back as its own binding with its views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * The theme wrapper lets theme attributes used in the layouts resolve.
     */
    private final android.content.Context ctx = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Serves only as the parent for layout parameters; inflation never attaches to it.
     */
    private final FrameLayout parent = new FrameLayout(ctx);

    /** The layouts DataBinderMapper.getDataBinder pairs with a binding class. */
    private static Set<String> mapped() throws Exception {
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        String src = new String(Files.readAllBytes(Paths.get("src/main/java/android/databinding/DataBinderMapper.java")), "UTF-8");
        // Matches each case of R.layout.NAME followed by an opening brace and return, and captures
        // NAME; the TreeSet sorts the names and drops repeats.
        Matcher m = Pattern.compile("case qd\\.eiboran\\.com\\.mqtt\\.R\\.layout\\.(\\w+): \\{\\s+return").matcher(src);
        Set<String> names = new TreeSet<>();
        while (m.find()) names.add(m.group(1));
        return names;
    }

    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        // Upper-cases the first letter of each underscore part, so activity_sys_message gives
        // ActivitySysMessageBinding.
        for (String part : name.split("_")) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return out.append("Binding").toString();
    }

    @Test
    public void bindingLayoutsBindTheirViews() throws Exception {
        Class<?> mapperType = Class.forName("android.databinding.DataBinderMapper");
        Method layoutOf = mapperType.getDeclaredMethod("getLayoutId", String.class);
        java.lang.reflect.Constructor<?> make = mapperType.getDeclaredConstructor();
        // The mapper's constructor and getLayoutId are reached by reflection, and setAccessible
        // lets them be called even if they are not public.
        layoutOf.setAccessible(true);
        make.setAccessible(true);
        Object mapper = make.newInstance();
        StringBuilder fails = new StringBuilder();
        Set<String> names = mapped();
        for (String name : names) {
            try {
                int id = R.layout.class.getField(name).getInt(null);
                ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(ctx), id, parent, false);
                if (b == null || !b.getClass().getSimpleName().equals(camel(name))) throw new AssertionError("binding " + b);
                if (b.getRoot() == null) throw new AssertionError("no root");
                // The root's tag is layout/NAME_0, and the mapper must map it back to the same
                // layout id.
                if (!Integer.valueOf(id).equals(layoutOf.invoke(mapper, "layout/" + name + "_0"))) throw new AssertionError("tag not mapped");
                for (Field f : b.getClass().getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // The public final instance fields of a binding are its views, so a null one
                    // means an id missing from the inflated layout.
                    if (Modifier.isPublic(mod) && Modifier.isFinal(mod) && !Modifier.isStatic(mod) && f.get(b) == null)
                        throw new AssertionError("view " + f.getName() + " missing");
                }
            } catch (Throwable e) {
                // Errors thrown through Method.invoke come wrapped, so the cause is reported when
                // there is one.
                fails.append(name).append(": ").append(e.getCause() != null ? e.getCause() : e).append('\n');
            }
        }
        // The message carries the count of bound layouts, so it shows how many were checked.
        assertEquals(names.size() + " bound layouts", "", fails.toString());
    }

    @Test
    public void plainLayoutsInflate() throws Exception {
        Set<String> bound = mapped();
        StringBuilder fails = new StringBuilder();
        for (Field f : R.layout.class.getFields()) {
            if (bound.contains(f.getName())) continue;
            try {
                LayoutInflater.from(ctx).inflate(f.getInt(null), parent, false);
            } catch (Throwable e) {
                // A layout rooted in merge throws when it is not attached, so it is inflated again
                // attached to a new FrameLayout. An error on that second try is not caught and
                // fails the test at once.
                if (String.valueOf(e.getMessage()).contains("<merge />")) {
                    LayoutInflater.from(ctx).inflate(f.getInt(null), new FrameLayout(ctx), true);
                    continue;
                }
                fails.append(f.getName()).append(": ").append(e.getCause() != null ? e.getCause() : e).append('\n');
            }
        }
        assertEquals("", fails.toString());
    }
}
