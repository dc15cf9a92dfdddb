package unnamed;

/** The extras of a ConfigMessage. */
public final class ConfigExtras {
}
