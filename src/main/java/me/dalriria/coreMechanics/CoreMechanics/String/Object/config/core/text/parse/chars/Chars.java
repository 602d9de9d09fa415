package me.dalriria.coreMechanics.CoreMechanics.String.Object.config.core.text.parse.chars;

import java.util.Set;

/**
 * Code points with a fixed role in parsing.
 */
public final class Chars {

    /** Where an excerpt stops: line breaks and NUL. */
    public static final Set<Integer> DELIMITERS = Set.of((int) '\n', (int) '\r', 0);

    private Chars() {
    }

}
