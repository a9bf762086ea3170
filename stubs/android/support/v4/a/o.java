package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the shrunk support library's fragment, which no registry serves under this name:
 * the framework's own Fragment under the names the app calls.
 */
public class o extends Fragment {

    /** This fragment's view. */
    public View R;

    /** This fragment's arguments. */
    public Bundle r;

    /** Creates the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the activity is created. */
    public void c(Bundle savedInstanceState) {
    }

    /** Called on attach to the activity. */
    public void a(Activity activity) {
    }

    public Activity f() {
        return getActivity();
    }

    public Activity g() {
        return getActivity();
    }

    public void e(Bundle args) {
        setArguments(args);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        r = getArguments();
        a(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        R = a(inflater, container, savedInstanceState);
        return R;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }
}
