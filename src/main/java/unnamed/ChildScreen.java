package unnamed;

/** The arguments of a child screen; it has none yet. */
public final class ChildScreen {
}
