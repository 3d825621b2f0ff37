// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served here): a screen showing its title.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    /** The title the caller sets (setActivityTitle); the activity's label when unset. */
    public static String A;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (A != null) {
            setTitle(A);
        }
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
