package unnamed;

/** The details of a ConfigMessage. */
public final class ConfigDetails {
}
