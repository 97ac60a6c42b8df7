package unnamed;

/** A view has been shown. */
public final class ShowEvent {
}
