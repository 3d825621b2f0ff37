/*
 * Shared Kotlin function object that dismisses whatever MaterialDialog it is given and returns
 * Unit.
 */
package app.ui.base;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    @Override
    public Unit invoke(MaterialDialog dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogAction() {
        // The 1 is the function's arity, matching its single dialog parameter.
        super(1);
    }
}
