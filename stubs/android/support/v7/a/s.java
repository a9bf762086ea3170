package android.support.v7.a;

import android.app.Activity;
import android.support.v4.a.y;
import android.widget.Toolbar;

/**
 * Stand-in for the shrunk support library's activity base, which no registry serves under this
 * name: it hands on to the framework's own Activity, fragment manager and action bar.
 */
public class s extends Activity {

    /** The fragment manager of this activity. */
    public y c() {
        return new y(getFragmentManager());
    }

    /** Sets the toolbar as this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
