/*
 * One downloadable level: a fixed id and title plus a progress value that changes.
 */
package unnamed;

public final class DownloadModel {

    public final int id;
    public final String title;
    /**
     * Percent from 0 to 100; both DownloadAdapter and DownloadsActivity treat 100 as downloaded.
     */
    public int progress;

    public DownloadModel(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
