/*
 * List of words, each shown by WordListAdapter with its length. Tapping a row launches a web
 * search for that word, built by WebSearchIntentFactory.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solbebex.mikeherasimov.nouncraft.WebSearchIntentFactory;
import com.solbebex.mikeherasimov.nouncraft.adapter.WordListAdapter;
import com.wordlib.engine.core.model.WordEntry;

import java.util.ArrayList;
import java.util.List;

public class FragmentWordList extends ListFragment {
    
    /**
     * This same list object is handed to the adapter, so setWords refills it in place and then
     * notifies.
     */
    List<WordEntry> words = new ArrayList<WordEntry>(10);
    WordListAdapter adapter;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new WordListAdapter(getActivity(), words);
        setListAdapter(adapter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The position indexes words directly, so rows and list entries must stay in the same
        // order.
        Intent i = new WebSearchIntentFactory(getActivity()).buildSearchIntent(words.get(position).word);
        startActivity(i);
    }
    
    /**
     * Must be called after onCreateView, because it notifies adapter. Each word is stored with its
     * length as text, e.g. "river" with "5".
     */
    public final void setWords(String[] words) {
        this.words.clear();
        for(String s : words) {
            this.words.add(new WordEntry(s, String.valueOf(s.length())));
        }
        adapter.notifyDataSetChanged();
    }
}
