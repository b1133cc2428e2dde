/*
 * Builder here offers only build, which gives a request with no settings. The Mobile Ads builder
 * also takes keywords and other targeting.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request, which is not served here: an empty request.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
