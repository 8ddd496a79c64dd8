/*
 * Opens the rate-us dialog from the settings row, sends ratings through it and checks what reached
 * the Firestore backend and which push key the feedback helper made. send fills in stars and text,
 * clicks send, then waits for the Firestore async queue to drain before idling the main looper, so
 * write callbacks have run by the time it returns. stored reads the backend's document map, which
 * the refusal test snapshots to prove no write happened. The push-key test swaps the repository's
 * server clock for fixed times and decodes the keys with the DIGITS alphabet.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.remote.FirestoreBackend;
import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.SettingsActivity;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import remoteproto.Document;
import values.Value;

/** The rate-us dialog from the settings row: the feedback write, the push key and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogFragmentTest {

    private static final int RATE_US_ROW = R.id.rateItem;
    /**
     * Sixty-four characters in ascending character order, so a character's index here is its digit
     * value and keys built from these digits sort as strings in numeric order.
     */
    private static final String DIGITS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private SettingsActivity activity;

    @Before
    public void setUp() {
        // A fresh settings activity for each test, so no test starts with a dialog fragment
        // already shown.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private RateUsDialogFragment open() {
        // The fragment is shown through a transaction, so the looper must be idled before
        // findFragmentByTag can see it.
        activity.findViewById(RATE_US_ROW).performClick();
        shadowOf(getMainLooper()).idle();
        RateUsDialogFragment fragment = (RateUsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RateUsDialog");
        assertTrue(fragment.getDialog().isShowing());
        return fragment;
    }

    private static void send(RateUsDialogFragment fragment, float stars, String text) throws InterruptedException {
        ((RatingBar) fragment.binding.ratingBar).setRating(stars);
        ((EditText) fragment.binding.feedback).setText(text);
        ((View) fragment.binding.sendButton).performClick();
        // Lets the Firestore queue finish what was queued, then runs the main-thread callbacks.
        CountDownLatch idle = new CountDownLatch(1);
        // The queue runs its tasks one at a time in order, so countDown runs only after the tasks
        // the click queued; the test waits at most ten seconds.
        FirebaseFirestore.getInstance(fragment.requireContext()).asyncQueue.enqueueAndForget(idle::countDown);
        assertTrue(idle.await(10, TimeUnit.SECONDS));
        shadowOf(getMainLooper()).idle();
    }

    private static Map<String, Document> stored() {
        // Every stored document at the default Firestore host, keyed by document name.
        return FirestoreBackend.at("firestore.googleapis.com").documents();
    }

    @Test
    public void sendStoresTheFeedbackDocument() throws Exception {
        RateUsDialogFragment fragment = open();
        send(fragment, 3, "The needle points the wrong way");

        Document document = null;
        // The backend may hold other documents, so this one is found by its Description text.
        for (Document candidate : stored().values()) {
            if (candidate.getFields().get("Description").getStringValue().equals("The needle points the wrong way")) {
                document = candidate;
            }
        }
        assertNotNull(document);
        Map<String, Value> fields = document.getFields();
        // Exactly seven fields; the document id is the Date field's value, so the name is the
        // feedback collection path followed by that string.
        assertEquals(7, fields.size());
        String name = "projects/" + activity.getPackageName() + "/databases/(default)/documents/feedback/";
        assertEquals(name + fields.get("Date").getStringValue(), document.getName());
        // The star rating is stored as the string 3, not as a number.
        assertEquals("3", fields.get("Rate Star").getStringValue());
        assertEquals("Setting Screen", fields.get("From Screen").getStringValue());
        assertEquals("1.0", fields.get("App Version").getStringValue());
        assertEquals(android.os.Build.VERSION.RELEASE, fields.get("OS Version").getStringValue());
        assertFalse(fields.get("Device Model").getStringValue().isEmpty());

        // A successful write closes the progress dialog, shows feedback_sent and resets the stars
        // to 0 and the text to empty.
        assertFalse(fragment.feedbackHelper.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment.rating);
        assertEquals("", ((EditText) fragment.binding.feedback).getText().toString());
        // Push keys are twenty characters: eight encode the time and twelve follow, as the next
        // test decodes.
        assertEquals(20, fragment.feedbackHelper.pushKey.length());
    }

    @Test
    public void pushKeysAreTimeOrderedAndCountUpWithinOneMillisecond() throws Exception {
        long time = 1700000000123L;
        // The first two sends share one millisecond and the third comes one millisecond later.
        long[] clock = {time, time, time + 1};
        String[] keys = new String[3];
        for (int i = 0; i < 3; i++) {
            RateUsDialogFragment fragment = open();
            long now = clock[i];
            ((app.instances.ResourcePath) fragment.feedbackHelper.reference).repository.serverClock = () -> now;
            send(fragment, 2, "Please add a night mode");
            keys[i] = fragment.feedbackHelper.pushKey;
            assertEquals(20, keys[i].length());
        }
        // Reads the first eight characters as a base 64 number, most significant digit first; it
        // must give back the clock value exactly.
        long encoded = 0;
        for (int i = 0; i < 8; i++) {
            encoded = encoded * 64 + DIGITS.indexOf(keys[0].charAt(i));
        }
        assertEquals(time, encoded);
        // Adds one to the last twelve characters as a base 64 number: the rightmost digit goes up
        // by one, and only if it was 63 does it wrap to 0 and carry one place left, so a tail
        // ending in z ends in - and its left neighbour goes up.
        char[] next = keys[0].toCharArray();
        for (int i = 19; i >= 8; i--) {
            int digit = DIGITS.indexOf(next[i]);
            next[i] = DIGITS.charAt((digit + 1) % 64);
            if (digit != 63) {
                break;
            }
        }
        // Within the same millisecond the second key must be exactly the first key plus one.
        assertEquals(new String(next), keys[1]);
        // A later millisecond gives a larger time prefix, so the third key sorts after the second.
        assertTrue(keys[2].compareTo(keys[1]) > 0);
    }

    @Test
    public void refusedSendsWriteNothing() throws Exception {
        // A TreeMap copy snapshots the documents before any send, for comparison at the end.
        Map<String, Document> before = new TreeMap<>(stored());
        RateUsDialogFragment fragment = open();
        // Zero stars is refused with the please_give_rating_star toast.
        send(fragment, 0, "Long enough feedback");
        assertEquals(activity.getString(R.string.please_give_rating_star), ShadowToast.getTextOfLatestToast());
        // Only five characters remain once the spaces are trimmed, under the ten needed, so
        // feedback_minimum_10_char is shown.
        send(fragment, 4, "   short    ");
        assertEquals(activity.getString(R.string.feedback_minimum_10_char), ShadowToast.getTextOfLatestToast());
        // No active network makes the send stop with internet_connectivity_issue.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send(fragment, 4, "Long enough feedback");
        assertEquals(activity.getString(R.string.internet_connectivity_issue), ShadowToast.getTextOfLatestToast());
        // After the three refusals the dialog stays open, and no progress dialog or push key was
        // ever made.
        assertTrue(fragment.getDialog().isShowing());
        assertNull(fragment.feedbackHelper.progressDialog);
        assertNull(fragment.feedbackHelper.pushKey);

        // Five stars opens the store app's page, else the store's web page, and writes nothing.
        send(fragment, 5, "");
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getData().toString());
        // checkActivities(true) makes starting an intent with no matching activity throw, so the
        // market: link fails and the fallback must use the web link that the registered browser
        // resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        send(open(), 5, "");
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData().toString());
        // None of the sends above may have added or changed a document.
        assertEquals(before, stored());
    }
}
