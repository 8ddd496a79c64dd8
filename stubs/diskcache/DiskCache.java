package diskcache;

import app.messaging.MessagingStateHolder;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the disk cache: entries of valueCount files in directory, each written through one
 * editor (MessagingStateHolder kind 10) at a time.
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends an edit. On success the written files replace the clean ones (a new entry must have
     * written every value); otherwise they are deleted. Either way the entry has no editor after.
     */
    public static void completeEdit(DiskCache cache, MessagingStateHolder editor, boolean success) throws IOException {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.subject;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            if (success && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!((boolean[]) editor.value)[i] || !entry.editFiles[i].exists()) {
                        completeEdit(cache, editor, false);
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File edited = entry.editFiles[i];
                if (success && edited.exists()) {
                    File clean = entry.cleanFiles[i];
                    if (clean.exists() && !clean.delete() || !edited.renameTo(clean)) {
                        throw new IOException("Unable to keep " + edited);
                    }
                } else if (edited.exists() && !edited.delete()) {
                    throw new IOException("Unable to delete " + edited);
                }
            }
            entry.currentEditor = null;
            entry.readable |= success;
        }
    }
}
