/*
 * Immutable group of an activity, a promo string and a LinkClient, all fixed in the constructor.
 */
package unnamed;

import android.app.Activity;

public final class ActionHolder {

    public final Activity activity;
    public final String promo;
    public final LinkClient linkClient;

    public ActionHolder(Activity activity, String promo, LinkClient linkClient) {
        this.activity = activity;
        this.promo = promo;
        this.linkClient = linkClient;
    }
}
