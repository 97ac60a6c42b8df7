package unnamed;

/** Results the billing client logs. */
public final class BillingResults {

    public static final String overrideError = "Billing override service unavailable";
}
