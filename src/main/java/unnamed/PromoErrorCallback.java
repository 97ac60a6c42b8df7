/*
 * Receives a failed promo request as a RequestError.
 */
package unnamed;

public interface PromoErrorCallback {
    void showPromoError(RequestError error);
}
