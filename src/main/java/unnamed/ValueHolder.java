/*
 * Mutable value slot, null until set, beside a flag fixed at construction.
 */
package unnamed;

public final class ValueHolder {
    public final boolean flag;
    public Object value;

    public ValueHolder(byte kind, boolean flag) {
        this.flag = flag;
    }
}
