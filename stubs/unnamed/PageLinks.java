/*
 * Stand-in for the file server that hands out the links of the app's web pages (not here): a
 * page's link is https://localhost/<page>.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PageLinks {
    public static Task<Uri> get(String page) {
        return Tasks.forResult(Uri.parse("https://localhost/" + page));
    }
}
