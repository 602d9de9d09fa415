package me.dalriria.coreMechanics.CoreMechanics.String.Object.config.builder;

/**
 * Names what a context stands for; a delegate only keeps it.
 */
public interface Label {
}
