package unnamed;

/** Posted on the event bus when a game changes state (3: next game, others: a game's result). */
public class GameStateEvent {

    public int state;

    public GameStateEvent(int state) {
        this.state = state;
    }
}
