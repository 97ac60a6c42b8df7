package unnamed;

/** Posted by the NPS pages; type 5 carries the comment text. */
public final class NpsEvent {

    public final int type;
    public final String text;

    public NpsEvent(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
