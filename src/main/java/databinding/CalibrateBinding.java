/*
 * Keeps the calibrate screen's views with an int kind tag, all stored as Object.
 */
package databinding;

import android.view.View;

/**
 * Views of the calibrate screen, under a kind number (6 for that screen): the root, the back
 * button, then the accuracy, message, status and value texts.
 */
public final class CalibrateBinding {

    public final int kind;
    /**
     * Typed Object though the constructor takes View, so a reader casts each field back; a wrong
     * cast fails only at runtime.
     */
    public final Object root;
    public final Object backButton;
    public final Object accuracyText;
    public final Object messageText;
    public final Object statusText;
    public final Object valueText;

    /**
     * The kind comes last, after the six views, unlike ResourceHolder, which takes it first.
     */
    public CalibrateBinding(View root, View backButton, View accuracyText, View messageText,
                               View statusText, View valueText, int kind) {
        this.kind = kind;
        this.root = root;
        this.backButton = backButton;
        this.accuracyText = accuracyText;
        this.messageText = messageText;
        this.statusText = statusText;
        this.valueText = valueText;
    }
}
