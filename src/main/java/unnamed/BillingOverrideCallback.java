package unnamed;

/** Receives the billing override service's answer (0 when the service can't be asked). */
public interface BillingOverrideCallback {
    void onResult(int code);
}
