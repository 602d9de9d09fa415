/*
 * Checks how a TypeBinding taken from a Context resolves a class, its nested types and array
 * forms. It also checks how an unresolved binding reports itself: false, depth -1, or a
 * CoreException that names the type. The last tests cover the named-member factories and
 * TargetedBinder.setTargetClassFrom.
 */
package reflection.core.handle.member;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import exception.CoreException;
import org.junit.jupiter.api.Test;
import reflection.core.handle.Context;
import reflection.core.handle.member.types.TypeBinding;

class TypeBindingTest {

    private final Context context = new Context();

    private final TypeBinding map = context.declaredType("java.util.Map");

    @Test
    void resolvesClassAndNestedClass() {
        assertSame(Map.class, map.resolve());
        assertSame(Map.Entry.class, map.named("Entry").resolve());
        // A declaration with modifiers and kind must resolve to the same nested type as the plain
        // name Entry.
        assertSame(Map.Entry.class, map.named("public static interface Entry").resolve());
        assertFalse(map.named("Missing").isResolved());
        // When the outer type does not resolve, named still returns a binding, unresolved, rather
        // than throwing.
        assertFalse(context.declaredType("no.Such").named("Entry").isResolved());
    }

    @Test
    void arrays() {
        // asArray takes Map from depth 0 to Map[].
        assertSame(Map[].class, map.asArray().resolve());
        // withArrayDepth sets the depth directly, so Entry at depth 2 resolves to Entry[][].
        assertSame(Map.Entry[][].class, map.named("Entry").withArrayDepth(2).resolve());
        assertEquals(0, map.arrayDepth());
        assertEquals(2, map.withArrayDepth(2).arrayDepth());
        // An unresolved binding reports depth -1, even after asArray.
        assertEquals(-1, context.declaredType("no.Such").asArray().arrayDepth());
    }

    @Test
    void resolveThrowNamesUnknownType() {
        CoreException e = assertThrows(CoreException.class, () -> context.declaredType("no.Such").resolveThrow());
        assertTrue(e.getMessage().contains("no.Such"));
    }

    @Test
    void namedMemberBinders() {
        assertEquals("put", map.binderNamed("put").name);
        assertEquals("of", map.builderNamed("of").name);
        assertEquals("scope", map.contextNamed("scope").name);
        assertArrayEquals(new Class<?>[] {Object.class}, map.withClasses(Object.class).types);
    }

    @Test
    void targetClassFromBinding() {
        // The empty anonymous body subclasses TargetedBinder; setTargetClassFrom returns that
        // binder, so targetClass is read straight from the call's result.
        TargetedBinder binder = new TargetedBinder(map) { };
        assertSame(Map.class, binder.setTargetClassFrom(map).targetClass);
        // A binding that does not resolve gives setTargetClassFrom nothing to copy, so it throws
        // CoreException.
        assertThrows(CoreException.class, () -> binder.setTargetClassFrom(context.declaredType("no.Such")));
    }

}
