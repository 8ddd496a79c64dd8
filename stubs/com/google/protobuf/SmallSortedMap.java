// Stand-in for protobuf-lite's SmallSortedMap: up to maxArraySize entries sorted in a list, the rest
// in an overflow map.
package com.google.protobuf;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap<Object, Object> {
    public final int maxArraySize;
    public List<Map.Entry<Object, Object>> entryList = new ArrayList<>();
    public Map<Object, Object> overflowEntries = new TreeMap<>();
    public Map<Object, Object> overflowEntriesDescending = new TreeMap<>();
    public boolean isImmutable;

    public SmallSortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    public Map.Entry<Object, Object> getArrayEntryAt(int index) {
        return entryList.get(index);
    }

    public Set<Map.Entry<Object, Object>> getOverflowEntries() {
        return overflowEntries.entrySet();
    }

    /**
     * put is AbstractMap's and throws UnsupportedOperationException; protobuf's map keeps entries
     * sorted and spills past maxArraySize.
     */
    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        Set<Map.Entry<Object, Object>> all = new LinkedHashSet<>(entryList);
        all.addAll(overflowEntries.entrySet());
        return all;
    }
}
