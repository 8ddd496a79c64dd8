/*
 * Completion listener for a feedback task. onComplete casts owner to FeedbackHelper and context to
 * Context, so any other types throw ClassCastException there. Closing the dialog and showing the
 * toast both happen on each completion, whether it succeeded or not.
 */
package messaging;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import app.feedback.FeedbackHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

/**
 * Kind 6: the end of a feedback send (run on the main thread). Closes the helper's progress
 * dialog and tells the user whether the feedback was stored.
 */
public final class ResultCallback implements OnCompleteListener {

    public final int kind;
    public final Object owner;
    public final Object context;

    public ResultCallback(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onComplete(Task task) {
        FeedbackHelper helper = (FeedbackHelper) owner;
        ProgressDialog progressDialog = helper.progressDialog;
        // The dialog may be null or already closed, so it is dismissed only while it is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Context appContext = (Context) context;
        // A failed or cancelled task is not successful and gets the failure message.
        int message = task.isSuccessful() ? R.string.feedback_sent : R.string.feedback_failed;
        Toast.makeText(appContext, appContext.getString(message), Toast.LENGTH_SHORT).show();
    }
}
