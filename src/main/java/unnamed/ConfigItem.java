package unnamed;

/** An item of a ConfigMessage. */
public final class ConfigItem {
}
