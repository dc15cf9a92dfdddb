package unnamed;

/** Stand-in for the ads SDK's copy of the protocol buffers lite runtime (not served under this name). */
public interface LiteMessageOrBuilder {
}
