package unnamed;

/** One letter of the letter game; it stops being available once found. */
public final class LetterItem {

    public final int id;
    public final String text;
    public boolean available = true;

    public LetterItem(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
