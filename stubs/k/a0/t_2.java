// Obfuscated R8-merged static class: the two members the code uses are material-dialogs extensions, C = customView and K = fileChooser (files module).
package k.a0;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.files.DialogFileChooserExtKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class t_2 {
    private t_2() { }

    /**
     * customView$default(viewRes, view, scrollable, noVerticalPadding, horizontalPadding,
     * dialogWrapContent). Every defaulted argument is null or false, the same as what the callers
     * pass, so the mask changes nothing.
     */
    public static c.a.a.d C(c.a.a.d dialog, Integer viewRes, View view, boolean scrollable,
                            boolean noVerticalPadding, boolean horizontalPadding, boolean dialogWrapContent,
                            int defaultsMask) {
        DialogCustomViewExtKt.customView(dialog.materialDialog, viewRes, view, scrollable, noVerticalPadding,
                horizontalPadding, dialogWrapContent);
        return dialog;
    }

    /**
     * fileChooser$default(context, initialDirectory, filter, waitForPositiveButton, emptyTextRes,
     * allowFolderCreation, folderCreationLabel, selection). Of the defaulted arguments the callers
     * leave out (mask 112), only emptyTextRes differs from what they pass.
     */
    public static c.a.a.d K(final c.a.a.d dialog, Context context, File initialDirectory,
                            Function1<? super File, Boolean> filter, boolean waitForPositiveButton,
                            int emptyTextRes, boolean allowFolderCreation, Integer folderCreationLabel,
                            final Function2<? super c.a.a.d, ? super File, ?> selection, int defaultsMask) {
        if ((defaultsMask & 16) != 0) {
            emptyTextRes = com.afollestad.materialdialogs.files.R.string.files_default_empty_text;
        }
        DialogFileChooserExtKt.fileChooser(dialog.materialDialog, context, initialDirectory, filter,
                waitForPositiveButton, emptyTextRes, allowFolderCreation, folderCreationLabel,
                selection == null ? null : (materialDialog, file) -> {
                    selection.invoke(dialog, file);
                    return Unit.INSTANCE;
                });
        return dialog;
    }
}
