package unnamed;

import java.util.List;

/** Stand-in for the ads SDK's copy of the protocol buffers lite runtime (not served under this name). */
public abstract class AbstractLiteMessage {
    /**
     * Null values are added as is; protobuf's addAll throws NullPointerException for them.
     */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            list.add(value);
        }
    }
}
