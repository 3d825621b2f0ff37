/*
 * Kotlin function object for dialog callbacks. When invoked, it recreates the held MainActivity
 * and uses the dialog only for a non-null check.
 */
package app.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvorix.ps.presentation.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecreateAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {

    public final MainActivity holder;

    public RecreateAction(MainActivity holder) {
        // Arity 1 matches the single parameter of Function1.
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        // Throws if the dialog argument is null, as a Kotlin non-null parameter would.
        Intrinsics.checkNotNullParameter(dialog, "it");
        this.holder.recreate();
        return Unit.INSTANCE;
    }
}
