/*
 * Creates platform and custom widgets. Fixed factory methods build the app's own text view,
 * button, edit text, check box and spinner classes. createView loads any other View class by name
 * through reflection and caches its two-argument constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import com.funeasylearn.chinese_traditional.R;

import java.lang.reflect.Constructor;

@SuppressWarnings("unchecked")
public class WidgetInflater {

    /**
     * Matches the standard View(Context, AttributeSet) constructor that createView looks up.
     */
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE;
    public static final int[] ON_CLICK_ATTRS;
    public static final String[] WIDGET_PACKAGES;
    /**
     * Shared by every instance; maps a short class name to its resolved constructor, so each class
     * is looked up by reflection only once.
     */
    public static final SimpleArrayMap CONSTRUCTOR_CACHE;

    static {
        CONSTRUCTOR_SIGNATURE = new Class<?>[]{Context.class, AttributeSet.class};
        ON_CLICK_ATTRS = new int[]{android.R.attr.onClick};
        WIDGET_PACKAGES = new String[]{"android.widget.", "android.view.", "android.webkit."};
        CONSTRUCTOR_CACHE = new SimpleArrayMap(0);
    }

    public final Object[] args = new Object[2];

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet, R.attr.buttonStyle);
    }

    public AppCompatEditText createEditText(Context context, AttributeSet attributeSet) {
        return new AppCompatEditText(context, attributeSet);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new AppCompatCheckBox(context, attributeSet);
    }

    public AppCompatSpinner createSpinner(Context context, AttributeSet attributeSet) {
        return new AppCompatSpinner(context, attributeSet);
    }

    public final View createView(Context context, String name, String prefix) {
        SimpleArrayMap cache = CONSTRUCTOR_CACHE;
        Constructor constructor = (Constructor) cache.get(name);
        View view;
        try {
            if (constructor == null) {
                // The full name is the prefix plus the short name when a prefix is given; for
                // example, "android.widget." and "TextView" load android.widget.TextView. With a
                // null prefix the name is used as is. The cache key is the short name alone, so a
                // later call with the same name reuses this constructor whatever prefix it passes.
                constructor = Class.forName((prefix != null) ? prefix + name : name, false, context.getClassLoader()).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            view = (View) constructor.newInstance(args);
        } catch (Exception unused) {
            view = null;
        }
        return view;
    }
}
