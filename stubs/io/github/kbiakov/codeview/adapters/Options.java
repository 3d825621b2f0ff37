// Stand-in for kbiakov CodeView-Android's io.github.kbiakov.codeview.adapters.Options (not served): the code and language a CodeView shows.
package io.github.kbiakov.codeview.adapters;

import android.content.Context;

public final class Options {
    /** Options.Default, the Kotlin companion object: Default.get(context) makes options with every default. */
    public static final Default Default = new Default();

    /** The code to show. */
    private String code = "";
    /** Its language; the replacement CodeView does no highlighting. */
    private String language;

    private Options(Context context) {
    }

    public String getCode() {
        return code;
    }

    public Options withCode(String code) {
        this.code = code;
        return this;
    }

    public Options withLanguage(String language) {
        this.language = language;
        return this;
    }

    /** The companion object's type. */
    public static final class Default {
        private Default() {
        }

        /** Options with every value at its default: no code, no language. */
        public Options get(Context context) {
            return new Options(context);
        }
    }
}
