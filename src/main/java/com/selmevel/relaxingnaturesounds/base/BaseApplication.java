/*
 * Application startup: installs multidex support, then initializes the Mobile Ads SDK with the app
 * ID before any activity runs.
 */
package com.selmevel.relaxingnaturesounds.base;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

public class BaseApplication extends MultiDexApplication{


  @Override
  public void onCreate() {
    super.onCreate();
    androidx.multidex.MultiDex.install(this);
    MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

  }
}
