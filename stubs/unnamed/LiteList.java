package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the ads SDK's copy of the protocol buffers lite runtime (not served under this name): a
 * repeated field's list, which refuses additions unless it is modifiable.
 */
public final class LiteList<E> extends ArrayList<E> {
    private final boolean modifiable;

    LiteList(Collection<? extends E> items, boolean modifiable) {
        super(items);
        this.modifiable = modifiable;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    /**
     * Only add(E) checks; protobuf's unmodifiable lists also refuse set and remove.
     */
    @Override
    public boolean add(E item) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        return super.add(item);
    }
}
