/*
 * Shows one chapter as a vertical list of page images with captions, handed to a native ad wrapper
 * adapter. onCreate sets the layout, shows a closing dialog when isConnected reports no usable
 * network, and builds the entries into an ItemsAdapter. It then starts the Mobile Ads SDK. Only
 * when that callback fires does adsload wrap the ItemsAdapter in an AdmobNativeAdAdapter and
 * attach it to the RecyclerView, so the list stays empty until then.
 */
package com.veltetro.answer.grade7.biology.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade7.biology.R;
import com.veltetro.answer.grade7.biology.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter11 extends AppCompatActivity {
    /**
     * Looked up in onCreate and read later by adsload from the ads callback; it has no adapter
     * before that callback runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Built in onCreate; adsload wraps it inside the ad adapter rather than replacing it.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Both fields must be assigned before MobileAds.initialize, because its callback calls
     * adsload, which reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // show() returns at once, so onCreate keeps going and the list is still built while
        // offline; only the dialog's Ok button closes the activity.
        if (!isConnected(Chapter11.this)) buildDialog(Chapter11.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // The list ends with 11 entries: five page images in order, then six entries that share
        // one image URL and the caption blank.
        ArrayList<SubjectData> data = new ArrayList<SubjectData>();

        data.add(new SubjectData("https://1.bp.blogspot.com/-fwMoil6zWQU/Xgxo6Y_201I/AAAAAAAAI1Y/H011fYtiKHMXcsJIBOGjLOoWBvDrN2uNQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_36.jpg",
                "37Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ZvbOZQy8nQc/Xgxo6V-O2SI/AAAAAAAAI1c/mkj2LfgDafYUETHLqxTQNlrRapzv62t6ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_37.jpg",
                "38Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-MZWOfCEAspk/Xgxo63k8LOI/AAAAAAAAI1g/JSVahMREn5MnM9_RpT5MwJtLoQkqpxJUQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_38.jpg",
                "39Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-8q0N6x5ehfo/Xgxo7WkHYWI/AAAAAAAAI1k/CchkGIbTSjQipgE5mwa66cJYb8RqHg8zACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_39.jpg",
                "40Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-UJ-uBreda7I/Xgxo7e5vhvI/AAAAAAAAI1o/Sq3NQZ60loQS4qeDUWU2Qm_TuESRJ9GOACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_40.jpg",
                "41Aan"));

        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // On completion, logs each adapter's description and latency under the tag MyApp, then
        // calls adsload.
        MobileAds.initialize(Chapter11.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }

    /**
     * Calls MobileAds.initialize again with an empty callback and does not wait for it. It then
     * builds the wrapper from the native ad unit ID string resource, the medium layout name and an
     * item interval of 2.
     */
    private void adsload() {
        MobileAds.initialize(Chapter11.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Create the Native Ad and its adapter
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        // Set the adapter to the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out no rows until it has a layout manager; this one stacks them
        // vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network is as well, or the active network is of another type (such as ethernet).
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, gives false without
        // the per-type lookups.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Example: connected Wi-Fi makes wifiInfo connected, giving true; an active ethernet
            // link matches neither type, so the last clause gives true even if both lookups return
            // null.
            return (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())
                    || (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI && activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE);
        } else return false;
    }

    /**
     * Only builds the dialog; the caller must call show(). The title is a fixed Unicode string and
     * the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing the activity is the only action the dialog offers.
                finish();
            }
        });
        return builder;
    }
}
