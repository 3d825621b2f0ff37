// Stand-in for the Google Mobile Ads SDK's AdSize (no ads are served here): only the one banner size the code uses.
package com.google.android.gms.ads;

public final class AdSize {
    /** The banner size MainActivity sets: 50 dp high (the stand-in's box stays full width). */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
