// Obfuscated name of io.github.kbiakov.codeview.adapters.Options (CodeView-Android is not served): the code and language a CodeView shows.
package n.a.a.a.k;

import android.content.Context;

public final class f {
    /** The code to show (withCode). */
    public String c_5;
    /** Its language (withLanguage); the replacement CodeView does no highlighting. */
    public String d_4;

    /**
     * Options(context, code, language, theme, font, format, animateOnHighlight, shadows, shortcut,
     * shortcutNote, maxLines, lineClickListener) with the Kotlin default mask; only context, code
     * and language are kept.
     */
    public f(Context context, String code, String language, Object theme, Object font, Object format,
             boolean animateOnHighlight, boolean shadows, boolean shortcut, String shortcutNote,
             int maxLines, Object lineClickListener, int defaultsMask) {
        this.c_5 = code != null ? code : "";
    }
}
