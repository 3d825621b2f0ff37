// Stand-in for the Google Mobile Ads SDK's AdView (no ads are served here): a plain grey banner box with the word "Ad"; nothing loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ignored here; the SDK keeps the ID.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** AdView.setAdSize: the box takes the size's height. */
    public void setAdSize(AdSize size) {
        setMinHeight(Math.round(size.getHeight() * getResources().getDisplayMetrics().density));
    }

    /** AdView.loadAd: nothing loads. */
    public void loadAd(AdRequest request) {
    }
}
