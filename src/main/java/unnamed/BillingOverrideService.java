/*
 * Marker type for the billing override service; it declares no methods.
 */
package unnamed;

public interface BillingOverrideService {
}
