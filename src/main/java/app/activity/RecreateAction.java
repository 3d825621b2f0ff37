package app.activity;

import com.jalvorix.ps.presentation.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RecreateAction extends Lambda<Unit> implements Function1<c.a.a.d, Unit> {

    public final MainActivity holder;

    public RecreateAction(MainActivity holder) {
        super(1);
        this.holder = holder;
    }

    /**
     * Runs on dialog dismissal or click; the dialog is checked non-null, then the outer activity
     * is recreated and the unit value returned.
     */
    @Override
    public Unit invoke(c.a.a.d dialog) {
        Intrinsics.checkNotNullParameter((c.a.a.d) dialog, "it");
        this.holder.recreate();
        return Unit.INSTANCE;
    }
}
