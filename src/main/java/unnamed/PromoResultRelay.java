/*
 * Holds the listener for promo results; PromoActivity sets itself here.
 */
package unnamed;

public final class PromoResultRelay {

    public PromoResultListener listener;
}
