package unnamed;

import android.media.MediaPlayer;

/** Frees the player once a video has played. */
public final class MediaPlaybackListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
