// Obfuscated name of androidx.core.app.ShareCompat.IntentBuilder: the fields the inlined build code reads
// (a context, b intent, c chooser title, d/e/f to/cc/bcc lists, g streams) and a = combineArrayExtra.
package k.i.e;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;

import java.util.ArrayList;

public final class n_2 {
    public final Context a;
    public final Intent b;
    public CharSequence c;
    public ArrayList<String> d;
    public ArrayList<String> e;
    public ArrayList<String> f;
    public ArrayList<Uri> g;

    /** The intent ShareCompat builds for the calling activity. */
    public n_2(Context context, ComponentName componentName) {
        this.a = context;
        this.b = new ShareCompat.IntentBuilder(context).getIntent();
    }

    /** Puts list into the intent's string-array extra, ahead of what the extra already holds. */
    public void a(String extra, ArrayList<String> list) {
        String[] current = b.getStringArrayExtra(extra);
        int oldLength = current != null ? current.length : 0;
        String[] result = new String[oldLength + list.size()];
        list.toArray(result);
        if (current != null) {
            System.arraycopy(current, 0, result, list.size(), oldLength);
        }
        b.putExtra(extra, result);
    }
}
