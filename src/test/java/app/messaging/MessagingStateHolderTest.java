/*
 * Drives MessagingStateHolder through four unrelated roles, each chosen by a different
 * constructor: spatializer-listener attachment, a toString builder, a garbage-collection scheduler
 * posting on the main looper, and a disk-cache editor. The same generic fields, holder, value and
 * loaded, carry different state in each role, so the tests read them through casts. Robolectric's
 * main looper is advanced by hand, so scheduled collection runs only at the moment the test
 * chooses.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import async.WorkQueue;

import com.google.android.gms.internal.ads.CF;
import com.google.android.gms.internal.ads.HF;

import diskcache.CacheEntry;
import diskcache.DiskCache;

import gc.GarbageCollector;
import gc.GcTarget;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Library roles of MessagingStateHolder: spatializer, toString helper, GC scheduling, disk-cache editor. */
@RunWith(RobolectricTestRunner.class)
public class MessagingStateHolderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void spatializerListenerIsAttachedOnce() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        MessagingStateHolder holder = new MessagingStateHolder(audio.getSpatializer());
        holder.attachSpatializerListener(new HF(), Looper.getMainLooper());
        // After the first attach, holder holds the listener object and value holds the Handler for
        // the given looper.
        CF listener = (CF) holder.holder;
        Handler handler = (Handler) holder.value;
        HF other = new HF();
        // A second attach with another callback must keep both objects and must not point the
        // listener's selector at the new callback.
        holder.attachSpatializerListener(other, Looper.getMainLooper());
        assertTrue(listener == holder.holder && handler == holder.value && listener.selector != other);
    }

    @Test
    public void toStringListsFieldsAndSkipsNullsOnlyWhenAsked() {
        MessagingStateHolder helper = new MessagingStateHolder("Foo");
        helper.appendField(1, "a");
        helper.appendField(null, "b");
        // An int array is printed by its contents, [1, 2], and not by its identity.
        helper.appendField(new int[] {1, 2}, "c");
        helper.putBoolean("d", true);
        helper.putValue("e", null);
        assertEquals("Foo{a=1, b=null, c=[1, 2], d=true, e=null}", helper.toString());
        // Setting loaded turns on null skipping: b, added through appendField, disappears, but e,
        // added through putValue, stays, so the two add paths treat null differently.
        helper.loaded = true;
        assertEquals("Foo{a=1, c=[1, 2], d=true, e=null}", helper.toString());
        // With no fields added, only the name and empty braces are printed.
        assertEquals("Bar{}", new MessagingStateHolder("Bar").toString());
    }

    /**
     * The threshold goes into GarbageCollector.Params; the negative value used further down shows
     * that no collection happens.
     */
    private static MessagingStateHolder scheduler(long threshold, GcTarget target) {
        return new MessagingStateHolder(new GarbageCollector(new GarbageCollector.Params(threshold)),
                new WorkQueue(Looper.getMainLooper()), target);
    }

    @Test
    public void garbageCollectionRunsAfterInitialThenRegularDelay() {
        GcTarget target = new GcTarget();
        target.put("a", 40);
        target.put("b", 40);
        // Three 40-byte entries give 120 bytes, which is above the threshold of 100.
        target.put("c", 40);
        MessagingStateHolder scheduler = scheduler(100, target);
        scheduler.start();
        // One millisecond short of the initial delay, nothing has run yet.
        ShadowLooper.idleMainLooper(GarbageCollector.initialDelayMs - 1, TimeUnit.MILLISECONDS);
        assertEquals(120, target.byteSize());
        // The tick that reaches initialDelayMs runs one pass, which removes 40 bytes (120 to 80)
        // and brings the total back under 100.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(80, target.byteSize());
        assertTrue(scheduler.loaded);

        target.put("d", 40);
        // Later passes are spaced by regularDelayMs, not by the initial delay.
        ShadowLooper.idleMainLooper(GarbageCollector.regularDelayMs - 1, TimeUnit.MILLISECONDS);
        assertEquals(120, target.byteSize());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(80, target.byteSize());

        GcTarget untouched = new GcTarget();
        untouched.put("a", 500);
        // With a threshold of -1, even an hour of idling leaves all 500 bytes in place.
        scheduler(-1, untouched).start();
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        assertEquals(500, untouched.byteSize());
    }

    @Test
    public void onlyTheCurrentEditorGetsTheFileAndFinishDropsTheEdit() throws Exception {
        DiskCache cache = new DiskCache(new File(folder.getRoot(), "cache"), 1);
        CacheEntry entry = new CacheEntry(cache, "key");
        MessagingStateHolder editor = new MessagingStateHolder(cache, entry);
        // getCacheFile throws until the entry names this editor as its currentEditor.
        assertThrows(IllegalStateException.class, editor::getCacheFile);

        entry.currentEditor = editor;
        File file = editor.getCacheFile();
        assertEquals(entry.editFiles[0], file);
        // Handing out the file marks slot 0 in the editor's boolean array and creates the cache
        // directory.
        assertTrue(((boolean[]) editor.value)[0]);
        assertTrue(cache.directory.isDirectory());
        Files.write(file.toPath(), new byte[] {1});

        // finish here discards the edit: the written file and the clean file are both gone, the
        // entry is released, and it is not readable.
        editor.finish();
        assertFalse(file.exists());
        assertFalse(entry.cleanFiles[0].exists());
        assertNull(entry.currentEditor);
        assertFalse(entry.readable);
        // A second finish throws, so each editor can finish only once.
        assertThrows(IllegalStateException.class, editor::finish);
    }
}
