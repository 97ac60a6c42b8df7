/*
 * Immutable word entry whose fields are all set once in the constructor; getAudioId exposes the
 * audio id.
 */
package unnamed;

public final class Word {

    public final int id;
    public final String text;
    public final String phoneme;
    public final long audioId;

    public Word(int id, String text, String phoneme, long audioId) {
        this.id = id;
        this.text = text;
        this.phoneme = phoneme;
        this.audioId = audioId;
    }

    public long getAudioId() {
        return audioId;
    }
}
