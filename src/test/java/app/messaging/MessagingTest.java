/*
 * Exercises messaging start-up against Robolectric's application. It covers how
 * MessagingStateHolder settles auto-init from the stored preference, the manifest flag and the
 * data-collection default, and how MessagingInitTask issues a token or sets up notification
 * delegation. It also covers the token cache over PreferenceStore and the delivery-log sender.
 * setUp clears the app preferences so each test starts with no token, and idling the main looper
 * runs the work FirebaseMessaging queued at start-up. Tests change the shared ServiceRegistry
 * default and the manifest metadata, so the order of steps inside each test matters.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import app.storage.PreferenceStore;

import com.google.android.gms.internal.ads.M2_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import core.ServiceRegistry;

import events.EventBus;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.LogUploader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Auto-init, notification delegation, token store and delivery logs. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private Application app;
    private SharedPreferences appPrefs;
    private SharedPreferences messagingPrefs;
    private FirebaseMessaging messaging;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The token is kept in the app PreferenceStore, not in the messaging preferences, so
        // clearing this file removes any earlier token.
        appPrefs = PreferenceStore.getInstance(app).preferences;
        appPrefs.edit().clear().commit();
        // This file holds auto_init and proxy_notification_initialized, the keys the tests write
        // and read.
        messagingPrefs = app.getSharedPreferences("com.google.firebase.messaging", 0);
        messaging = FirebaseMessaging.getInstance();
    }

    private void setManifestFlag(String key, boolean value) {
        Bundle metaData = new Bundle();
        metaData.putBoolean(key, value);
        // Replaces the whole application meta-data bundle, so only the flag set last is present.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    private static void idle() {
        // Runs everything already posted to the main looper, including FirebaseMessaging's
        // start-up tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String token() {
        return appPrefs.getString(FirebaseMessaging.TOKEN_KEY, null);
    }

    @Test
    public void autoInitPrefersPreferenceThenManifestThenDataCollectionDefault() {
        EventBus bus = new EventBus();
        // With neither a preference nor a manifest flag, the data-collection default decides, and
        // the holder subscribes to the bus so it hears when that default changes.
        assertTrue(new MessagingStateHolder(messaging, bus).isAutoInitEnabled());
        assertEquals(1, bus.subscribers(bus.defaultKey).size());
        ServiceRegistry.getInstance().setDataCollectionDefault(false);
        // Turning the registry default off makes a new holder report disabled.
        assertFalse(new MessagingStateHolder(messaging, new EventBus()).isAutoInitEnabled());

        setManifestFlag("firebase_messaging_auto_init_enabled", true);
        bus = new EventBus();
        assertTrue(new MessagingStateHolder(messaging, bus).isAutoInitEnabled());
        // An explicit manifest flag wins, and no bus subscription is made because the result no
        // longer depends on the default.
        assertEquals(0, bus.subscribers(bus.defaultKey).size());

        messagingPrefs.edit().putBoolean("auto_init", false).commit();
        bus = new EventBus();
        MessagingStateHolder holder = new MessagingStateHolder(messaging, bus);
        // The stored auto_init preference overrides the manifest's true.
        assertFalse(holder.isAutoInitEnabled());
        assertEquals(0, bus.subscribers(bus.defaultKey).size());
        // The decision is read once.
        messagingPrefs.edit().putBoolean("auto_init", true).commit();
        assertFalse(holder.isAutoInitEnabled());
    }

    @Test
    public void autoInitCheckIssuesTokenOnlyWhenEnabledAndNotAlreadySyncing() {
        ServiceRegistry.getInstance().setDataCollectionDefault(false);
        // With data collection off, the start-up check issues no token.
        idle();
        assertNull(token());
        assertFalse(messaging.syncScheduledOrRunning);

        // The data-collection change reaches the subscribed callback, which runs the check again.
        ServiceRegistry.getInstance().setDataCollectionDefault(true);
        // The sync flag goes true synchronously inside the callback; the token itself appears only
        // after the looper is idled.
        assertTrue(messaging.syncScheduledOrRunning);
        idle();
        String first = token();
        // Once the sync finishes and writes the token, the flag drops back.
        assertTrue(first != null && !messaging.syncScheduledOrRunning);

        // A stored token needs no sync.
        new MessagingInitTask(messaging, 0).run();
        // Mode 0 of MessagingInitTask is the auto-init check; mode 1, used below, is notification
        // delegation.
        assertFalse(messaging.syncScheduledOrRunning);

        // A sync already scheduled is not scheduled again.
        appPrefs.edit().clear().commit();
        FirebaseMessaging second = new FirebaseMessaging(ServiceRegistry.getInstance(), new EventBus());
        // Marking the new instance as already syncing makes its start-up check skip, so no token
        // is written even after idling.
        second.syncScheduledOrRunning = true;
        idle();
        assertNull(token());
    }

    @Test
    public void notificationDelegationRunsOnceAndFollowsManifest() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        idle();
        // Start-up set the notification delegate and recorded that in
        // proxy_notification_initialized.
        assertEquals("com.google.android.gms", manager.getNotificationDelegate());
        assertTrue(messagingPrefs.getBoolean("proxy_notification_initialized", false));

        manager.setNotificationDelegate("other");
        // With the flag already stored, the task does nothing, so a delegate changed elsewhere is
        // kept.
        new MessagingInitTask(messaging, 1).run();
        assertEquals("other", manager.getNotificationDelegate());

        messagingPrefs.edit().clear().commit();
        setManifestFlag("firebase_messaging_notification_delegation_enabled", false);
        manager.setNotificationDelegate("com.google.android.gms");
        // With the flag cleared and the manifest disabling delegation, the task removes the
        // delegate instead of setting it, then records the flag again.
        new MessagingInitTask(messaging, 1).run();
        assertNull(manager.getNotificationDelegate());
        assertTrue(messagingPrefs.getBoolean("proxy_notification_initialized", false));
    }

    @Test
    public void tokenIsReadOnceAndStoredThroughApply() {
        PreferenceStore store = PreferenceStore.getInstance(app);
        MessagingStateHolder tokens = new MessagingStateHolder(store, "token_key");
        assertNull(tokens.getStoredToken());
        store.preferences.edit().putString("token_key", "written elsewhere").commit();
        // The first read cached null, so a later direct write to the preferences is not seen
        // through the holder.
        assertNull(tokens.getStoredToken());

        // storeToken replaces the cached value and also writes the preference, and both reads
        // below see it at once.
        tokens.storeToken("t1");
        assertEquals("t1", tokens.getStoredToken());
        assertEquals("t1", store.preferences.getString("token_key", null));
        // An empty key is rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new MessagingStateHolder(store, ""));
    }

    @Test
    public void logsCarryTheirFieldsAndAreUploadedOnlyWhenEnabled() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The last argument enables uploading; holder is a Task that resolves to the LogUploader
        // in use.
        MessagingStateHolder sender = MessagingStateHolder.create(app, executor, true);
        // logFailure carries a throwable, so exceptionName and stackTrace are filled while detail
        // stays empty.
        sender.logFailure(3, 1234L, new IOException("disk full"));
        // With a null throwable, exceptionName is empty and the two text arguments are kept; the
        // returned Task reports whether the log was sent.
        Task<?> event = sender.sendLog(4, 99L, null, "extra text", "detail text");
        drain(executor);

        assertEquals(Boolean.TRUE, event.getResult());
        LogUploader uploader = (LogUploader) ((Task<?>) sender.holder).getResult();
        assertEquals(2, uploader.uploads.size());
        M2_2 log = uploader.uploads.get(0).log;
        assertEquals(3, uploader.uploads.get(0).code);
        assertEquals(app.getPackageName(), log.packageName);
        assertEquals(1234L, log.eventTimeMillis);
        // Every log carries the shared static sequence value.
        assertEquals(MessagingStateHolder.sequence, log.sequence);
        assertEquals(IOException.class.getName(), log.exceptionName);
        assertTrue(log.stackTrace.contains("disk full"));
        assertEquals("", log.detail);
        M2_2 second = uploader.uploads.get(1).log;
        assertEquals("", second.exceptionName);
        assertEquals("extra text", second.extra);
        assertEquals("detail text", second.detail);

        MessagingStateHolder off = MessagingStateHolder.create(app, executor, false);
        off.logEvent(5, 1L);
        // With uploading disabled, both calls are dropped and sendLog's Task yields false.
        Task<?> dropped = off.sendLog(6, 2L, new IOException(), "a", "b");
        drain(executor);
        assertEquals(Boolean.FALSE, dropped.getResult());
        executor.shutdown();
    }

    /** Waits for the start-up work, then for the uploads that its completion queued behind it. */
    private static void drain(ExecutorService executor) throws Exception {
        // Because the executor has one thread, each empty task completes only after everything
        // submitted before it.
        executor.submit(() -> { }).get();
        executor.submit(() -> { }).get();
    }
}
