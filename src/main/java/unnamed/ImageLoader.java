package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class ImageLoader {

    /** The illustration image of an app, kept in its files as <appId>/illustrations/<id>.png; null without one. */
    public static Bitmap loadIllustration(Context context, int appId, int illustrationId) {
        return BitmapFactory.decodeFile(new File(context.getFilesDir(), appId + "/illustrations/" + illustrationId + ".png").getPath());
    }
}
