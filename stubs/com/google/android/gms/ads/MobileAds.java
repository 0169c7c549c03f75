package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK, which no registry here serves. It starts no ad service and
 * loads no ads; it only lets the app's start-up call run.
 */
public class MobileAds {

    /**
     * applicationCode is ignored here, unlike the SDK, which initializes with it.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
