/*
 * Single-method callback that is told an update happened.
 */
package unnamed;

public interface UpdateCallback {
    void notifyUpdate();
}
