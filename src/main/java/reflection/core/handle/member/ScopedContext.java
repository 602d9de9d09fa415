package reflection.core.handle.member;

import reflection.core.handle.member.types.TypeBinding;

/**
 * A scope inside its type binding.
 */
public class ScopedContext extends BinderBase {

    public ScopedContext(final TypeBinding context) {
        super(context);
    }

}
