/*
 * Shows the game rules in a single TextView, read from a text asset picked by the device language.
 * onCreateView inflates the layout and keeps the TextView, and onActivityCreated then fills it, so
 * loading always runs after the view exists.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbebex.mikeherasimov.nouncraft.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class FragmentGameRules extends Fragment {
    
    private TextView rulesView;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.game_rules, container, false);
        rulesView = (TextView) v.findViewById(R.id.tvGameRules);
        return v;
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = getActivity();
        rulesView.setText(loadRules(context));
    }
    
    private static String loadRules(Context context) {
    	String fileContents = null;
    	// Three-letter language code of the default locale, e.g. "eng" for English, which selects
    	// the asset "eng/rules.txt".
    	String language = Locale.getDefault().getISO3Language();
    	InputStream is = null;
    	try {
    		is = context.getAssets().open(language + "/rules.txt");
    		InputStreamReader isr = new InputStreamReader(is);
    		BufferedReader br = new BufferedReader(isr);
    		StringBuilder stringBuilder = new StringBuilder();
    		String line;
    		while ((line = br.readLine()) != null) {
    			// Each line gets a newline appended, so a two-line file comes back as both lines,
    			// each ending in a newline.
    			stringBuilder.append(line).append("\n");
    		}
    		fileContents = stringBuilder.toString();
    	} catch (IOException e) {
    		// On a missing asset or read error the stack trace is printed and null is returned, so
    		// the view is given no rules text.
    		e.printStackTrace();
    	} finally {
    		if (is != null) {
    			try {
    				is.close();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
    	}
    	return fileContents;
    }
}
