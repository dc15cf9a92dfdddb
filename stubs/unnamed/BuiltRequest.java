package unnamed;

/** Stand-in for an ads SDK type (not served here): the request RequestBuilder builds. */
public final class BuiltRequest {
}
