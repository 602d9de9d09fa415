package me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api;

/**
 * What a builder hands the root along with a comment.
 */
public interface Checks {

    /** Decides whether the comment is written at all. */
    interface Check {
        boolean test(String comment);
    }

    /** Gives the text written for the comment, e.g. the comment set into a template. */
    interface Slot {
        String fill(String comment);
    }

}
