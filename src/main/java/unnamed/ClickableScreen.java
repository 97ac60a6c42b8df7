/*
 * Implemented by screens that react to a click on the screen as a whole.
 */
package unnamed;

public interface ClickableScreen {

    void onScreenClick();
}
