/*
 * One class serves several unrelated roles. The final kind field, fixed by the constructor,
 * decides the role, and the shared fields holder, subject, value and loaded mean something
 * different in each. The roles include a cached auto-init setting (kind 0), a token kept in a
 * PreferenceStore under a key (kind 7), a toString helper that links name and value entries (kind
 * 8), a disk-cache editor (kind 10), a garbage-collection scheduler (kind 9), spatializer queries
 * (kind 6) and a log sender that chains on a task (built by create). Each method casts the fields
 * to its own role's types, so calling it on another kind can fail with a ClassCastException.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.util.GlideSuppliers;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.internal.ads.CD;
import com.google.android.gms.internal.ads.CF;
import com.google.android.gms.internal.ads.HF;
import com.google.android.gms.internal.ads.Ik;
import com.google.android.gms.internal.ads.KC;
import com.google.android.gms.internal.ads.Kp;
import com.google.android.gms.internal.ads.M2_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.bA;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.sl;
import com.google.firebase.messaging.FirebaseMessaging;

import app.storage.PreferenceStore;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Startable matters only for kind 9: start assumes holder is a gc.GarbageCollector and subject an
 * async.WorkQueue.
 */
public final class MessagingStateHolder implements gc.Startable {

    // Selects the role of this instance; the meaning of the other fields depends on it.
    public final int kind;
    /**
     * Holds the role's owning object (FirebaseMessaging, PreferenceStore, DiskCache,
     * GarbageCollector or a Task); in kind 8 it is the tail of the entry list instead.
     */
    public Object holder;
    public Object subject;
    public Object value;
    /**
     * Reused per role: already-loaded in the auto-init and token roles, skip-nulls in toString,
     * the multi-process switch in the log role, a nonzero immersive level in kind 6, and the delay
     * choice in kind 9.
     */
    public boolean loaded;
    /**
     * Read once per log record into its sequence field; volatile, so a read sees the latest write
     * from any thread.
     */
    public static volatile int sequence = 1;

    public MessagingStateHolder() {
        this.kind = 5;
        this.subject = CD.b;
    }

    /**
     * The task of taskSource becomes holder and cacheExecutor becomes value, so every continuation
     * chained in sendLog runs on that executor after the task completes. enableMultiProcess picks
     * which work is queued and is stored as loaded.
     */
    public static MessagingStateHolder create(
            Context context, ExecutorService cacheExecutor, boolean enableMultiProcess) {
        TaskCompletionSource taskSource = new TaskCompletionSource();
        cacheExecutor.execute(
                enableMultiProcess
                        ? new Ik(9, context, taskSource)
                        : new sl(14, taskSource));
        return new MessagingStateHolder(context, cacheExecutor, taskSource.getTask(), enableMultiProcess, 4);
    }

    /**
     * Closes this editor's edit on the cache with a false flag, passing this instance as the
     * editor.
     */
    public void finish() throws IOException {
        diskcache.DiskCache.completeEdit((diskcache.DiskCache) this.holder, this, false);
    }

    /**
     * Links a new entry after the current tail and makes it the new tail, so entries print in the
     * order they were appended.
     */
    public void appendField(Object fieldValue, String name) {
        roles.RoleHolder entry =
                new roles.RoleHolder(10, false);
        ((roles.RoleHolder) this.holder).next = entry;
        this.holder = entry;
        entry.value = fieldValue;
        entry.name = name;
    }

    /**
     * Numbers and booleans are stored as their string form in forced entries, which toString
     * prints even when skipping nulls.
     */
    public void putLong(String name, long fieldValue) {
        putValue(name, String.valueOf(fieldValue));
    }

    public void putBoolean(String name, boolean fieldValue) {
        putValue(name, String.valueOf(fieldValue));
    }

    /**
     * Forced entries bypass the null skip: putValue("id", null) still prints id=null.
     */
    public void putValue(String name, String fieldValue) {
        tostring.ForcedValueEntry entry = new tostring.ForcedValueEntry(10, false);
        ((roles.RoleHolder) this.holder).next = entry;
        this.holder = entry;
        entry.value = fieldValue;
        entry.name = name;
    }

    /**
     * Throws IllegalStateException once this instance is no longer the entry's current editor, and
     * marks slot 0 as written for an entry not yet readable. The directory is created on each call
     * so the returned file's parent exists, all under the cache's monitor.
     */
    public File getCacheFile() {
        File file;
        synchronized (((diskcache.DiskCache) this.holder)) {
            diskcache.CacheEntry cacheEntry = (diskcache.CacheEntry) this.subject;
            if (cacheEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!cacheEntry.readable) {
                ((boolean[]) this.value)[0] = true;
            }
            file = cacheEntry.editFiles[0];
            ((diskcache.DiskCache) this.holder).directory.mkdirs();
        }
        return file;
    }

    /**
     * Runs the lookup once per instance. loaded is set only after the read and the subscription,
     * so an exception leaves it unset for a retry. When neither the preference nor the manifest
     * gives a value, a callback is subscribed on the event bus under its default key.
     */
    public synchronized void ensureAutoInit() {
        if (this.loaded) {
            return;
        }
        Boolean enabled = readAutoInitMetadata();
        this.value = enabled;
        if (enabled == null) {
            callbacks.ChangeCallback callback = new callbacks.ChangeCallback(2);
            events.EventBus bus = (events.EventBus) this.subject;
            bus.subscribe(bus.defaultKey, callback);
        }
        this.loaded = true;
    }

    /**
     * An explicit setting wins; with none, the result follows the app's data collection default.
     * Example: no auto_init preference and a manifest key of false gives false.
     */
    public synchronized boolean isAutoInitEnabled() {
        ensureAutoInit();
        Boolean enabled = (Boolean) this.value;
        if (enabled != null) {
            return enabled.booleanValue();
        }
        return ((FirebaseMessaging) this.holder).firebaseApp.isDataCollectionDefault();
    }

    /**
     * The stored auto_init preference takes precedence over the manifest key; null means neither
     * is set or the package lookup failed.
     */
    public Boolean readAutoInitMetadata() {
        core.ServiceRegistry app = ((FirebaseMessaging) this.holder).firebaseApp;
        // Checked before the app's context is used.
        app.ensureAlive();
        Context context = app.context;
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(
                                context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null
                        && applicationInfo.metaData != null
                        && applicationInfo.metaData.containsKey(
                                "firebase_messaging_auto_init_enabled")) {
                    return Boolean.valueOf(
                            applicationInfo.metaData.getBoolean(
                                    "firebase_messaging_auto_init_enabled"));
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Lazy and cached: the first call reads the key and sets loaded even when the read gives null,
     * so later calls return the cached value without reading again.
     */
    public String getStoredToken() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = ((PreferenceStore) this.holder).getPreferences().getString((String) this.subject, null);
        }
        return (String) this.value;
    }

    /**
     * Registers at most once, because after the first call holder and value are both set.
     * Callbacks are delivered through a handler on the given looper.
     */
    public void attachSpatializerListener(HF trackSelector, Looper looper) {
        if (((CF) this.holder) == null && ((Handler) this.value) == null) {
            this.holder = new CF(trackSelector);
            Handler handler = new Handler(looper);
            this.value = handler;
            ((Spatializer) this.subject)
                    .addOnSpatializerStateChangedListener(
                            new e2_2(2, handler), (CF) this.holder);
        }
    }

    /**
     * apply writes to disk asynchronously; value is updated at once, so an already loaded instance
     * returns the new token from getStoredToken.
     */
    public void storeToken(String token) {
        SharedPreferences.Editor edit = ((PreferenceStore) this.holder).getPreferences().edit();
        edit.putString((String) this.subject, token);
        edit.apply();
        this.value = token;
    }

    /**
     * Both helpers call sendLog with no extra or detail text.
     */
    public void logFailure(int code, long eventTimeMillis, Exception exception) {
        sendLog(code, eventTimeMillis, exception, null, null);
    }

    public void logEvent(int code, long eventTimeMillis) {
        sendLog(code, eventTimeMillis, null, null, null);
    }

    public boolean canSpatialize(KC audioAttributes, q2_2 format) {
        int channelCount;

        // Dolby Atmos in E-AC-3 reporting 16 channels is treated as 12.
        if ("audio/eac3-joc".equals(format.k)) {
            channelCount = format.x;
            if (channelCount == 16) {
                channelCount = 12;
            }
        } else {
            channelCount = format.x;
        }
        // Builds a 16-bit PCM format whose channel mask comes from the adjusted count.
        AudioFormat.Builder formatBuilder =
                new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(ms.m(channelCount));
        int sampleRate = format.y;
        // A rate of -1 is not passed on, leaving the rate unset on the builder.
        if (sampleRate != -1) {
            formatBuilder.setSampleRate(sampleRate);
        }
        Spatializer spatializer = (Spatializer) this.subject;
        return spatializer.canBeSpatialized(
                (AudioAttributes) audioAttributes.a().s, formatBuilder.build());
    }

    public com.google.android.gms.tasks.Task sendLog(
            int code,
            long eventTimeMillis,
            Exception exception,
            String extra,
            String detail) {
        // With loaded false no record is built; the task chains Kp.B instead.
        if (!this.loaded) {
            return ((com.google.android.gms.tasks.Task) this.holder).continueWith((Executor) this.value, Kp.B);
        }
        bA logBuilder = M2_2.newBuilder();
        String packageName = ((Context) this.subject).getPackageName();
        logBuilder.copyOnWrite();
        M2_2.setPackageName((M2_2) logBuilder.instance, packageName);
        logBuilder.copyOnWrite();
        M2_2.setEventTimeMillis((M2_2) logBuilder.instance, eventTimeMillis);
        // The shared counter is read once here.
        int currentSequence = sequence;
        logBuilder.copyOnWrite();
        M2_2.setSequence((M2_2) logBuilder.instance, currentSequence);
        // The full stack trace is captured as text through a StringWriter, along with the
        // exception's class name; detail and extra are set only when non-null.
        if (exception != null) {
            StringWriter stringWriter = new StringWriter();
            exception.printStackTrace(new PrintWriter(stringWriter));
            String stackTrace = stringWriter.toString();
            logBuilder.copyOnWrite();
            M2_2.setStackTrace((M2_2) logBuilder.instance, stackTrace);
            String name = exception.getClass().getName();
            logBuilder.copyOnWrite();
            M2_2.setExceptionName((M2_2) logBuilder.instance, name);
        }
        if (detail != null) {
            logBuilder.copyOnWrite();
            M2_2.setDetail((M2_2) logBuilder.instance, detail);
        }
        if (extra != null) {
            logBuilder.copyOnWrite();
            M2_2.setExtra((M2_2) logBuilder.instance, extra);
        }
        // The record goes to the upload action, which runs on the executor in value after the task
        // in holder completes.
        return ((com.google.android.gms.tasks.Task) this.holder)
                .continueWith((Executor) this.value, new logging.UploadLogAction(logBuilder, code, 15));
    }

    @Override // gc.Startable
    public void start() {
        // A threshold of -1 turns scheduling off.
        if (((gc.GarbageCollector) this.holder).params.threshold != -1) {
            // loaded false selects initialDelayMs; loaded true selects regularDelayMs.
            long delay =
                    this.loaded
                            ? gc.GarbageCollector.regularDelayMs
                            : gc.GarbageCollector.initialDelayMs;
            QueuedAction action = new QueuedAction(19, this);
            async.WorkQueue queue = (async.WorkQueue) this.subject;
            queue.runAfterDelay(async.TimerId.GARBAGE_COLLECTION, delay, action);
        }
    }

    /**
     * Only kind 8 formats; every other kind uses Object.toString. Example: class name Point with
     * entries x=1 and y=null and skipNulls true gives Point{x=1}.
     */
    public String toString() {
        switch (this.kind) {
            case 8:
                boolean skipNulls = this.loaded;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.subject);
                sb.append('{');
                String separator = "";
                // Starts after the head node, which holds no field.
                for (roles.RoleHolder entry =
                                (roles.RoleHolder)
                                        ((roles.RoleHolder) this.value)
                                                .next;
                        entry != null;
                        entry = (roles.RoleHolder) entry.next) {
                    Object fieldValue = entry.value;
                    if (!(entry instanceof tostring.ForcedValueEntry)) {
                        if (fieldValue == null && skipNulls) {
                            continue;
                        }
                    }
                    sb.append(separator);
                    String name = (String) entry.name;
                    // An entry with no name prints its value alone.
                    if (name != null) {
                        sb.append(name);
                        sb.append('=');
                    }
                    // Arrays are wrapped in a one-element array for deepToString and the outer
                    // brackets are cut off, so an int array of 1 and 2 prints as [1, 2].
                    if (fieldValue != null && fieldValue.getClass().isArray()) {
                        String arrayText = Arrays.deepToString(new Object[] {fieldValue});
                        sb.append(arrayText, 1, arrayText.length() - 1);
                    } else {
                        sb.append(fieldValue);
                    }
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 2: holder is a listener built with this instance.
     */
    public MessagingStateHolder(GlideSuppliers.GlideSupplier supplier, ConnectivityMonitor.ConnectivityListener listener) {
        this.kind = 2;
        this.holder = new listeners.StateListener(2, this);
        this.value = supplier;
        this.subject = listener;
    }

    /**
     * General form used by create; the caller supplies the kind.
     */
    public MessagingStateHolder(Context context, Object value, Object holder, boolean loaded, int kind) {
        this.kind = kind;
        this.subject = context;
        this.value = value;
        this.holder = holder;
        this.loaded = loaded;
    }

    /**
     * Kind 6; loaded is true when the immersive audio level is nonzero.
     */
    public MessagingStateHolder(Spatializer spatializer) {
        this.kind = 6;
        this.subject = spatializer;
        this.loaded = spatializer.getImmersiveAudioLevel() != 0;
    }

    /**
     * Kind 3 with its source in holder; the constructor taking a b2_2 is also kind 3 but keeps its
     * source in value.
     */
    public MessagingStateHolder(o2_2 source) {
        this.kind = 3;
        this.loaded = false;
        this.subject = null;
        this.value = null;
        this.holder = source;
    }

    /**
     * Kind 0: holder is the FirebaseMessaging whose app supplies the context and the data
     * collection default.
     */
    public MessagingStateHolder(FirebaseMessaging firebaseMessaging, com.google.firebase.events.Subscriber subscriber) {
        this.kind = 0;
        this.holder = firebaseMessaging;
        this.subject = subscriber;
    }

    /**
     * Kind 7; checkNotEmpty rejects a null or empty key before it is stored.
     */
    public MessagingStateHolder(PreferenceStore store, String key) {
        this.kind = 7;
        this.holder = store;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key);
        this.subject = key;
    }

    public MessagingStateHolder(Object subject, b2_2 source) {
        this.kind = 3;
        this.loaded = false;
        this.subject = subject;
        this.value = source;
        this.holder = null;
    }

    public MessagingStateHolder(String className) {
        this.kind = 8;
        // Head of the field list; holder tracks the tail while value keeps the head.
        roles.RoleHolder head =
                new roles.RoleHolder(10, false);
        this.holder = head;
        this.value = head;
        this.loaded = false;
        this.subject = className;
    }

    /**
     * Kind 9; loaded starts false, so the first start uses the initial delay.
     */
    public MessagingStateHolder(gc.GarbageCollector collector, async.WorkQueue queue, gc.GcTarget target) {
        this.kind = 9;
        this.holder = collector;
        this.loaded = false;
        this.subject = queue;
        this.value = target;
    }

    /**
     * Kind 10; an entry not yet readable gets one written flag per cache value (valueCount 2 gives
     * boolean[2]), while a readable entry leaves value null.
     */
    public MessagingStateHolder(diskcache.DiskCache cache, diskcache.CacheEntry cacheEntry) {
        this.kind = 10;
        this.holder = cache;
        this.subject = cacheEntry;
        this.value =
                cacheEntry.readable
                        ? null
                        : new boolean[cache.valueCount];
    }
}
