package reflection.core.handle;

import exception.CoreException;

/**
 * A handle to something found by reflection, looked up each time it is resolved.
 */
public interface Binding<T> {

    // Null when nothing matches.
    T resolve();

    default T resolveThrow() {
        T value = resolve();
        if (value == null) {
            throw new CoreException("Cannot resolve " + this);
        }
        return value;
    }

    Binding<?> copy();

}
