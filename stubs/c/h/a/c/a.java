// Obfuscated name of jaredrummler APKParser's AndroidComponent (not served): one activity, service, receiver or provider of a manifest, with its intent filters.
package c.h.a.c;

import java.util.List;

public class a {
    /** The component's intent filters (intentFilters). */
    public final List<IntentFilter> a;

    public a(List<IntentFilter> intentFilters) {
        this.a = intentFilters;
    }

    /** An intent filter of the component; a holds its action names. */
    public static final class IntentFilter {
        public final List<String> a;

        public IntentFilter(List<String> actions) {
            this.a = actions;
        }
    }
}
