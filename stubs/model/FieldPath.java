// Stand-in for Firestore's FieldPath: dot-separated field names, quoted with backticks where a
// segment is not a plain identifier.
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldPath extends BasePath implements Comparable<FieldPath> {
    public static final FieldPath EMPTY = new FieldPath(Collections.emptyList());

    FieldPath(List<String> segments) {
        super(segments);
    }

    public static FieldPath fromSingleSegment(String segment) {
        return new FieldPath(Collections.singletonList(segment));
    }

    /** Parses the server format: "a.b", "`a.b`.c", with backslash escapes inside backticks. */
    public static FieldPath fromServerFormat(String path) {
        ArrayList<String> segments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            // A backslash as the last character is kept as a literal character of the segment.
            // Firestore's parser throws for a trailing escape character instead.
            if (c == '\\' && i + 1 < path.length()) {
                current.append(path.charAt(++i));
            } else if (c == '`') {
                quoted = !quoted;
            } else if (c == '.' && !quoted) {
                segments.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        segments.add(current.toString());
        if (quoted || segments.contains("")) {
            throw new IllegalArgumentException("Invalid field path (" + path + ")");
        }
        return new FieldPath(segments);
    }

    @Override
    public BasePath withSegments(List segments) {
        return new FieldPath(segments);
    }

    @Override
    public String canonicalString() {
        StringBuilder builder = new StringBuilder();
        for (String segment : segments) {
            if (builder.length() > 0) {
                builder.append('.');
            }
            if (segment.matches("[a-zA-Z_][a-zA-Z_0-9]*")) {
                builder.append(segment);
            } else {
                builder.append('`').append(segment.replace("\\", "\\\\").replace("`", "\\`")).append('`');
            }
        }
        return builder.toString();
    }

    @Override
    public int compareTo(FieldPath other) {
        // Orders by the whole canonical string, not segment by segment as Firestore's paths
        // compare. For example, ["c d"] sorts before ["b"] here, because "`c d`" starts with a
        // backtick.
        return canonicalString().compareTo(other.canonicalString());
    }
}
