/*
 * Abstract handle to a Java class that registers itself with its Context when constructed and
 * passes itself to the builders, casters, binders and scoped contexts it creates. The named
 * variants build a Named over the shared context and apply it to a freshly created object. Inner
 * type handles are attached through bind, which points their outer link back at this handle.
 */
package reflection.core.handle.member.types;

import reflection.core.handle.member.Caster;
import reflection.core.handle.member.HasNames;
import reflection.core.handle.member.Builder;
import reflection.core.handle.member.Binder;
import reflection.core.handle.member.ScopedContext;
import reflection.core.handle.Binding;
import reflection.core.handle.parse.Named;
import reflection.core.handle.Context;

import java.util.Objects;

import org.intellij.lang.annotations.Language;

public abstract class TypeBinding
    implements Binding<Class<?>>, HasNames {

    protected final Context context;

    protected TypeBinding(final Context context) {
        this.context = context;
        // Registration runs in this base constructor, so it happens before any subclass
        // constructor body has finished.
        context.register(this);
    }

    public abstract TypeBinding withArrayDepth(final int value);

    public final TypeBinding asArray() {
        return withArrayDepth(1);
    }

    public abstract boolean isResolved();

    public InnerTypeBinding named(@Language("Java") String name) {
        return bind(context.declaredType(name));
    }

    // Links the given handle as nested under this one.
    public <T extends InnerTypeBinding> T bind(final T target) {
        Objects.requireNonNull(target, "Inner handle is null");
        // Binding a handle to itself is rejected, since that would make it its own outer handle.
        if (this != target) {
            target.outer = this;
            context.register(this);
        } else {
            throw new IllegalArgumentException("Same instance: " + this);
        }
        return target;
    }

    // Number of array dimensions, or -1 when the class cannot be resolved.
    public int arrayDepth() {
        // Starting at -1 lets the first pass, which always runs, count the class itself; for
        // int[][] the loop sees int[], int, then null, giving 2, and a plain class gives 0.
        int depth = -1;
        Class<?> type = resolve();
        if (type == null) {
            return depth;
        }
        do {
            type = type.getComponentType();
            depth++;
        } while (type != null);
        return depth;
    }

    public Context getContext() {
        return context;
    }

    public Builder builder() {
        return new Builder(this);
    }

    public Builder builderNamed(@Language("Java") String name) {
        return nameOf(name).applyTo(builder());
    }

    public Caster caster() {
        return new Caster(this);
    }

    public ScopedContext newContext() {
        return new ScopedContext(this);
    }

    public ScopedContext contextNamed(@Language("Java") String name) {
        return nameOf(name).applyTo(newContext());
    }

    public Binder binderNamed(@Language("Java") String name) {
        return nameOf(name).applyTo(binder());
    }

    public Binder binder() {
        return new Binder(this);
    }

    public Binder withClasses(Class<?>... values) {
        return binder().withTypes(values);
    }

    public Binder withBindings(TypeBinding... values) {
        return binder().withTypeBindings(values);
    }

    /**
     * Each call creates a new Named bound to this handle's context.
     */
    private Named nameOf(@Language("Java") String name) {
        return new Named(name).withContext(context);
    }

    @Override
    public abstract TypeBinding clone();

    @Override
    public Binding copy() {
        return clone();
    }

}
