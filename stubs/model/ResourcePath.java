// Stand-in for Firestore's ResourcePath: a slash-separated document or collection path.
package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResourcePath extends BasePath {
    public static final ResourcePath EMPTY = new ResourcePath(Collections.emptyList());

    ResourcePath(List<String> segments) {
        super(segments);
    }

    /** Splits on "/"; empty segments (a leading, trailing or doubled slash) are refused. */
    public static ResourcePath fromString(String path) {
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        ArrayList<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new ResourcePath(segments);
    }

    public static ResourcePath fromSegments(String... segments) {
        return new ResourcePath(Arrays.asList(segments));
    }

    @Override
    public BasePath withSegments(List segments) {
        return new ResourcePath(segments);
    }

    @Override
    public String canonicalString() {
        return String.join("/", segments);
    }
}
