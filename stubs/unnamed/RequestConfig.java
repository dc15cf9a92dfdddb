package unnamed;

/** Stand-in for an ads SDK type (not served here): a request's configuration, named by RequestBuilder. */
public final class RequestConfig {
}
