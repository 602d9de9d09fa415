/*
 * Immutable pairing of a value with a ValueStyle, in which the style is held in the field named
 * key.
 */
package me.dalriria.coreMechanics.CoreMechanics.String.Object.C.delegate;

import java.util.Objects;

import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.core.delegate.ValueStyle;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.util.TextUtil;

public class Pair<T> {

    protected final T value;

    protected final ValueStyle key;

    public Pair(T value, ValueStyle key) {
        this.value = value;
        this.key = key;
    }

    public T getValue() {
        return this.value;
    }

    public ValueStyle getKey() {
        return this.key;
    }

    @Override
    public String toString() {
        // Prints the style, then "=", then the quoted value, or the marker !!null when the value
        // is null.
        return this.key.toString()+"="+(this.value == null ? "!!null" : TextUtil.quote(this.value.toString()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain Pair.
        if ((o == null) || (this.getClass() != o.getClass())) return false;
        @SuppressWarnings("unchecked")
        Pair<T> other = (Pair<T>)o;
        // Values compare with Objects.equals, so two null values match; styles compare by
        // reference.
        return Objects.equals(this.value, other.value) && this.key == other.key;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.value, this.key);
    }

}
