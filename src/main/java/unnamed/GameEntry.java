/*
 * Immutable value that names one game by its id, as read from the DownloadStates table.
 */
package unnamed;

public final class GameEntry {

    public final int id;

    public GameEntry(int id) {
        this.id = id;
    }
}
