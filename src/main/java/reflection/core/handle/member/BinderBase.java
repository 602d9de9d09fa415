package reflection.core.handle.member;

import reflection.core.handle.member.types.TypeBinding;

/**
 * A member handle of the type binding it belongs to, named by parse.Named.
 */
public abstract class BinderBase {

    protected final TypeBinding context;

    protected String name;

    protected BinderBase(final TypeBinding context) {
        this.context = context;
    }

    public void setName(final String name) {
        this.name = name;
    }

}
