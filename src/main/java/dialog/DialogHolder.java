/*
 * Builds a borderless dialog holding a bare ProgressBar. Its transparent window shows only the
 * spinner, placed by gravity.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Keeps one progress dialog for a screen. The dialog is made here but not shown: the screen shows
 * and dismisses it. Its window sits at the given gravity.
 */
public final class DialogHolder {

    /**
     * Typed Object, so the screen casts it back to Dialog before calling show or dismiss.
     */
    public final Object dialog;

    public DialogHolder(Context context, int gravity) {
        Dialog progressDialog = new Dialog(context);
        // Must come before setContentView, since Android rejects a window feature request once
        // content is set.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(new ProgressBar(context));
        Window window = progressDialog.getWindow();
        // getWindow can be null, so the background and gravity are skipped then rather than
        // failing.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
        }
        this.dialog = progressDialog;
    }
}
