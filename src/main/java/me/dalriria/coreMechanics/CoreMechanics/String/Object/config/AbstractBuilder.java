/*
 * Gives each builder one path in a shared Root and writes values at that path or at keys one level
 * below it. A child's path is fixed once, in the constructor, by asking the parent to resolve the
 * child's name, so "a" and then child "b" gives "a.b". Every writer returns this for chaining, and
 * apply hands the path to any other action.
 */
package me.dalriria.coreMechanics.CoreMechanics.String.Object.config;

import java.util.function.Consumer;

import me.dalriria.coreMechanics.CoreMechanics.String.Object.C.builder.Root;

/**
 * Writes to root at one path; a child's path is its name resolved under its parent's path.
 */
public abstract class AbstractBuilder<R extends Root> {

    protected final R root;

    protected final String path;

    protected final AbstractBuilder<R> parent;

    protected AbstractBuilder(R root, String name) {
        this(root, name, null);
    }

    protected AbstractBuilder(R root, String name, AbstractBuilder<R> parent) {
        this.root = root;
        this.parent = parent;
        // With no parent the name is used exactly as given, so a dotted name such as "x.y" becomes
        // one path string.
        this.path = (parent == null) ? name : parent.resolve(name);
    }

    public abstract AbstractBuilder<R> child(String name);

    public AbstractBuilder<R> getParent() {
        return this.parent;
    }

    public AbstractBuilder<R> set(Object value) {
        this.root.set(this.path, value);
        return this;
    }

    public AbstractBuilder<R> set(String key, Object value) {
        // Writes one level down without making a child builder: on path "a", set("c", 1) writes at
        // "a.c".
        this.root.set(this.resolve(key), value);
        return this;
    }

    public AbstractBuilder<R> setIfAbsent(Object value) {
        this.root.setIfAbsent(this.path, value);
        return this;
    }

    public AbstractBuilder<R> setIfAbsent(String key, Object value) {
        this.root.setIfAbsent(this.resolve(key), value);
        return this;
    }

    public AbstractBuilder<R> remove() {
        this.root.remove(this.path);
        return this;
    }

    public AbstractBuilder<R> remove(String key) {
        this.root.remove(this.resolve(key));
        return this;
    }

    public void apply(Consumer<String> action) {
        action.accept(this.path);
    }

    /**
     * The separator is read from the root's options on every call.
     */
    protected String resolve(String key) {
        // A null path is the top of the tree, so keys under it stand alone.
        return (this.path == null) ? key : this.path + this.root.getOptions().getSeparator() + key;
    }

}
