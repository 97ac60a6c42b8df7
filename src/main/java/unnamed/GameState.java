package unnamed;

/** Where a word game is: the word being asked. */
public final class GameState {

    public Word currentWord;
}
