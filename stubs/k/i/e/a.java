// Obfuscated name of androidx.core.app.ActivityCompat: requireViewById.
package k.i.e;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class a {
    private a() {
    }

    public static View k(Activity activity, int id) {
        return ActivityCompat.requireViewById(activity, id);
    }
}
