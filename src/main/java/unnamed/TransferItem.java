package unnamed;

/** A selected game group in the transfer list: status 1 waiting, 2 transferring. */
public final class TransferItem {

    public final int id;
    public final String title;
    public final int type;
    public int status = 1;
    public int progress;

    public TransferItem(int id, String title, int type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return title + " " + progress + "%";
    }
}
