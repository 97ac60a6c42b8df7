package unnamed;

/** Notice that newer config values were fetched. */
public final class ConfigUpdate {
}
