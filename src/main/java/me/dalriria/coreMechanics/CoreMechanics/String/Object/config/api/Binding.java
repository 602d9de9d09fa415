package me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api;

/**
 * The config a delegate forwards its comment calls to.
 */
public interface Binding
        extends Commentable {
}
