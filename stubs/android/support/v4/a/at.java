package android.support.v4.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the shrunk support library's list fragment: a fragment whose view is a ListView.
 */
public class at extends o {

    private ListAdapter adapter;
    private ListView list;

    /** Sets the adapter, now or once the list exists. */
    public void a(ListAdapter adapter) {
        this.adapter = adapter;
        if (list != null) {
            list.setAdapter(adapter);
        }
    }

    /** Called when a row is tapped. */
    public void a(ListView l, View v, int position, long id) {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> a(list, view, position, id));
        return list;
    }
}
