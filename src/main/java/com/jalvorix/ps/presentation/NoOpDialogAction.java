package com.jalvorix.ps.presentation;

import c.a.a.d;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpDialogAction extends Lambda<Unit> implements Function1<d, Unit> {
    public static final NoOpDialogAction instance = new NoOpDialogAction();

    @Override
    public Unit invoke(d obj) {
        Intrinsics.checkNotNullParameter((d) obj, "it");
        return Unit.INSTANCE;
    }

    public NoOpDialogAction() {
        super(1);
    }
}
