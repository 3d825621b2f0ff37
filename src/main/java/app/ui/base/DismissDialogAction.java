package app.ui.base;

import c.a.a.d;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Single-argument function that dismisses the dialog it is given and returns the unit value.
 */
public final class DismissDialogAction extends Lambda<Unit> implements Function1<d, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    @Override
    public Unit invoke(d arg) {
        d dialog = (d) arg;
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogAction() {
        super(1);
    }
}
