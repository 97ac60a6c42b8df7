package unnamed;

/** The billing override service as its client sees it. */
public interface BillingOverrideService {
}
