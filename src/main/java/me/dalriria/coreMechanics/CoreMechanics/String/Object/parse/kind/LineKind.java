/*
 * Enum with three constants naming kinds of line: BLANK_LINE, BLOCK and IN_LINE.
 */
package me.dalriria.coreMechanics.CoreMechanics.String.Object.parse.kind;

public enum LineKind {

    BLANK_LINE,
    BLOCK,
    IN_LINE;

}
