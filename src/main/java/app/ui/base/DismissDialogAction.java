package app.ui.base;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;

import p.q.b.l_2;
import p.q.c.j_2;

/**
 * Single-argument function that dismisses the dialog it is given and returns the unit value.
 */
public final class DismissDialogAction extends j_2 implements l_2<MaterialDialog, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    @Override
    public Object d(Object arg) {
        MaterialDialog dialog = (MaterialDialog) arg;
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogAction() {
        super(1);
    }
}
