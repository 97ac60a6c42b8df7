/*
 * Wraps one object reference, fixed at construction.
 */
package unnamed;

public final class ActivityCallback {

    public final Object target;

    public ActivityCallback(Object target) {
        this.target = target;
    }
}
