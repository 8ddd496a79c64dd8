/*
 * Prepares what the rate-us screen needs to send feedback. The constructor gets the app's
 * Firestore instance. It derives the Realtime Database host from the Firestore project id, makes
 * sure that database entry has a Repo, and keeps a reference to its root. The database entries
 * come from one registry that is created lazily and shared by every helper. beforeSubmit must run
 * before a send so that progressDialog exists. pushKey is left for the sending code to fill in.
 */
package app.feedback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoInfo;
import com.google.firebase.firestore.FirebaseFirestore;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import com.google.firebase.inject.Deferred;
import app.instances.InstanceEntry;
import app.instances.InstanceRegistry;
import app.instances.ResourcePath;
import app.platform.AppHandle;

/**
 * Feedback sending for the rate-us dialog: the Firestore instance the document is written to,
 * the root reference of the app's database (which the push key comes from), the push key once
 * made, and the progress dialog shown while a send runs.
 */
public final class FeedbackHelper {

    /**
     * Created on first use by registry() and shared by every FeedbackHelper in the process.
     */
    private static InstanceRegistry databases;

    public final FirebaseFirestore firestore;
    public final ResourcePath reference;
    public String pushKey;
    public ProgressDialog progressDialog;

    public FeedbackHelper(Activity activity) {
        firestore = FirebaseFirestore.getInstance(activity.getApplicationContext());
        // The database address is derived from the Firestore project. For project "demo" the host
        // is "demo-default-rtdb.firebaseio.com" and the namespace is "demo-default-rtdb".
        String projectId = firestore.databaseId.projectId;
        InstanceEntry database = registry().getOrCreate(new RepoInfo(projectId + "-default-rtdb.firebaseio.com", projectId + "-default-rtdb", true));
        // The entry is locked so that two helpers built at the same time create only one Repo for
        // it. Later helpers reuse that Repo.
        synchronized (database) {
            if (database.repository == null) {
                database.repository = new Repo(database.key, database.config);
            }
        }
        // The empty path is the database root, so push keys made from this reference sit at the
        // top level.
        reference = new ResourcePath(database.repository, new Path(""));
    }

    /**
     * Synchronized so that concurrent first calls build only one registry.
     */
    private static synchronized InstanceRegistry registry() {
        if (databases == null) {
            // No auth or app check component is installed in this app.
            databases = new InstanceRegistry(AppHandle.getInstance(), new Deferred(null), new Deferred(null));
        }
        return databases;
    }

    /** Makes the progress dialog that the send shows, once. */
    public void beforeSubmit(Activity activity) {
        // The dialog is built only on the first call. Later calls reuse it, along with the
        // activity and message it was made with.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.sending_feedback));
            progressDialog.setCancelable(false);
        }
    }

    /** text with its first letter in upper case. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        // For example "hello" gives "Hello". A one-letter text such as "a" gives "A", because
        // substring(1) is then empty.
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
