/*
 * Exercises the app's FirebaseMessagingService subclass by building it as a Robolectric service
 * and starting it with intents that carry Firebase's message or token extras. deliver wraps a data
 * bundle in an ACTION_MESSAGE intent, runs one start command and returns the shadow
 * NotificationManager so a test can count what was posted. Preferences are cleared before each
 * test, so a token stored by one test cannot be read by the next.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.customAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.storage.PreferenceStore;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance(app).preferences.edit().clear().commit();
    }

    private ShadowNotificationManager deliver(Bundle data) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtras(data);
        // create must run before startCommand, as it would on a device; the intent is handled once
        // per call.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void newTokenFromStartUpReachesTheService() {
        // Idling the main looper runs start-up work, which must start this service with a token
        // extra and store the same token under TOKEN_KEY.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        String token = started.getStringExtra(FirebaseMessagingService.EXTRA_TOKEN);
        assertEquals(token, PreferenceStore.getInstance(app).preferences.getString(FirebaseMessaging.TOKEN_KEY, null));

        // Passing that same intent to the service must log the token under the
        // MyFirebaseMsgService tag.
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").stream()
                .anyMatch(item -> item.msg.equals("Refreshed token: " + token)));
    }

    @Test
    public void messageWithNotificationPostsOneThatOpensTheSplash() {
        Bundle data = new Bundle();
        data.putString("from", "sender");
        // Title and body keys make this a notification message, so exactly one notification must
        // be posted.
        data.putString(RemoteMessage.KEY_TITLE, "Title");
        data.putString(RemoteMessage.KEY_BODY, "Body");
        ShadowNotificationManager notifications = deliver(data);

        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(0);
        // The channel must also exist on the manager, since Android 8 and later do not show a
        // notification posted to a channel that was never created.
        assertEquals("default_channel", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("default_channel"));
        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads the intent inside the PendingIntent, which must target the splash
        // activity.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Bundle data = new Bundle();
        data.putString("from", "sender");
        // Without title or body keys the message carries data only, and nothing may be posted.
        data.putString("key", "value");
        assertEquals(0, deliver(data).size());
    }
}
