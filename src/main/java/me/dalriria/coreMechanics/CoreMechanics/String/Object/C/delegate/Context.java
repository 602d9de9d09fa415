package me.dalriria.coreMechanics.CoreMechanics.String.Object.C.delegate;

import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.builder.Label;

/**
 * Something that can be labelled.
 */
public interface Context {

    void setLabel(Label label);

}
