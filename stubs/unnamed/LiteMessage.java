package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ads SDK's copy of the protocol buffers lite runtime (not served under this name): the
 * base of generated messages, which answer dynamicMethod(n, ..) with their builder (5) and the like.
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B> extends AbstractLiteMessage {
    private static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();
    private static final LiteList<Object> EMPTY_LIST = new LiteList<>(Collections.emptyList(), false);

    protected static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    protected static <E> LiteList<E> emptyList() {
        return (LiteList<E>) EMPTY_LIST;
    }

    protected static <E> LiteList<E> mutableCopy(LiteList<E> list) {
        return new LiteList<>(list, true);
    }

    /** The message info that the runtime's schema reads; nothing here parses messages, so it is kept as given. */
    protected static Object newMessageInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);
}
