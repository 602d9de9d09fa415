/*
 * Base for Context implementations that forward comment reads and writes to an optional Binding.
 * With no binding, setComment does nothing and getComment returns null. setLabel only stores the
 * label for subclasses to use.
 */
package me.dalriria.coreMechanics.CoreMechanics.String.Object.C.delegate;

import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Binding;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Commentable;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Mode;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.builder.Label;

public abstract class Delegate
        implements Context,Commentable {

    /**
     * Never assigned in this class, so it stays null until a subclass sets it; both comment
     * methods check for that.
     */
    protected Binding delegate;

    protected Label label;

    @Override
    public void setComment(String key, String value, Mode mode) {
        if (this.delegate != null) this.delegate.setComment(key, value, mode);
    }

    @Override
    public String getComment(String key, Mode mode) {
        return this.delegate == null ? null : this.delegate.getComment(key, mode);
    }

    public Binding getDelegate() {
        return this.delegate;
    }

    @Override
    public void setLabel(Label label) {
        this.label = label;
    }

}
