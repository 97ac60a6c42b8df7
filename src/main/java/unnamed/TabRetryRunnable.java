package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Asks a tab's page again to show its lessons. */
public final class TabRetryRunnable implements Runnable {

    public final DashboardFragment fragment;
    public final int tab;
    public final byte kind;

    public TabRetryRunnable(DashboardFragment fragment, int tab, byte kind) {
        this.fragment = fragment;
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new TabChangeEvent(tab, 101));
    }
}
