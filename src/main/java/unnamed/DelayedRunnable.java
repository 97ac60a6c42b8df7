/*
 * Runnable that hides the progress dialog of the activity behind the handler's target.
 */
package unnamed;

public final class DelayedRunnable implements Runnable {
    /**
     * Its target must be a DialogHost whose activity is a BaseActivity, or run fails with a
     * ClassCastException.
     */
    public final ActionHandler handler;

    public DelayedRunnable(ActionHandler handler, byte kind) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ((BaseActivity) ((DialogHost) handler.target).activity).hideProgress();
    }
}
