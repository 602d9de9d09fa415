package reflection.core.handle;

import java.util.LinkedHashSet;
import java.util.Set;

import reflection.core.handle.member.types.InnerTypeBinding;
import reflection.core.handle.member.types.TypeBinding;

import org.intellij.lang.annotations.Language;

/**
 * Holds the type bindings made in it; a binding may register more than once, so they form a set.
 */
public class Context {

    private final Set<TypeBinding> bindings = new LinkedHashSet<>();

    public void register(final TypeBinding binding) {
        bindings.add(binding);
    }

    /**
     * The type a declaration such as "public static class Entry" names: its last word.
     */
    public InnerTypeBinding declaredType(@Language("Java") String declaration) {
        String[] words = declaration.trim().split("\\s+");
        return new InnerTypeBinding(this, words[words.length - 1]);
    }

}
