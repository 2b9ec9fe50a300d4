/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain replacement that
 * reaches no ad service and fetches nothing, so that the app's ad code runs.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {

    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
