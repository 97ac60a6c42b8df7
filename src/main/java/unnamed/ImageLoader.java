/*
 * Decodes an illustration PNG from app-private storage; appId 4 and illustrationId 12 read
 * files/4/illustrations/12.png. decodeFile returns null when the file is missing or cannot be
 * decoded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class ImageLoader {

    public static Bitmap loadIllustration(Context context, int appId, int illustrationId) {
        return BitmapFactory.decodeFile(new File(context.getFilesDir(), appId + "/illustrations/" + illustrationId + ".png").getPath());
    }
}
