// Obfuscated name of androidx.core.app.ShareCompat.IntentBuilder: the fields the inlined build code reads
// (a context, b intent, c chooser title, d/e/f to/cc/bcc lists, g streams) and a, which adds a list to an extra.
package k.i.e;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /** Sets the intent's string-array extra to the addresses in list, then those it already held. */
    public void a(String extra, ArrayList<String> list) {
        List<String> addresses = new ArrayList<>(list);
        String[] held = b.getStringArrayExtra(extra);
        if (held != null) {
            addresses.addAll(Arrays.asList(held));
        }
        b.putExtra(extra, addresses.toArray(new String[0]));
    }
}
