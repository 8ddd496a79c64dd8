/*
 * Keeps the options screen's views, with only the kind fixed at construction.
 */
package databinding;

/**
 * Views of the options screen, set one by one after lookup. The kind number tells which screen
 * filled it (0 for the options screen).
 */
public final class OptionViews {

    public final int kind;
    /**
     * Every view field is mutable and null until assigned, and is typed Object, so a reader casts
     * it back.
     */
    public Object angleCheck;
    public Object axisCheck;
    public Object locationCheck;
    public Object magneticFieldCheck;
    public Object metersCheck;
    public Object powerCheck;
    public Object trueHeadingCheck;
    public Object backButton;
    public Object titleText;

    public OptionViews(int kind) {
        this.kind = kind;
    }
}
