package databinding;

import android.view.View;

/** Views of the settings screen: the back button and its seven rows, in layout order. */
public final class SettingsBinding {

    public final Object root;
    public final Object backButton;
    public final Object firstItem;
    public final Object secondItem;
    public final Object thirdItem;
    public final Object fourthItem;
    public final Object fifthItem;
    public final Object sixthItem;
    public final Object seventhItem;

    public SettingsBinding(View root, View backButton, View firstItem, View secondItem, View thirdItem,
                           View fourthItem, View fifthItem, View sixthItem, View seventhItem) {
        this.root = root;
        this.backButton = backButton;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
    }
}
