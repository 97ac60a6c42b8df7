package unnamed;

/** Posted on the event bus to play a sound (1: the current word). */
public final class SoundEvent {

    public final int type;

    public SoundEvent(int type) {
        this.type = type;
    }
}
