// Stand-in for Play Core's review service (obfuscated c.f.b.d.a.f.h): its connection answers at once, as if the Play Store were there.
package c.f.b.d.a.f;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public final class h {
    public static final Logger c_5 = new Logger();

    /** The connection to the Play Store's review service. */
    public final Connection a = new Connection();
    /** The calling package. */
    public final String b;

    public h(Context context) {
        this.b = context.getPackageName();
    }

    /** Runs each remote call at once. */
    public static final class Connection {
        public void a(Runnable call) {
            call.run();
        }
    }

    /** Play Core's logger: level as in android.util.Log, a format and its arguments. */
    public static final class Logger {
        public void b(int level, String format, Object... args) {
            Log.println(level, "PlayCore", String.format(Locale.US, format, args));
        }
    }
}
