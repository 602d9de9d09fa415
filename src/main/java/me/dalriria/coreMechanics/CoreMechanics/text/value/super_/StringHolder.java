/*
 * Wraps a string as a StringSource, rejecting null at construction. getValue and toString both
 * return the wrapped string. apply passes it to the caller's function and lets that function's
 * checked exception propagate. Equality and hashing both follow the wrapped string.
 */
package me.dalriria.coreMechanics.CoreMechanics.text.value.super_;

import java.util.Objects;

import me.dalriria.coreMechanics.CoreMechanics.lib.annotations.nullness.NonNull;
import me.dalriria.coreMechanics.CoreMechanics.text.value.source.function.ThrowingFunction;

final class StringHolder implements StringSource {

    private final String value;

    StringHolder(String str) {

        this.value = Objects.requireNonNull(str, "string");

    }

    @Override
    @NonNull
    public String getValue() {

        return this.value;

    }

    @Override
    @NonNull
    public <T, DX extends Exception> T apply(@NonNull ThrowingFunction<T, String, DX, ?> function) throws DX {

        return function.apply(this.value);

    }

    @Override
    public int hashCode() {

        // Multiplying by 31 keeps equal holders hashing equally, but it does not change which
        // holders collide.
        return 31 * this.value.hashCode();

    }

    @Override
    public boolean equals(Object obj) {

        // The instanceof test also returns false for null, so no separate null check is needed.
        if (!(obj instanceof StringHolder)) {
            return false;
        }

        return this.value.equals(((StringHolder) obj).value);

    }

    @Override
    public String toString() {

        return this.value;

    }

}
