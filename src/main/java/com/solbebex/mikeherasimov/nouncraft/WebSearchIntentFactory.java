package com.solbebex.mikeherasimov.nouncraft;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.solbebex.mikeherasimov.nouncraft.state.Settings;

import java.util.Locale;

/*
* This class provides a method to build a web search intent
* */
public final class WebSearchIntentFactory {
    private Context context;


    public WebSearchIntentFactory(Context context) {
        this.context = context;
    }

    /*
    * Returns locale by three letter code. Used to search definition in appropriate language
    * */
    private static Locale findLocaleByIso3(String iso3) {
        // Scans every available locale and returns the first whose three-letter language code
        // matches, e.g. "ukr"; returns null when none matches.
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale loc : locales) {
            if (loc.getISO3Language().equals(iso3))
                return loc;
        }
        return null;
    }

    /*
    * Builds web search intent to search for word definition.
    * */
    public Intent buildSearchIntent(String word) {

        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        String dictLanguage = Settings.INSTANCE.dictionary;

        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        Locale standardLocale = conf.locale;

        // The query suffix must come from the dictionary's language, not the UI language, so the
        // locale is switched before getString and restored right after it.
        conf.locale = findLocaleByIso3(dictLanguage);
        res.updateConfiguration(conf, null);              //set appropriate locale to get value

        word += " " + res.getString(R.string.word_meaning);

        conf.locale = standardLocale;
        res.updateConfiguration(conf, null);              //reset locale back to default

        intent.putExtra(SearchManager.QUERY, word);
        return intent;
    }
}
