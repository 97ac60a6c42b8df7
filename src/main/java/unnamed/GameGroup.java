/*
 * Immutable group of games with an id and a name; the id goes into the group's download preference
 * key and the name labels its switch.
 */
package unnamed;

import java.util.ArrayList;

public final class GameGroup {

    public final int id;
    public final String name;
    public final ArrayList<GameEntry> games;

    public GameGroup(int id, String name, ArrayList<GameEntry> games) {
        this.id = id;
        this.name = name;
        this.games = games;
    }
}
