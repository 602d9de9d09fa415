/*
 * Abstract binder base holding a target class and an enabled flag, both set through chainable
 * methods that return this.
 */
package reflection.core.handle.member;

import reflection.core.handle.member.types.TypeBinding;

public abstract class TargetedBinder extends BinderBase {
    
    protected Class<?> targetClass;
    
    protected boolean enabled;
    
    protected TargetedBinder(final TypeBinding context) {
        super(context);
    }
    
    public TargetedBinder enable() {
        enabled = true;
        return this;
    }
    
    public TargetedBinder setTargetClass(final Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }
    
    /**
     * Resolves the binding at call time, so the stored class does not follow later changes to that
     * binding.
     */
    public TargetedBinder setTargetClassFrom(final TypeBinding context) {
        this.targetClass = context.resolveThrow();
        return this;
    }
    
}
