package reflection.core.handle.parse;

import reflection.core.handle.Context;
import reflection.core.handle.member.BinderBase;

import org.intellij.lang.annotations.Language;

/**
 * A member name, bound to the context it belongs to before it is applied to a member handle.
 */
public class Named {

    private final String name;

    private Context context;

    public Named(@Language("Java") String name) {
        this.name = name;
    }

    public Named withContext(final Context context) {
        this.context = context;
        return this;
    }

    public <T extends BinderBase> T applyTo(final T target) {
        target.setName(name);
        return target;
    }

}
