/*
 * Mutable bundle of seven int fields describing one daily task.
 */
package unnamed;

public final class DailyTaskState {
    public int category, subcategory, appId, topic, subtopic, forgotten, time;
}
