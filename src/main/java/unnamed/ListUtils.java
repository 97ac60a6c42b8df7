/*
 * postEvent posts a StatsUpdateEvent with the given code on the given bus; appendKey(7, "cat",
 * ":", ";") appends "7:cat;".
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class ListUtils {

    public static void postEvent(int code, EventBus bus) {
        bus.post(new StatsUpdateEvent(code));
    }

    public static void appendKey(int id, String text, String separator, String suffix, StringBuilder builder) {
        builder.append(id).append(separator).append(text).append(suffix);
    }
}
