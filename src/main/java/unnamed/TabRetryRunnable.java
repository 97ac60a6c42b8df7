/*
 * Runnable that, when run, posts a TabChangeEvent with code 101 for its tab on the default event
 * bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class TabRetryRunnable implements Runnable {

    public final DashboardFragment fragment;
    public final int tab;

    public TabRetryRunnable(DashboardFragment fragment, int tab, byte kind) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new TabChangeEvent(tab, 101));
    }
}
