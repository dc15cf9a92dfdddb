package unnamed;

/** Stand-in for an ads SDK type (not served here): the module NullValueFactory takes. */
public final class ProviderModule {
}
