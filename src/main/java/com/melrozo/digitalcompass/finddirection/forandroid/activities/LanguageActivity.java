package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import app.language.LanguageSelectCallback;
import app.language.LanguageAdapter;

import app.language.LanguageItem;

import app.ui.GridSpacingDecoration;

import app.ui.listeners.LanguageSelectListener;

import databinding.LayoutViews;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import app.storage.PreferenceStore;

import java.util.ArrayList;

/**
 * Language picker. When opened from settings it shows the back button and languageText. From
 * anywhere else it shows languageTitleText, and back leaves the app.
 */
public class LanguageActivity extends AppCompatActivity implements LanguageSelectCallback {
    public LayoutViews languageBinding;
    public final ArrayList<LanguageItem> languages = new ArrayList<>();
    public PreferenceStore preferenceStore;
    public String source;
    /**
     * These defaults match the preference defaults read in onCreate: "en" and position 0.
     */
    public String selectedLang = "en";
    public int selectedLangPos = 0;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492897, null, false);
        int missingId = 2131296532;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131296532);
        if (backButton != null) {
            missingId = 2131296539;
            ImageView doneButton = (ImageView) ViewBindings.findChildViewById(view, 2131296539);
            if (doneButton != null) {
                RelativeLayout root = (RelativeLayout) view;
                missingId = 2131296718;
                RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296718);
                if (languageList != null) {
                    missingId = 2131296743;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296743) != null) {
                        missingId = 2131296892;
                        TextView languageTitleText = (TextView) ViewBindings.findChildViewById(view, 2131296892);
                        if (languageTitleText != null) {
                            missingId = 2131296915;
                            TextView languageText = (TextView) ViewBindings.findChildViewById(view, 2131296915);
                            if (languageText != null) {
                                languageBinding = new LayoutViews(root, backButton, doneButton, languageList, languageTitleText, languageText, 7);
                                setContentView(root);
                                MyApplication.instance.logEvent("load_language_activity", new Bundle());
                                preferenceStore = PreferenceStore.getInstance(this);
                                // The caller must supply the "isFrom" extra. If it is missing,
                                // source is null and the equals calls here and in onBackPressed
                                // throw.
                                source = getIntent().getStringExtra("isFrom");
                                selectedLang = ((SharedPreferences) preferenceStore.preferences).getString("SELECTED_LANG", "en");
                                selectedLangPos = ((SharedPreferences) preferenceStore.preferences).getInt("SELECTED_LANG_POS", 0);

                                // Only the exact string "SettingActivity" counts as coming from
                                // settings.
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
                                // The adapter receives this same list, which is filled further
                                // down. No layout pass has run yet inside onCreate, so the items
                                // are already present when the grid first lays out.
                                LanguageAdapter adapter = new LanguageAdapter(LanguageActivity.this, languages, LanguageActivity.this);
                                ((RecyclerView) languageBinding.languageList).setAdapter(adapter);

                                // The spacing decoration must use the same column count as the
                                // GridLayoutManager (3). includeEdge also puts spacing on the
                                // outer edges.
                                int spacingInPx = getResources().getDimensionPixelSize(2131100324);
                                GridSpacingDecoration decoration = new GridSpacingDecoration();
                                decoration.columns = 3;
                                decoration.spacing = spacingInPx;
                                decoration.includeEdge = true;
                                ((RecyclerView) languageBinding.languageList).addItemDecoration(decoration);

                                String switch2 = getResources().getString(2131755110);
                                String switchIcloud = getResources().getString(2131755111);
                                // Entries appear in the grid in the order they are added here.
                                languages.add(new LanguageItem(switch2, switchIcloud, "flags/ic_language_english.png"));

                                String fra1 = getResources().getString(2131755123);
                                String fra1Desc = getResources().getString(2131755124);
                                languages.add(new LanguageItem(fra1, fra1Desc, "flags/ic_language_france.png"));

                                String japan = getResources().getString(2131755145);
                                String japanDesc = getResources().getString(2131755146);
                                languages.add(new LanguageItem(japan, japanDesc, "flags/ic_language_japan.png"));

                                String fr = getResources().getString(2131755074);
                                String frDesc = getResources().getString(2131755075);
                                languages.add(new LanguageItem(fr, frDesc, "flags/ic_language_france.png"));

                                String german = getResources().getString(2131755128);
                                String germanDesc = getResources().getString(2131755127);
                                languages.add(new LanguageItem(german, germanDesc, "flags/ic_language_german.png"));

                                String turkey = getResources().getString(2131755332);
                                String turkeyDesc = getResources().getString(2131755333);
                                languages.add(new LanguageItem(turkey, turkeyDesc, "flags/ic_language_turkey.png"));

                                String thailand = getResources().getString(2131755325);
                                String thailandDesc = getResources().getString(2131755326);
                                languages.add(new LanguageItem(thailand, thailandDesc, "flags/ic_language_thailand.png"));

                                String brazil = getResources().getString(2131755060);
                                String brazilDesc = getResources().getString(2131755061);
                                languages.add(new LanguageItem(brazil, brazilDesc, "flags/ic_language_brazil.png"));

                                String indain = getResources().getString(2131755139);
                                String indainDesc = getResources().getString(2131755140);
                                languages.add(new LanguageItem(indain, indainDesc, "flags/ic_language_indian.png"));

                                ((ImageView) languageBinding.doneButton).setOnClickListener(new LanguageSelectListener(this, 0));
                                ((ImageView) languageBinding.backButton).setOnClickListener(new LanguageSelectListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onLanguageSelected(String code, int position) {
        selectedLang = code;
        selectedLangPos = position;
    }

    /**
     * From settings, back just closes this screen. Otherwise finishAffinity also finishes the
     * activities below it in the task that share its affinity.
     */
    @Override
    public final void onBackPressed() {
        if (source.equals("SettingActivity"))
            finish();
        else
            finishAffinity();
    }
}
