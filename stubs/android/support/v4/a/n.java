package android.support.v4.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Stand-in for the shrunk support library's dialog fragment: a framework Fragment that shows the
 * Dialog that b() builds while it is added, and is removed when that dialog is dismissed.
 */
public class n extends o implements DialogInterface.OnDismissListener {

    private Dialog dialog;

    /** Builds the dialog. */
    public Dialog b() {
        return null;
    }

    /** Adds this fragment under the tag, which attaches it and shows its dialog. */
    public void a(y manager, String tag) {
        manager.a().a(this, tag).a();
    }

    /** Closes the dialog. */
    public void a(boolean allowStateLoss) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        dialog = b();
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (isAdded() && !isStateSaved()) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
