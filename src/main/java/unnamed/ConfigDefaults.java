package unnamed;

/** The app's own config values; it ships none. */
public final class ConfigDefaults {
}
