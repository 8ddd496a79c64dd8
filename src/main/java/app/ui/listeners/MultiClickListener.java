/*
 * Dispatches a click by action code. Codes 0 and 1 finish a LocationActivity or a
 * SatelliteCompassActivity held as the target. Any other code treats the target as a
 * DialogController and lets the clicked dialog button handle the click.
 */
package app.ui.listeners;

import android.os.Message;
import android.view.View;

import app.compat.DialogController;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.LocationActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.SatelliteCompassActivity;

public final class MultiClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public MultiClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message message;
        switch (this.action) {
            case 0:
                ((LocationActivity) this.target).finish();
                break;
            case 1:
                ((SatelliteCompassActivity) this.target).finish();
                break;
            default:
                // The target must be of the class that matches the code, or the cast throws
                // ClassCastException.
                DialogController controller = (DialogController) this.target;
                // Send the message bound to the clicked button, then dismiss the dialog
                if (view == controller.positiveButton && (message = controller.positiveMessage) != null) {
                    // Message.obtain sends a copy of the stored message, because the system
                    // recycles a Message once it is sent; sending the original would make the
                    // button work only once.
                    message = Message.obtain(message);
                } else if (view == controller.negativeButton && (message = controller.negativeMessage) != null) {
                    message = Message.obtain(message);
                } else if (view != controller.neutralButton || controller.neutralMessage == null) {
                    message = null;
                } else {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This runs even when no button message was sent, for example when the click came
                // from an unrecognised view.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
        }
    }
}
