/*
 * Draws the current dictionary's alphabet as a grid of tappable letters. onCreate only inflates
 * the layout, fixes the orientation from Settings and keeps the table. The grid is built later, in
 * onWindowFocusChanged, because cell size is derived from the table's measured width and height.
 * The column count follows the orientation and the row count follows the alphabet length. Every
 * letter view shares one LetterClickListener.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toolbar;

import com.wordlib.engine.core.Alphabet;
import com.solbebex.mikeherasimov.nouncraft.R;
import com.solbebex.mikeherasimov.nouncraft.state.Settings;

public class ActivityChooseLetter extends Activity {
    private Toolbar toolbar;
    private TableLayout letterTable;
    private int orientation;

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_letter);

        orientation = Settings.INSTANCE.orientation;
        setRequestedOrientation(orientation);

        toolbar = (Toolbar) findViewById(R.id.tbMain);
        setActionBar(toolbar);

        letterTable = (TableLayout)findViewById(R.id.tlLetters);
    }


    /**
     * Runs when focus is gained or lost, because the table only has a measured width and height
     * after layout. The letters are drawn on the first call only.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {       //draw letters while activity is visible
        super.onWindowFocusChanged(hasFocus);
        // Rows added on the first pass make the table non-empty, and this check is what stops
        // later focus changes from drawing the grid again.
        if (letterTable.getChildCount() != 0) {
            return;
        }

        // Portrait gets 5 columns, any other orientation 8.
        final int COLUMN_COUNT = orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 5 : 8;
        int letterCount;
        String language = Settings.INSTANCE.dictionary;

        // Any dictionary code other than "ukr" or "rus" falls back to the ENG alphabet; the same
        // choice is repeated for each character below.
        letterCount = language.equals("ukr") ? Alphabet.UA.letters.length() :
                (language.equals("rus") ? Alphabet.RU.letters.length() : Alphabet.ENG.letters.length());

        // Rounds up so a partly filled last row still gets height; for example, 33 letters over 5
        // columns give ceil(6.6) = 7 rows, and over 8 columns give 5 rows.
        int rowCount = (int)Math.ceil((double)letterCount / (double)COLUMN_COUNT);
        // Integer division, so a 1003 px wide table with 8 columns gets 125 px cells and the 3 px
        // remainder stays unused.
        int cellWidth = letterTable.getWidth() / COLUMN_COUNT;
        int cellHeight = letterTable.getHeight() / rowCount;
        // The text is sized from the smaller cell side, so it fits both ways.
        int fontSize = Math.min(cellWidth, cellHeight);

        TableRow row = null;
        TextView letterView;
        LetterClickListener letterClickListener = new LetterClickListener(this);

        // At i = 0, i % COLUMN_COUNT is 0, so a row always exists before the first addView; a new
        // row starts every COLUMN_COUNT letters.
        for(int i = 0; i < letterCount; ++i) {                         //draw letters in a table
            if(i % COLUMN_COUNT == 0) {
                row = new TableRow(this);
                letterTable.addView(row);
            }

            letterView = new TextView(this);
            char letter = language.equals("ukr") ? Alphabet.UA.letters.charAt(i) :
                    (language.equals("rus") ? Alphabet.RU.letters.charAt(i) : Alphabet.ENG.letters.charAt(i));
            letterView.setText(String.valueOf(letter));

            letterView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Text size is two thirds of the smaller cell side in pixels; for example, a 120 px
            // side gives 80 px text.
            letterView.setTextSize(COMPLEX_UNIT_PX, (float)fontSize / 1.5f);
            // The theme-aware getColor is used from API 23 on; older versions use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                letterView.setTextColor(getResources().getColor(R.color.darkGrey, getTheme()));
            } else {
                letterView.setTextColor(getResources().getColor(R.color.darkGrey));
            }
            // The view id is the letter's index in the alphabet, from 0 to letterCount - 1.
            letterView.setId(i);
            letterView.setOnClickListener(letterClickListener);

            row.addView(letterView, cellWidth, cellHeight);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.empty, menu);
        return true;
    }
}
