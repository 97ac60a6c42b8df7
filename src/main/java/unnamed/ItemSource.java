/*
 * Immutable row of the Lessons table: lesson id, type and title, as LessonsTask.query reads them.
 */
package unnamed;

public final class ItemSource {

    public final int id;
    public final int type;
    public final String title;

    public ItemSource(int id, int type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
    }
}
