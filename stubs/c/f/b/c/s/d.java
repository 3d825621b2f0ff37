// Obfuscated name of com.google.android.material.bottomsheet.BottomSheetDialog: e() is getBehavior().
package c.f.b.c.s;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class d extends BottomSheetDialog {

    public d(Context context, int theme) {
        super(context, theme);
    }

    public final BottomSheetBehavior<FrameLayout> e() {
        return getBehavior();
    }
}
