/*
 * Touch handler that only switches parent interception on and off and never consumes the event,
 * because it returns false, so the view's own scrolling still runs.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a scrollable text field inside a dialog scroll its own text: while it is touched, its
 * parents may not take the touch, until the finger lifts.
 */
public final class TouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // DOWN, MOVE and other actions keep interception blocked. UP or CANCEL hands later
        // gestures back to the parents.
        boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(!released);
        }
        return false;
    }
}
