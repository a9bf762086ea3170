/*
 * Returns the tapped letter to whatever started ActivityChooseLetter and closes that activity.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

final class LetterClickListener implements View.OnClickListener {
    
    final ActivityChooseLetter activity;
    
    LetterClickListener(ActivityChooseLetter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextView chosen = (TextView) v;
        Intent result = new Intent();
        // Takes the first character of the view's text as a char extra, so each view with this
        // listener must be a TextView with non-empty text.
        result.putExtra("letter", chosen.getText().charAt(0));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

}
