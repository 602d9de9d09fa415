/*
 * Checks four config-library pieces against their expected output. They are a builder writing
 * values and comments into a Root at child paths, source excerpts around a position, Pair's text
 * form, and StringSource.
 */
package me.dalriria.coreMechanics.CoreMechanics.String.Object;

import static org.junit.jupiter.api.Assertions.*;

import me.dalriria.coreMechanics.CoreMechanics.String.Object.C.builder.Builder;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.C.builder.Root;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.C.delegate.Pair;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.api.Mode;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.core.delegate.ValueStyle;
import me.dalriria.coreMechanics.CoreMechanics.String.Object.parse.error.SourcePosition;
import me.dalriria.coreMechanics.CoreMechanics.text.value.super_.StringSource;
import org.junit.jupiter.api.Test;

class LibraryPiecesTest {

    @Test
    void builderWritesAtChildPath() {
        Root root = new Root();
        // One chain writes the value "v", a block comment and a side comment at "a.b". It then
        // writes the value 1 with LITERAL style one level further down, at "a.b.c".
        Builder b = new Builder(root, "a").child("b").set("v").addBlock("top").addSide("end")
                .addNamedValue("c", 1, ValueStyle.LITERAL);
        assertEquals("v", root.get("a.b").getValue());
        assertEquals("top", root.getComment("a.b", Mode.BLOCK));
        assertEquals("end", root.getComment("a.b", Mode.SIDE));
        // The style is read through getKey and the stored value through getValue.
        assertEquals(ValueStyle.LITERAL, root.get("a.b.c").getKey());
        // A builder named by a dotted path is expected to have parents for its leading segments,
        // so going two steps up writes at "x".
        new Builder(root, "x.y.z").getParent().getParent().set(2);
        assertEquals(2, root.get("x").getValue());
        // reset must clear the value and both comments, which remove does not do.
        b.reset();
        assertNull(root.get("a.b"));
        assertNull(root.getComment("a.b", Mode.BLOCK));
        assertNull(root.getComment("a.b", Mode.SIDE));
    }

    @Test
    void excerptCutsLongLineAndStopsAtBreak() {
        // This builds a 101-character line with a single X at index 50. The caret must still mark
        // the X after the line is shortened at both ends.
        String text = "x".repeat(50) + "X" + "x".repeat(50);
        String[] lines = new SourcePosition("s", 50, 0, 50, text.toCharArray(), 50).formatExcerpt(2, 75).split("\n");
        assertTrue(lines[0].startsWith("   ... ") && lines[0].endsWith(" ... "));
        assertEquals('X', lines[0].charAt(lines[1].indexOf('^')));
        // The excerpt shows only the line holding the position and stops at "\r\n", so "ef" is
        // left out and the caret sits under "d".
        assertEquals("    cd\n     ^", new SourcePosition("s", 4, 1, 1, "ab\ncd\r\nef".toCharArray(), 4).getExcerpt());
    }

    @Test
    void pairPrintsStyleAndQuotedValue() {
        // The style name comes first, then the value quoted with backslashes and quotes escaped,
        // so a"b\c prints as "a\"b\\c".
        assertEquals("PLAIN=\"a\\\"b\\\\c\"", new Pair<>("a\"b\\c", ValueStyle.PLAIN).toString());
        assertEquals("PLAIN=!!null", new Pair<>(null, ValueStyle.PLAIN).toString());
    }

    @Test
    void stringSourceAppliesAndEqualsByText() {
        StringSource s = StringSource.of("abc");
        assertEquals("ABC", s.apply(String::toUpperCase));
        // Two separate sources with the same text are expected to be equal.
        assertEquals(StringSource.of("abc"), s);
    }

}
