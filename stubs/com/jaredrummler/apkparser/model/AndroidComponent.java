// Stand-in for jaredrummler APKParser's AndroidComponent (not served): one activity, service, receiver or provider of a manifest, with its intent filters.
package com.jaredrummler.apkparser.model;

import java.util.List;

public class AndroidComponent {
    /** The component's intent filters. */
    public final List<IntentFilter> intentFilters;

    public AndroidComponent(List<IntentFilter> intentFilters) {
        this.intentFilters = intentFilters;
    }
}
