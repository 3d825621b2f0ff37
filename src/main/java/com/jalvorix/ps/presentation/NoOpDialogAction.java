/*
 * Dialog button callback that ignores the dialog it receives and returns Unit. MainActivity passes
 * the shared instance as the OK action of its permission error dialog, so pressing OK adds no
 * behavior.
 */
package com.jalvorix.ps.presentation;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public static final NoOpDialogAction instance = new NoOpDialogAction();

    @Override
    public Unit invoke(MaterialDialog obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return Unit.INSTANCE;
    }

    public NoOpDialogAction() {
        super(1);
    }
}
