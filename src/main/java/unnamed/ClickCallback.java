/*
 * Named alias of View.OnClickListener that adds no methods.
 */
package unnamed;

import android.view.View;

public interface ClickCallback extends View.OnClickListener {
}
