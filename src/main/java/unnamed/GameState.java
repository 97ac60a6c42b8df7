/*
 * Holds a reference to the current Word; it has no logic of its own.
 */
package unnamed;

public final class GameState {

    public Word currentWord;
}
