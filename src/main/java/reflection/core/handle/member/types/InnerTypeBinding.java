/*
 * Looks a class up again on every resolve, by any of a set of names, and can wrap the result in
 * array types. With no outer binding it tries each name with Class.forName. With an outer binding
 * it resolves the outer class and picks a nested class by simple name. Copies made by
 * withArrayDepth or clone share the names set and the outer binding, and only the depth differs.
 */
package reflection.core.handle.member.types;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import reflection.core.handle.Context;

/**
 * A type found by one of its names: nested in the outer type when bound to one, else by class name.
 */
public class InnerTypeBinding extends TypeBinding {

    // Set by bind.
    TypeBinding outer;

    /**
     * Names keep the order they were given in, and a repeated name is stored once. names() returns
     * this same set, which every copy shares.
     */
    private final Set<String> names;

    private final int depth;

    public InnerTypeBinding(final Context context, final String... names) {
        this(context, new LinkedHashSet<>(List.of(names)), 0, null);
    }

    private InnerTypeBinding(final Context context, final Set<String> names, final int depth, final TypeBinding outer) {
        super(context);
        this.names = names;
        this.depth = depth;
        this.outer = outer;
    }

    @Override
    public Class<?> resolve() {
        Class<?> found = null;
        if (outer == null) {
            // Names are tried in order and the first one that loads wins. Each name must be a full
            // binary name, such as "java.util.Map$Entry".
            for (String name : names) {
                try {
                    // Not initialized: resolving must not run the class's static code.
                    found = Class.forName(name, false, InnerTypeBinding.class.getClassLoader());
                    break;
                } catch (ClassNotFoundException e) {
                    // try the next name
                }
            }
        } else {
            Class<?> in = outer.resolve();
            // Only classes declared directly in the outer class are searched. The first one whose
            // simple name is in the set wins, whatever the order of the names. An outer class that
            // does not resolve gives null.
            for (Class<?> c : in == null ? new Class<?>[0] : in.getDeclaredClasses()) {
                if (names.contains(c.getSimpleName())) {
                    found = c;
                    break;
                }
            }
        }
        // Each step wraps the class once more: depth 2 on String gives String[][]. A null result
        // stays null.
        for (int i = 0; found != null && i < depth; i++) {
            found = found.arrayType();
        }
        return found;
    }

    @Override
    public InnerTypeBinding withArrayDepth(final int value) {
        // The depth is replaced, not added to: withArrayDepth(1) on a depth-2 binding gives depth
        // 1.
        return new InnerTypeBinding(context, names, value, outer);
    }

    @Override
    public boolean isResolved() {
        // This runs a full lookup on each call; nothing is cached.
        return resolve() != null;
    }

    @Override
    public InnerTypeBinding clone() {
        return withArrayDepth(depth);
    }

    @Override
    public Set<String> names() {
        return names;
    }

    @Override
    public String toString() {
        // For an outer binding that prints as Map, the name Entry and depth 1, this gives
        // "Map.Entry[]". Several names are joined with "|".
        return (outer == null ? "" : outer + ".") + String.join("|", names) + "[]".repeat(depth);
    }

}
