/*
 * Pairs the letter game with its grid view, keeping both as plain Object references; it is handed
 * to LetterAdapter as its listener.
 */
package unnamed;

public final class LetterClickListener {

    public final Object game;
    public final Object listView;

    public LetterClickListener(Object game, Object listView) {
        this.game = game;
        this.listView = listView;
    }
}
