/*
 * Gives a chained, path-scoped way to edit a shared Root: each builder holds a path and an
 * optional parent, and each method forwards to the root at that path and then returns this.
 * Comment methods write BLOCK or SIDE comments, either plain or with a Check or a Slot attached.
 * Value methods store values with a ValueStyle. The set, setIfAbsent and remove overrides only
 * narrow the return type to Builder so that chains keep their type.
 */
package me.dalriria.coreMechanics.CoreMechanics.String.Object.C.builder;

import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.AbstractBuilder;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Checks.Check;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Checks.Slot;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Mode;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.core.delegate.ValueStyle;

public class Builder
        extends AbstractBuilder<Root> {

    public Builder(Root root, String name) {
        super(root, name);
    }

    protected Builder(Root root, String name, Builder parent ) {
        super(root, name, parent );
    }

    public Builder addBlock(String comment) {
        this.root.setComment(this.path, comment, Mode.BLOCK);
        return this;
    }

    public Builder addBlockChecked(String comment, Check check) {
        this.root.setCheckedComment(this.path, comment, Mode.BLOCK, check);
        return this;
    }

    public Builder addBlockSlot(String comment, Slot slot) {
        this.root.setSlotComment(this.path, comment, Mode.BLOCK, slot);
        return this;
    }

    public Builder addSide(String comment) {
        this.root.setComment(this.path, comment, Mode.SIDE);
        return this;
    }

    public Builder addSideChecked(String comment, Check check) {
        this.root.setCheckedComment(this.path, comment, Mode.SIDE, check);
        return this;
    }

    public Builder addSideSlot(String comment, Slot slot) {
        this.root.setSlotComment(this.path, comment, Mode.SIDE, slot);
        return this;
    }

    public Builder reset() {
        // The root's reset is passed to apply as a method reference rather than being called
        // directly with the path.
        this.apply(this.root::reset);
        return this;
    }

    @Override
    public Builder child(String name) {
        // Passing this as the parent lets getParent return this builder directly instead of
        // deriving one from the path.
        return new Builder(this.root, name, this);
    }


    // fluent overrides

    @Override
    public Builder set(Object value) {
        super.set(value);
        return this;
    }

    @Override
    public Builder set(String key, Object value) {
        super.set(key, value);
        return this;
    }

    public Builder addValue(Object value, ValueStyle style) {
        this.root.putValue(this.path, value, style);
        return this;
    }

    public Builder addNamedValue(String key, Object value, ValueStyle style) {
        // Unlike addValue, which writes at this builder's own path, this writes at whatever path
        // resolve yields for the key.
        this.root.putValue(this.resolve(key), value, style);
        return this;
    }

    @Override
    public Builder setIfAbsent(Object value) {
        super.setIfAbsent(value);
        return this;
    }

    @Override
    public Builder setIfAbsent(String key, Object value) {
        super.setIfAbsent(key, value);
        return this;
    }

    @Override
    public Builder remove() {
        super.remove();
        return this;
    }

    @Override
    public Builder remove(String name) {
        super.remove(name);
        return this;
    }


    // specialized getParent: without a recorded parent, derive one from the path

    @Override
    public Builder getParent() {
        // With no recorded parent, the parent is made by cutting the path at its last separator:
        // with separator "." a path of "a.b.c" gives a new, parentless builder for "a.b". It is
        // created again on each call. A path with no separator, or a null path, falls through and
        // returns null.
        if ((this.parent == null) && (this.path != null)) {
            int i = this.path.lastIndexOf(this.root.getOptions().getSeparator());
            if (i >= 0) {
                return new Builder(this.root, this.path.substring(0,i));
            }
        }
        // The protected constructor accepts only a Builder parent, so the cast holds for parents
        // set through it.
        return (Builder)this.parent;
    }
}
