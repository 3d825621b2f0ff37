// Stand-in for the Google Mobile Ads SDK's AdView (obfuscated c.f.b.b.a.h): a plain grey banner box with the word "Ad"; nothing loads.
package c.f.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class h extends TextView {
    public h(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** AdView.setAdSize: the box takes the size's height. */
    public void setAdSize(f size) {
        setMinHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    /** AdView.loadAd: nothing loads. */
    public void a(e request) {
    }
}
