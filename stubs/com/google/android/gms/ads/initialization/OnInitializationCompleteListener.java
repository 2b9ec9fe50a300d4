/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain replacement that
 * reaches no ad service and fetches nothing, so that the app's ad code runs.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
