// Stand-in for Play Core's PlayCoreDialogWrapperActivity (no Play Store here): shows nothing and finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class PlayCoreDialogWrapperActivity extends Activity {

    /** Makes the activity usable; the stand-in needs nothing for that. */
    public static void a(Context context) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
