package reflection.core.handle.member;

import reflection.core.handle.member.types.TypeBinding;

/**
 * The member handle for casts to its type binding.
 */
public class Caster extends BinderBase {

    public Caster(final TypeBinding context) {
        super(context);
    }

}
