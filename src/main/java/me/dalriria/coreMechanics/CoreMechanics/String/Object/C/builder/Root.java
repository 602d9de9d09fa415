/*
 * Stores a config tree as three flat maps keyed by full path string: value with its style, block
 * comment and side comment. A path and the paths under it are separate entries, and nothing links
 * "a" to "a.b". Builders write through set, putValue and the comment methods, and readers get the
 * same entries back with get and getComment. Removing a value leaves its comments in place, while
 * reset clears one path from all three maps.
 */
package me.dalriria.coreMechanics.CoreMechanics.String.Object.C.builder;

import java.util.HashMap;
import java.util.Map;

import me.dalriria.coreMechanics.CoreMechanics.String.Object.C.delegate.Pair;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Binding;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Checks.Check;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Checks.Slot;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Mode;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.core.delegate.ValueStyle;

/**
 * The config tree builders write to: values with their style, and block and side comments, each
 * keyed by full path.
 */
public class Root
        implements Binding {

    /**
     * One shared options object; builders join path segments with its separator.
     */
    private final Options options = new Options();

    /**
     * Each entry pairs the value with its style. set and setIfAbsent always store PLAIN, so
     * overwriting a styled value with set resets its style.
     */
    private final Map<String, Pair<Object>> values = new HashMap<>();

    private final Map<String, String> block = new HashMap<>();

    private final Map<String, String> side = new HashMap<>();

    public Options getOptions() {
        return this.options;
    }

    /** The value at path with its style, or null if none is set. */
    public Pair<Object> get(String path) {
        return this.values.get(path);
    }

    public void set(String path, Object value) {
        this.putValue(path, value, ValueStyle.PLAIN);
    }

    public void setIfAbsent(String path, Object value) {
        // An existing entry is left untouched, style included; only a path with no entry gets the
        // new value.
        this.values.putIfAbsent(path, new Pair<>(value, ValueStyle.PLAIN));
    }

    public void putValue(String path, Object value, ValueStyle style) {
        this.values.put(path, new Pair<>(value, style));
    }

    public void remove(String path) {
        this.values.remove(path);
    }

    /** Unlike remove, also drops both comments. */
    public void reset(String path) {
        // Only the exact path is cleared; entries under it, such as "a.b.c" under "a.b", stay.
        this.values.remove(path);
        this.block.remove(path);
        this.side.remove(path);
    }

    private Map<String, String> comments(Mode mode) {
        // Any mode other than BLOCK selects the side map, and that includes null.
        return (mode == Mode.BLOCK) ? this.block : this.side;
    }

    @Override
    public void setComment(String path, String comment, Mode mode) {
        this.comments(mode).put(path, comment);
    }

    @Override
    public String getComment(String path, Mode mode) {
        return this.comments(mode).get(path);
    }

    public void setCheckedComment(String path, String comment, Mode mode, Check check) {
        // A comment that fails the check is dropped, and any comment already at the path stays as
        // it was.
        if (check.test(comment)) this.setComment(path, comment, mode);
    }

    public void setSlotComment(String path, String comment, Mode mode, Slot slot) {
        // There is no check here: whatever the slot returns is stored and replaces the old
        // comment.
        this.setComment(path, slot.fill(comment), mode);
    }

    /**
     * Settings of the tree; the separator joins path segments.
     */
    public static class Options {

        private final String separator = ".";

        public String getSeparator() {
            return this.separator;
        }

    }

}
