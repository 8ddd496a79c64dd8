/*
 * Implemented by the language screen, which LanguageAdapter calls after every tap on a card,
 * including a tap on the card already selected.
 */
package app.language;

/** Told which language card was tapped: its locale code and its position in the grid. */
public interface LanguageSelectCallback {

    void onLanguageSelected(String code, int position);
}
