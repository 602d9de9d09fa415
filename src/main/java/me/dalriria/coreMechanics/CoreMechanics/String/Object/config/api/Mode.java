package me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api;

/**
 * Where a comment goes: on the lines above its path, or beside it on the same line.
 */
public enum Mode {

    BLOCK,
    SIDE;

}
