/*
 * A mutable holder for a single parent reference of any type.
 */
package unnamed;

public class ParentHolder {
    public Object parent;
}
