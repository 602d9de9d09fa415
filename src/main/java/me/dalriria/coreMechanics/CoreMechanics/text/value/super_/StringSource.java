package me.dalriria.coreMechanics.CoreMechanics.text.value.super_;

import me.dalriria.coreMechanics.CoreMechanics.text.value.source.function.ThrowingFunction;

/**
 * A source of one string that functions can be applied to.
 */
public interface StringSource {

    /** The only way in from outside, since the holder is package-private. */
    static StringSource of(String str) {
        return new StringHolder(str);
    }

    String getValue();

    <T, DX extends Exception> T apply(ThrowingFunction<T, String, DX, ?> function) throws DX;

}
