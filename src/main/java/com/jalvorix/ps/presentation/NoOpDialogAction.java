package com.jalvorix.ps.presentation;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;

import p.q.b.l_2;
import p.q.c.i_2;
import p.q.c.j_2;

public final class NoOpDialogAction extends j_2 implements l_2<MaterialDialog, Unit> {
    public static final NoOpDialogAction instance = new NoOpDialogAction();

    @Override
    public Object d(Object obj) {
        i_2.e((MaterialDialog) obj, "it");
        return Unit.INSTANCE;
    }

    public NoOpDialogAction() {
        super(1);
    }
}
