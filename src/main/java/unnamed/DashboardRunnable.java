package unnamed;

/**
 * Delayed dashboard work: kind 0 starts the progress task, 1 and 2 refresh the tabs.
 */
public final class DashboardRunnable implements Runnable {

    public final DashboardFragment fragment;
    public final byte kind;

    public DashboardRunnable(DashboardFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getView() == null) {
            return;
        }
        if (kind == 0) {
            fragment.startProgressTask();
        } else {
            fragment.refreshTabs();
        }
    }
}
