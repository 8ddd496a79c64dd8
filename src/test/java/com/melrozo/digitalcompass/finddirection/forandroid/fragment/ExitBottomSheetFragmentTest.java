/*
 * Opens the exit bottom sheet from the home activity with a back press and checks both buttons,
 * reusing the same activity for a second opening after the first sheet is dismissed.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.fragment;

import static org.junit.Assert.*;

import android.app.Dialog;

import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** Back on the home screen opens the exit sheet: no dismisses it, yes closes the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitBottomSheetFragmentTest {

    private static Dialog openSheet(MainActivity activity) {
        // The sheet is shown through a fragment transaction, so the looper is idled before looking
        // it up by tag, and its listener must be the activity itself.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        ExitBottomSheetFragment sheet = (ExitBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet");
        assertTrue(sheet.listener == activity);
        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void noDismissesYesClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openSheet(activity);
        dialog.findViewById(R.id.no_exit_dialog).performClick();
        // No must close the sheet while the activity stays alive, so the sheet can be opened
        // again.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = openSheet(activity);
        dialog.findViewById(R.id.yes_exit_dialog).performClick();
        // Yes must finish the activity.
        assertTrue(activity.isFinishing());
    }
}
