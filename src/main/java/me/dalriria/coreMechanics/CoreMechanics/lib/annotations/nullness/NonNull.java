package me.dalriria.coreMechanics.CoreMechanics.lib.annotations.nullness;

/**
 * Marks a parameter or return value that is never null.
 */
public @interface NonNull {
}
