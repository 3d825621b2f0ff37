// Obfuscated name of kotlin.text.StringsKt: hands on endsWith, equals, lastIndexOf and startsWith.
package p.v;

import kotlin.text.StringsKt;

public final class g {

    /** endsWith(String, String, ignoreCase) */
    public static boolean a(String string, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(string, suffix, ignoreCase);
    }

    /** equals(String, String, ignoreCase) */
    public static boolean b(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** lastIndexOf$default: mask bit 2 leaves startIndex at lastIndex, bit 4 ignoreCase at false */
    public static int j(CharSequence string, String text, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = StringsKt.getLastIndex(string);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(string, text, startIndex, ignoreCase);
    }

    /** startsWith$default: mask bit 2 leaves ignoreCase at false */
    public static boolean o(String string, String prefix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }

    private g() {
    }
}
