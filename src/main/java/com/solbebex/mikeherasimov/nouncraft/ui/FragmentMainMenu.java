/*
 * Main-menu list whose entries come from a string-array resource. A tap forwards the row position
 * to the host activity, which must implement MenuItemListener.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solbebex.mikeherasimov.nouncraft.R;

public class FragmentMainMenu extends ListFragment {
    
   
    MenuItemListener listener;
   
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching fails with a ClassCastException if the host activity does not implement
            // MenuItemListener.
            listener = (MenuItemListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MenuItemListener");
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                                          R.array.main_menu,
                                          R.layout.menu_list_item);
        setListAdapter(adapter);
        // The adapter is set before the base class builds its default list view, so that view
        // shows the menu entries.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        // Passes the zero-based position, so the host's handling depends on the order of entries
        // in the main_menu array.
        listener.onMenuItemSelected(position);
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
