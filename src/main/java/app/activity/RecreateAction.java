package app.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvorix.ps.presentation.MainActivity;

import kotlin.Unit;

import p.q.b.l_2;
import p.q.c.i_2;
import p.q.c.j_2;

public final class RecreateAction extends j_2 implements l_2<MaterialDialog, Unit> {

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
    public Object d(Object dialog) {
        i_2.e((MaterialDialog) dialog, "it");
        this.holder.recreate();
        return Unit.INSTANCE;
    }
}
