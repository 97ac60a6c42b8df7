/*
 * Mutable option holder with a single flag, showType, passed to ItemHost.bindItem.
 */
package unnamed;

public final class ItemConfig {
    public boolean showType;
}
