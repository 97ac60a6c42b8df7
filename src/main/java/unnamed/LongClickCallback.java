/*
 * Takes the clicked view and returns a boolean that says whether the event was consumed.
 */
package unnamed;

import android.view.View;

public interface LongClickCallback {

    boolean onItemClick(View view);
}
