/*
 * Holds no state; its constructor takes one argument and ignores it.
 */
package unnamed;

/** The builder that StringValueMessage hands out through its dynamicMethod. */
public final class StringValueMessageBuilder {
    StringValueMessageBuilder(Object unused) {
    }
}
