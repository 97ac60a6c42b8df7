package unnamed;

/** A screen that reacts to a press anywhere on it. */
public interface ClickableScreen {

    void onScreenClick();
}
