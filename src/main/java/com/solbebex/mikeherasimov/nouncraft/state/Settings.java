package com.solbebex.mikeherasimov.nouncraft.state;

import com.wordlib.engine.core.Alphabet;
import com.dorvara.app.core.dictionary.CharSet;

/*
* This singleton class contains info which describes application settings
* */
public enum Settings {
    INSTANCE;
    // container for dictionary. Depending on value it will contain string like "eng", "ukr", "rus"
    public String dictionary;
    // container for char set filter to check if word is correct for current game
    public CharSet validator;
    //currently preferred orientation. Depending on value it will contain 1
    //which represents portrait orientation or 0 which represents landscape.
    public int orientation;

    /**
     * Only the validator is set here; the caller assigns dictionary itself. Any code other than
     * "ukr" or "rus" selects the English set.
     */
    public final void setDictionary(String dict) {   //sets the char set filter matching the dictionary
        this.validator = dict.equals("ukr") ? new CharSet(Alphabet.UA) :
                dict.equals("rus") ? new CharSet(Alphabet.RU) : new CharSet(Alphabet.ENG);
    }
}
