package me.dalriria.coreMechanics.CoreMechanics.String.Object.config.core.delegate;

/**
 * How a value is written out.
 */
public enum ValueStyle {

    PLAIN,
    SINGLE_QUOTED,
    DOUBLE_QUOTED,
    LITERAL,
    FOLDED;

}
