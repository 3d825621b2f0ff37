// Obfuscated name of com.afollestad.materialdialogs.MaterialDialog (final, so wrapped): builds and shows the real dialog; its callbacks get this wrapper.
package c.a.a;

import android.content.Context;

import com.afollestad.materialdialogs.DialogBehavior;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.message.DialogMessageSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d {
    /** The real dialog this one stands for. */
    public final MaterialDialog materialDialog;
    /** maxWidth: unset unless given. */
    public Integer j;

    /** MaterialDialog(context, dialogBehavior); bit 2 of the mask means the default behaviour. */
    public d(Context windowContext, DialogBehavior dialogBehavior, int defaultsMask) {
        this.materialDialog = new MaterialDialog(windowContext,
                (defaultsMask & 2) != 0 ? MaterialDialog.getDEFAULT_BEHAVIOR() : dialogBehavior);
    }

    /** setWindowConstraints(maxWidth): a width set in j is applied through maxWidth. */
    public void a(Integer maxWidth) {
        if (maxWidth != null) {
            materialDialog.maxWidth(null, maxWidth);
        }
    }

    public void show() {
        materialDialog.show();
    }

    public void dismiss() {
        materialDialog.dismiss();
    }

    // The static members below are the Kotlin $default forms: every defaulted argument is null,
    // the same as what the callers pass, so the mask changes nothing.

    /** title$default(res, text). */
    public static d i(d dialog, Integer res, String text, int defaultsMask) {
        dialog.materialDialog.title(res, text);
        return dialog;
    }

    /** message$default(res, text, applySettings). */
    public static d e(d dialog, Integer res, CharSequence text,
                      Function1<? super DialogMessageSettings, Unit> applySettings, int defaultsMask) {
        dialog.materialDialog.message(res, text, applySettings);
        return dialog;
    }

    /** cornerRadius$default(literalDp, res). */
    public static d b(d dialog, Float literalDp, Integer res, int defaultsMask) {
        dialog.materialDialog.cornerRadius(literalDp, res);
        return dialog;
    }

    /** positiveButton$default(res, text, click). */
    public static d g(d dialog, Integer res, CharSequence text, Function1<? super d, ?> click, int defaultsMask) {
        dialog.materialDialog.positiveButton(res, text, dialog.callback(click));
        return dialog;
    }

    /** negativeButton$default(res, text, click). */
    public static d f(d dialog, Integer res, CharSequence text, Function1<? super d, ?> click, int defaultsMask) {
        dialog.materialDialog.negativeButton(res, text, dialog.callback(click));
        return dialog;
    }

    private Function1<MaterialDialog, Unit> callback(final Function1<? super d, ?> click) {
        if (click == null) {
            return null;
        }
        return it -> {
            click.invoke(this);
            return Unit.INSTANCE;
        };
    }
}
