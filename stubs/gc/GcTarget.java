package gc;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the local store that garbage collection runs against: cached documents by key with
 * their size in bytes, least recently written first.
 */
public final class GcTarget {
    private final LinkedHashMap<String, Long> documents = new LinkedHashMap<>();

    public synchronized void put(String key, long bytes) {
        documents.remove(key);
        documents.put(key, bytes);
    }

    public synchronized long byteSize() {
        long total = 0;
        for (long bytes : documents.values()) {
            total += bytes;
        }
        return total;
    }

    /** Drops the oldest documents until the cache fits the collector's threshold; gives the count. */
    public synchronized int collectGarbage(GarbageCollector collector) {
        long size = byteSize();
        int removed = 0;
        for (Iterator<Map.Entry<String, Long>> it = documents.entrySet().iterator();
                it.hasNext() && size > collector.params.threshold; removed++) {
            size -= it.next().getValue();
            it.remove();
        }
        return removed;
    }
}
