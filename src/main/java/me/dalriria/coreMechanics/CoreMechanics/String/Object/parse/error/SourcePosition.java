/*
 * Holds where in a source a parse failure happened: a source name, an offset, a zero-based line
 * and column, the text as code points, and an index into them. toString prints a one-based line
 * and column, then an excerpt. The excerpt is the run of non-delimiter code points around the
 * position, clipped near half the width on each side, with a caret below the position.
 */
package me.dalriria.coreMechanics.CoreMechanics.String.Object.parse.error;

import java.io.Serializable;

import me.dalriria.coreMechanics.CoreMechanics.String.Object.config.core.text.parse.chars.Chars;

public final class SourcePosition
        implements Serializable {

    private final String source;
    private final int offset;
    private final int line;
    private final int column;

    private final int[] codePoints;
    private final int position;


    private static int[] toCodePoints(char[] cs) {
        int[] codePoints = new int[Character.codePointCount(cs, 0, cs.length)];
        // i steps over chars while c counts code points, so a surrogate pair moves i by 2 but c by
        // 1, and the array has exactly codePointCount entries.
        for (int i = 0, c = 0; i < cs.length; c++) {
            int codePoint = Character.codePointAt(cs, i);
            codePoints[c] = codePoint;
            i += Character.charCount(codePoint);
        }
        return codePoints;
    }


    public SourcePosition(String source, int offset, int line, int column, char[] cs, int position) {
        this(source, offset, line, column, toCodePoints(cs), position);
    }


    public SourcePosition(String source, int offset, int line, int column, int[] codePoints, int position) {
        this.source = source;
        this.offset = offset;
        this.line = line;
        this.column = column;
        this.codePoints = codePoints;
        this.position = position;
    }


    private boolean isDelimiter(int codePoint) {
        return Chars.DELIMITERS.contains(codePoint);
    }


    @SuppressWarnings("boxing")
    public String formatExcerpt(int indent, int width) {

        // With the default width of 75 this is 36.5.
        final float halfWidth = (width / 2.0F) - 1.0F;

        int start = this.position;
        String startAppend = "";
        // Walks left until a delimiter is reached. At position 50 with halfWidth 36.5 it stops at
        // start 13, then moves to 18, so that the five-character " ... " marker stands in for five
        // code points.
        while ((start > 0) && !this.isDelimiter(this.codePoints[start - 1])) {
            start--;
            if ((this.position - start) > halfWidth) {
                startAppend = " ... ";
                start = start + 5;
                break;
            }
        }

        int end = this.position;
        String endAppend = "";
        // Mirrors the left scan: the scan stops one step past halfWidth and pulls end back by 5 to
        // make room for the trailing marker.
        while ((end < this.codePoints.length) && !this.isDelimiter(this.codePoints[end])) {
            end++;
            if ((end - this.position) > halfWidth) {
                endAppend = " ... ";
                end = end - 5;
                break;
            }
        }

        StringBuilder builder = new StringBuilder();

        for (int i=0;i<indent;i++) {
            builder.append(" ");
        }

        builder.append(startAppend);
        for (int i=start;i<end;i++) {
            builder.appendCodePoint(this.codePoints[i]);
        }
        builder.append(endAppend).append("\n");
        // The caret column is the indent, plus the code points shown before the position, plus the
        // marker length. In the example above this is 4+32+5, so 41 spaces come before the caret.
        for (int i=0; i<indent + this.position - start + startAppend.length(); i++) {
            builder.append(" ");
        }
        builder.append("^");

        return builder.toString();
    }


    public String getExcerpt() {
        return this.formatExcerpt(4, 75);
    }


    @Override
    public String toString() {
        String excerpt = this.getExcerpt();
        // Line and column are stored zero-based, so one is added to each for display.
        return " in "+this.source+", line "+(this.line+1)+", column "+(this.column+1)+":\n"+excerpt;
    }


    public String getSource() {
        return this.source;
    }


    public int getLine() {
        return this.line;
    }


    public int getColumn() {
        return this.column;
    }


    public int getOffset() {
        return this.offset;
    }


    /**
     * Returns the internal array itself, so changes made through it affect later excerpts.
     */
    public int[] getCodePoints() {
        return this.codePoints;
    }


    public int getPosition() {
        return this.position;
    }


}
