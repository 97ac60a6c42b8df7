/*
 * Implemented by objects that can dismiss their dialog after a delay.
 */
package unnamed;

public interface DialogCallback {
    void dismissDialogDelayed();
}
