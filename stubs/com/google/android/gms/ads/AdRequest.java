// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (no ads are served here): carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest(Builder builder) {
    }

    /** AdRequest.Builder. */
    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
