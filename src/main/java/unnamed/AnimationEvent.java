package unnamed;

/** A fade animation has ended. */
public final class AnimationEvent {
}
