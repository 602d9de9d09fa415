package reflection.core.handle.member;

import reflection.core.handle.member.types.TypeBinding;

/**
 * Binds a member of its type binding by name and parameter types, given as classes or bindings.
 */
public class Binder extends BinderBase {

    protected Class<?>[] types;

    protected TypeBinding[] typeBindings;

    public Binder(final TypeBinding context) {
        super(context);
    }

    public Binder withTypes(final Class<?>... values) {
        types = values;
        return this;
    }

    public Binder withTypeBindings(final TypeBinding... values) {
        typeBindings = values;
        return this;
    }

}
