/*
 * Releases a MediaPlayer as soon as its playback completes; the player cannot be used again after
 * that.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaPlaybackListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
