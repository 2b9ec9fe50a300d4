/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain replacement that
 * reaches no ad service and fetches nothing, so that the app's ad code runs.
 */
package com.google.android.gms.ads.initialization;

public class AdapterStatus {

    private final String description;
    private final int latency;

    public AdapterStatus(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    /** Milliseconds the adapter took to start. */
    public int getLatency() {
        return latency;
    }
}
