package diskcache;

import java.io.File;

/**
 * Stand-in for one entry of the disk cache: its clean files (key.i) and the files being written
 * (key.i.tmp), whether it has been written once (readable) and the editor now writing it.
 */
public final class CacheEntry {
    public final String key;
    public final File[] cleanFiles;
    public final File[] editFiles;
    public boolean readable;
    public Object currentEditor;

    public CacheEntry(DiskCache cache, String key) {
        this.key = key;
        cleanFiles = new File[cache.valueCount];
        editFiles = new File[cache.valueCount];
        for (int i = 0; i < cache.valueCount; i++) {
            cleanFiles[i] = new File(cache.directory, key + "." + i);
            editFiles[i] = new File(cache.directory, key + "." + i + ".tmp");
        }
    }
}
