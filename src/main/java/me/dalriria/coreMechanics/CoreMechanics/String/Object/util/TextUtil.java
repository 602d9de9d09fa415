package me.dalriria.coreMechanics.CoreMechanics.String.Object.util;

/**
 * Text helpers shared by the config classes.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** Double-quotes s, escaping backslashes first so the escapes added for quotes stay single. */
    public static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

}
