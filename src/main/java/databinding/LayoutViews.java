/*
 * Keeps the language screen's views with an int kind tag, all stored as Object.
 */
package databinding;

import android.view.View;

/**
 * Views of the language screen, under a kind number (7 for that screen): the root, the back and
 * done buttons, the language grid and the two title texts.
 */
public final class LayoutViews {

    public final int kind;
    /**
     * Typed Object though set from View, so a reader casts each field back to its view type, and a
     * wrong cast fails only at runtime.
     */
    public final Object root;
    public final Object backButton;
    public final Object doneButton;
    public final Object languageList;
    public final Object languageTitleText;
    public final Object languageText;

    /**
     * The kind comes last, after the six views, matching CalibrateBinding's argument order.
     */
    public LayoutViews(View root, View backButton, View doneButton, View languageList,
                       View languageTitleText, View languageText, int kind) {
        this.kind = kind;
        this.root = root;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.languageList = languageList;
        this.languageTitleText = languageTitleText;
        this.languageText = languageText;
    }
}
