/*
 * Lets the user pick an app language from a three-column grid of nine entries, keeping the current
 * choice in selectedLang and selectedLangPos. Both start from the SELECTED_LANG and
 * SELECTED_LANG_POS preferences. The adapter gets this activity as its LanguageSelectCallback, so
 * a tap in the grid reaches onLanguageSelected, while the done and back buttons get
 * LanguageSelectListener with codes 0 and 1. The "isFrom" extra decides the layout and back
 * behaviour: from the settings screen, a back arrow and toolbar title are shown and back closes
 * just this screen; from anywhere else, a heading is shown and back closes the task's activities.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import app.language.LanguageSelectCallback;
import app.language.LanguageAdapter;

import app.language.LanguageItem;

import app.ui.GridSpacingDecoration;

import app.ui.listeners.LanguageSelectListener;

import databinding.LayoutViews;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import app.storage.PreferenceStore;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity implements LanguageSelectCallback {
    public LayoutViews languageBinding;
    /**
     * Filled in onCreate after being handed to the adapter, in a fixed order: English, French,
     * Japanese, French (Canada), German, Turkish, Thai, Portuguese, Hindi.
     */
    public final ArrayList<LanguageItem> languages = new ArrayList<>();
    public PreferenceStore preferenceStore;
    /**
     * Value of the "isFrom" extra; onCreate and onBackPressed both call equals on it, so the
     * starting intent must carry that extra.
     */
    public String source;
    /**
     * Current choice; it starts from preferences and changes only through onLanguageSelected,
     * which keeps it in memory.
     */
    public String selectedLang = "en";
    public int selectedLangPos = 0;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after all six required
        // views are found.
        View view = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        int missingId = R.id.backButton;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.doneButton;
            ImageView doneButton = (ImageView) ViewBindings.findChildViewById(view, R.id.doneButton);
            if (doneButton != null) {
                RelativeLayout root = (RelativeLayout) view;
                missingId = R.id.languageList;
                RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.languageList);
                if (languageList != null) {
                    missingId = R.id.toolbar;
                    // The toolbar must exist, but it is not passed to the binding.
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                        missingId = R.id.languageTitle;
                        TextView languageTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.languageTitle);
                        if (languageTitleText != null) {
                            missingId = R.id.toolbarTitle;
                            TextView languageText = (TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                            if (languageText != null) {
                                languageBinding = new LayoutViews(root, backButton, doneButton, languageList, languageTitleText, languageText, 7);
                                setContentView(root);
                                MyApplication.instance.logEvent("load_language_activity", new Bundle());
                                preferenceStore = PreferenceStore.getInstance(this);
                                source = getIntent().getStringExtra("isFrom");
                                // The defaults "en" and 0 apply when nothing has been saved yet.
                                selectedLang = preferenceStore.preferences.getString("SELECTED_LANG", "en");
                                selectedLangPos = preferenceStore.preferences.getInt("SELECTED_LANG_POS", 0);

                                // Only the exact value "SettingActivity" shows the back arrow and
                                // toolbar title; any other value hides them and shows the heading
                                // text instead.
                                if (source.equals("SettingActivity")) {
                                    ((ImageView) languageBinding.backButton).setVisibility(View.VISIBLE);
                                    ((TextView) languageBinding.languageText).setVisibility(View.VISIBLE);
                                    ((TextView) languageBinding.languageTitleText).setVisibility(View.GONE);
                                } else {
                                    ((ImageView) languageBinding.backButton).setVisibility(View.GONE);
                                    ((TextView) languageBinding.languageText).setVisibility(View.GONE);
                                    ((TextView) languageBinding.languageTitleText).setVisibility(View.VISIBLE);
                                }

                                ((RecyclerView) languageBinding.languageList).setLayoutManager(new GridLayoutManager(this, 3));
                                // This activity is both the context and the selection callback, so
                                // taps in the grid update selectedLang and selectedLangPos.
                                LanguageAdapter adapter = new LanguageAdapter(LanguageActivity.this, languages, LanguageActivity.this);
                                ((RecyclerView) languageBinding.languageList).setAdapter(adapter);

                                int spacingInPx = getResources().getDimensionPixelSize(R.dimen.language_grid_spacing);
                                // columns is set to the same 3 as the grid's span count, spacing
                                // comes in pixels from a dimension resource, and includeEdge also
                                // adds spacing on the outer edges.
                                GridSpacingDecoration decoration = new GridSpacingDecoration();
                                decoration.columns = 3;
                                decoration.spacing = spacingInPx;
                                decoration.includeEdge = true;
                                ((RecyclerView) languageBinding.languageList).addItemDecoration(decoration);

                                // Each entry pairs a localized display name, a language code from
                                // string resources and a flag image path; French and French
                                // (Canada) use the same flag image.
                                String english = getResources().getString(R.string.language_english);
                                String englishCode = getResources().getString(R.string.language_code_en);
                                languages.add(new LanguageItem(english, englishCode, "flags/ic_language_english.png"));

                                String french = getResources().getString(R.string.language_french);
                                String frenchCode = getResources().getString(R.string.language_code_fr);
                                languages.add(new LanguageItem(french, frenchCode, "flags/ic_language_france.png"));

                                String japanese = getResources().getString(R.string.language_japanese);
                                String japaneseCode = getResources().getString(R.string.language_code_ja);
                                languages.add(new LanguageItem(japanese, japaneseCode, "flags/ic_language_japan.png"));

                                String frenchCanada = getResources().getString(R.string.language_french_canada);
                                String frenchCanadaCode = getResources().getString(R.string.language_code_fr_ca);
                                languages.add(new LanguageItem(frenchCanada, frenchCanadaCode, "flags/ic_language_france.png"));

                                String german = getResources().getString(R.string.language_german);
                                String germanCode = getResources().getString(R.string.language_code_de);
                                languages.add(new LanguageItem(german, germanCode, "flags/ic_language_german.png"));

                                String turkish = getResources().getString(R.string.language_turkish);
                                String turkishCode = getResources().getString(R.string.language_code_tr);
                                languages.add(new LanguageItem(turkish, turkishCode, "flags/ic_language_turkey.png"));

                                String thai = getResources().getString(R.string.language_thai);
                                String thaiCode = getResources().getString(R.string.language_code_th);
                                languages.add(new LanguageItem(thai, thaiCode, "flags/ic_language_thailand.png"));

                                String portuguese = getResources().getString(R.string.language_portuguese);
                                String portugueseCode = getResources().getString(R.string.language_code_pt);
                                languages.add(new LanguageItem(portuguese, portugueseCode, "flags/ic_language_brazil.png"));

                                String hindi = getResources().getString(R.string.language_hindi);
                                String hindiCode = getResources().getString(R.string.language_code_hi);
                                languages.add(new LanguageItem(hindi, hindiCode, "flags/ic_language_indian.png"));

                                ((ImageView) languageBinding.doneButton).setOnClickListener(new LanguageSelectListener(this, 0));
                                ((ImageView) languageBinding.backButton).setOnClickListener(new LanguageSelectListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the first required view not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onLanguageSelected(String code, int position) {
        selectedLang = code;
        selectedLangPos = position;
    }

    @Override
    public final void onBackPressed() {
        // From settings, back just closes this screen; from any other source, finishAffinity also
        // finishes the activities below it in the same task.
        if (source.equals("SettingActivity"))
            finish();
        else
            finishAffinity();
    }
}
