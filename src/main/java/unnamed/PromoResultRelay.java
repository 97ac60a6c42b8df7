package unnamed;

/** Passes promo results on to listener while one is set. */
public final class PromoResultRelay {

    public PromoResultListener listener;
}
