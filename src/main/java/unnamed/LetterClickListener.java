package unnamed;

/** What a letter cell's press needs: the game and the list that holds the cells. */
public final class LetterClickListener {

    public final Object game;
    public final Object listView;

    public LetterClickListener(Object game, Object listView) {
        this.game = game;
        this.listView = listView;
    }
}
