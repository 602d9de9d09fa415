package me.dalriria.coreMechanics.CoreMechanics.text.value.source.function;

/**
 * Function from A to R that may throw X. S is not used by apply; implementations may bind it,
 * e.g. to their own type.
 */
@FunctionalInterface
public interface ThrowingFunction<R, A, X extends Exception, S> {

    R apply(A a) throws X;

}
