/*
 * Callback that returns a cursor for the thumbnail at a given URI.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    Cursor queryThumbnail(Uri thumbUri);
}
