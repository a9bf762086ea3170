package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Stand-in for the shrunk support library's fragment manager: the framework's own one.
 */
public class y {

    private final FragmentManager manager;

    public y(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public al a() {
        return new al(manager.beginTransaction());
    }

    /** The fragment in that container or of that id, or null when there is none of this kind. */
    public o a(int id) {
        Fragment fragment = manager.findFragmentById(id);
        return fragment instanceof o ? (o) fragment : null;
    }
}
