package unnamed;

/** An item waiting in the billing queue. */
public final class PendingItem {
}
