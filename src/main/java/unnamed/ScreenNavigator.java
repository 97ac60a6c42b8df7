/*
 * Opens a child screen, optionally adding it to the back stack.
 */
package unnamed;

public interface ScreenNavigator {
    void openScreen(ChildScreen screen, boolean addToBackStack);
}
