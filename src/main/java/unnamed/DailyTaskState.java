package unnamed;

/**
 * One saved daily task: its ids and the spec values kept from it.
 */
public final class DailyTaskState {
    public int category, subcategory, appId, topic, subtopic, forgotten, time;
}
