package reflection.core.handle.member;

import reflection.core.handle.member.types.TypeBinding;

/**
 * Builds a member of its type binding.
 */
public class Builder extends BinderBase {

    public Builder(final TypeBinding context) {
        super(context);
    }

}
