/*
 * Robolectric test that builds an activity chosen by system property, fills its intent from the
 * extras property, runs setup and drains the main looper. It then prints the activity name, its
 * support fragments with a hidden marker, and the visible view tree. Output goes to standard out,
 * and the test asserts nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts an activity under Robolectric and prints what it shows (README's start command).
 * -Dactivity=class (default MainActivity), -Dextras=key=value,... (booleans, ints, texts)
 */
@RunWith(RobolectricTestRunner.class)
public class AppShow {

    @Test
    public void show() throws Exception {
        Class<?> type = Class.forName(System.getProperty("activity", "com.funeasylearn.activities.MainActivity"));
        Intent intent = new Intent();
        for (String extra : System.getProperty("extras", "").split(",")) {
            // Limit 2 keeps any further = inside the value. Items without = are skipped, including
            // the single empty item that an unset property gives.
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                // Checks run in order, so the two named keys get fixed types first: kind=4 becomes
                // a byte and wpDescription=7 becomes WordDescription(7), while count=4 becomes an
                // int. A digit string too large for an int makes parseInt throw.
                if (pair[0].equals("wpDescription")) intent.putExtra(pair[0], new WordDescription(Integer.parseInt(pair[1])));
                else if (pair[0].equals("kind")) intent.putExtra(pair[0], Byte.parseByte(pair[1]));
                else if (pair[1].matches("true|false")) intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
                else if (pair[1].matches("-?\\d+")) intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                else intent.putExtra(pair[0], pair[1]);
            }
        }
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        // Runs tasks posted during setup, such as View.post calls, before the tree is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + type.getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("fragment " + fragment.getClass().getSimpleName() + (fragment.isHidden() ? " (hidden)" : ""));
            }
        }
        print(activity.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // An id that is not defined in resources makes the lookup throw; the catch leaves that
            // view unnamed.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException unnamedId) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither an id nor text is not printed, but its children still are, one
        // indent level deeper.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
