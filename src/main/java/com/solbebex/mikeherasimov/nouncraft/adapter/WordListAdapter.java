/*
 * Binds a list of WordEntry objects to list rows. getCount and getItem read the stored list
 * directly, and getItemId returns the position itself. getView reuses a recycled row when one is
 * passed, otherwise it inflates adapter_item, then fills tvAddedWord and tvLength from the entry
 * at that position.
 */
package com.solbebex.mikeherasimov.nouncraft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wordlib.engine.core.model.WordEntry;
import com.solbebex.mikeherasimov.nouncraft.R;

import java.util.List;

/*
* This class provides adapter to bind data with list view
* */
public final class WordListAdapter extends BaseAdapter {
    Context context;
    /**
     * A raw List stored by reference as given; getView casts every element it shows to WordEntry,
     * so the list must hold only WordEntry objects.
     */
    List items;
    LayoutInflater inflater;

    public WordListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null only when there is no recycled row; otherwise the old row is kept
        // and only its two texts are overwritten.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_item, parent, false);
        }

        WordEntry word = (WordEntry) items.get(position);

        TextView tvWord = (TextView) convertView.findViewById(R.id.tvAddedWord);
        tvWord.setText(word.word);
        tvWord = (TextView) convertView.findViewById(R.id.tvLength);
        tvWord.setText(word.length);

        return convertView;
    }
}
