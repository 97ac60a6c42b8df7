/*
 * Holds the message text for a billing override service that can't be reached.
 */
package unnamed;

public final class BillingResults {

    public static final String overrideError = "Billing override service unavailable";
}
