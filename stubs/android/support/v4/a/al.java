package android.support.v4.a;

import android.app.FragmentTransaction;

/**
 * Stand-in for the shrunk support library's fragment transaction: the framework's own one.
 */
public class al {

    private final FragmentTransaction transaction;

    al(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment into the container. */
    public al a(int containerId, o fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    /** Adds the fragment without a view, under the tag. */
    public al a(o fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** Removes the fragment. */
    public al b(o fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }
}
