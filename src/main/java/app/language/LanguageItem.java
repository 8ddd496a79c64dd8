/*
 * One language as the picker shows it: name is the card's text, flagPath is opened from the app's
 * assets for the flag, and code is what a tap reports.
 */
package app.language;

/** One card of the language picker: the language's name, its locale code and its flag image in assets. */
public final class LanguageItem {

    public final String name;
    public final String code;
    public final String flagPath;

    public LanguageItem(String name, String code, String flagPath) {
        this.name = name;
        this.code = code;
        this.flagPath = flagPath;
    }
}
