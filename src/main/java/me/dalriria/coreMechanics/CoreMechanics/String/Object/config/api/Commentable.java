package me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api;

/**
 * Holds block and side comments by path.
 */
public interface Commentable {

    void setComment(String path, String comment, Mode mode);

    String getComment(String path, Mode mode);

}
