// Stand-in for jaredrummler APKParser's IntentFilter (not served): an intent filter of a manifest component; actions holds its action names.
package com.jaredrummler.apkparser.model;

import java.util.List;

public class IntentFilter {
    public final List<String> actions;

    public IntentFilter(List<String> actions) {
        this.actions = actions;
    }
}
