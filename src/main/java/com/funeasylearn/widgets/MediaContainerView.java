/*
 * Shows either an image resource or a video asset filling the frame, and each call removes
 * whatever was shown before. A video plays only once its SurfaceView's surface exists. At that
 * point the callback opens the asset, binds a new MediaPlayer to the surface, prepares it
 * synchronously and starts it. If the asset cannot be opened or prepared, the surface is hidden
 * and the completion listener is never reached.
 */
package com.funeasylearn.widgets;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;

public class MediaContainerView extends FrameLayout {

    public MediaContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showImage(int resId) {
        removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setImageResource(resId);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void playVideo(String asset, boolean loop, MediaPlayer.OnCompletionListener listener, Object extra) {
        removeAllViews();
        SurfaceView surface = new SurfaceView(getContext());
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // openFd works only for an asset stored uncompressed in the package; the
                // descriptor is closed when the block ends.
                try (AssetFileDescriptor file = getContext().getAssets().openFd(asset)) {
                    MediaPlayer player = new MediaPlayer();
                    player.setDataSource(file);
                    player.setDisplay(holder);
                    player.setLooping(loop);
                    player.setOnCompletionListener(listener);
                    player.prepare();
                    player.start();
                } catch (IOException e) {
                    surface.setVisibility(GONE);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        // Attaching the view leads to surface creation, which runs the callback above.
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
