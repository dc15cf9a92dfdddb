/*
 * Holds no state; its constructor takes one argument and ignores it.
 */
package unnamed;

/** The builder that ConfigMessage hands out through its dynamicMethod. */
public final class ConfigMessageBuilder {
    ConfigMessageBuilder(Object unused) {
    }
}
