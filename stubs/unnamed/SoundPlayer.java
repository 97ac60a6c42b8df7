// Stand-in for the device's audio player (no sound device here): it only records what was asked to play.
package unnamed;

public final class SoundPlayer {

    public static int lastMediaId = -1;
    public static boolean lastSlow;

    public static void play(int mediaId, boolean slow) {
        lastMediaId = mediaId;
        lastSlow = slow;
    }

    public SoundPlayer playSound(int mediaId, long delay) {
        play(mediaId, false);
        return this;
    }

    public long getDuration() {
        return 1000L;
    }
}
