/*
 * Keeps the settings screen's root, back button and seven rows as final Object fields set once.
 */
package databinding;

import android.view.View;

/** Views of the settings screen: the back button and its seven rows, in layout order. */
public final class SettingsBinding {

    public final Object root;
    public final Object backButton;
    /**
     * The rows are declared alphabetically. SettingsItemClickListener numbers its actions in
     * another order, so a listener must be matched to a row by name, not by position.
     */
    public final Object calibrateItem;
    public final Object languageItem;
    public final Object optionsItem;
    public final Object privacyItem;
    public final Object rateItem;
    public final Object sensorItem;
    public final Object shareItem;

    /**
     * All nine parameters are View, so a swapped pair compiles and wires a row to the wrong field.
     */
    public SettingsBinding(View root, View backButton, View calibrateItem, View languageItem, View optionsItem,
                           View privacyItem, View rateItem, View sensorItem, View shareItem) {
        this.root = root;
        this.backButton = backButton;
        this.calibrateItem = calibrateItem;
        this.languageItem = languageItem;
        this.optionsItem = optionsItem;
        this.privacyItem = privacyItem;
        this.rateItem = rateItem;
        this.sensorItem = sensorItem;
        this.shareItem = shareItem;
    }
}
