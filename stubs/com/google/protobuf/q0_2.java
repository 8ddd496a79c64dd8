// Stand-in for protobuf-lite's SmallSortedMap: up to maxArraySize entries sorted in a list (s),
// the rest in an overflow map (t); u marks it immutable.
package com.google.protobuf;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class q0_2 extends AbstractMap<Object, Object> {
    public final int maxArraySize;
    public List<Map.Entry<Object, Object>> s = new ArrayList<>();
    public Map<Object, Object> t = new TreeMap<>();
    public Map<Object, Object> w = new TreeMap<>();
    public boolean u;

    public q0_2(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    /** The array entry at index. */
    public Map.Entry<Object, Object> c(int index) {
        return s.get(index);
    }

    /** The overflow entries. */
    public Set<Map.Entry<Object, Object>> d() {
        return t.entrySet();
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        Set<Map.Entry<Object, Object>> all = new LinkedHashSet<>(s);
        all.addAll(t.entrySet());
        return all;
    }
}
