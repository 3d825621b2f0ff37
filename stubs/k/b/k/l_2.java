// Obfuscated name of androidx.appcompat.app.AppCompatDelegate: its night-mode setter.
package k.b.k;

import androidx.appcompat.app.AppCompatDelegate;

public final class l_2 {
    private l_2() {
    }

    public static void p(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
