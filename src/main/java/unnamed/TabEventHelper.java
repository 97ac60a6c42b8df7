/*
 * Posts a TabChangeEvent for a tab and a code on the given bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class TabEventHelper {

    public static void postTabEvent(int tab, int code, EventBus bus) {
        bus.post(new TabChangeEvent(tab, code));
    }
}
