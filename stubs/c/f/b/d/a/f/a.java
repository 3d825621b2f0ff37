// Stand-in for Play Core's ReviewInfo implementation (obfuscated c.f.b.d.a.f.a): holds the confirmation PendingIntent, none here.
package c.f.b.d.a.f;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class a extends ReviewInfo {
    /** The confirmation intent the dialog activity starts; the stand-in has none. */
    public final PendingIntent e;

    public a(PendingIntent confirmationIntent) {
        this.e = confirmationIntent;
    }
}
