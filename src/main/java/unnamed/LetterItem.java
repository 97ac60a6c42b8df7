/*
 * One letter of the game: its media id, its display text, and whether its grid cell is clickable,
 * which starts true.
 */
package unnamed;

public final class LetterItem {

    public final int id;
    public final String text;
    public boolean available = true;

    public LetterItem(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
