/*
 * Keeps the permissions screen's views in final fields set once and stored as Object.
 */
package databinding;

import android.view.View;

/** Views of the permissions screen that the screen and its listeners use. */
public final class PermissionsViews {

    /**
     * Typed Object though set from View, so each user casts back to the view type it expects.
     */
    public final Object root;
    public final Object continueButton;
    /**
     * The three rows and three switches come in different orders, rows as location, camera,
     * notification and switches as camera, location, notification. A caller must follow each order
     * separately.
     */
    public final Object locationRow;
    public final Object cameraRow;
    public final Object notificationRow;
    public final Object cameraSwitch;
    public final Object locationSwitch;
    public final Object notificationSwitch;
    public final Object notificationLabel;

    /**
     * All nine parameters are View, so the compiler accepts any order; one misplaced argument
     * shifts a view into the wrong field.
     */
    public PermissionsViews(View root, View continueButton, View locationRow, View cameraRow,
                            View notificationRow, View cameraSwitch, View locationSwitch,
                            View notificationSwitch, View notificationLabel) {
        this.root = root;
        this.continueButton = continueButton;
        this.locationRow = locationRow;
        this.cameraRow = cameraRow;
        this.notificationRow = notificationRow;
        this.cameraSwitch = cameraSwitch;
        this.locationSwitch = locationSwitch;
        this.notificationSwitch = notificationSwitch;
        this.notificationLabel = notificationLabel;
    }
}
