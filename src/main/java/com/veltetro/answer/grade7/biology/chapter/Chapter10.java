/*
 * Presents one chapter as a list of page images, each entry an image URL and a label, with native
 * ads inserted by a wrapping adapter. onCreate tests connectivity with isConnected and, when
 * offline, shows the dialog from buildDialog, whose OK button closes the activity; the list is
 * built either way. The entries feed an ItemsAdapter, then MobileAds.initialize starts, and only
 * its completion callback calls adsload, which wraps itemsAdapter and sets it on the RecyclerView.
 * Both fields must be in place before that callback runs. This chapter has four page images
 * followed by blank padding entries.
 */
package com.veltetro.answer.grade7.biology.chapter;

import android.annotation.SuppressLint;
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

public class Chapter10 extends AppCompatActivity {

    /**
     * Assigned in onCreate and given its adapter only later in adsload, after ad initialization
     * completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * The content adapter that adsload wraps; it must be created before the initialization
     * callback can fire.
     */
    private ItemsAdapter itemsAdapter;

    /**
     * Runs setup in this order: layout, connectivity check, entries, content adapter, then ad
     * start-up, whose callback needs the adapter.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline the dialog is only shown on top; the rest of onCreate still builds the list
        // and starts ads.
        if (!isConnected(Chapter10.this)) buildDialog(Chapter10.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        //Create ArrayList Object
        ArrayList<SubjectData> list = new ArrayList<>();
        //Add Items in ArrayList....

        list.add(new SubjectData("https://1.bp.blogspot.com/-k4DTyeKdbC0/Xgxo5HnxxBI/AAAAAAAAI1I/TX4NtHXD98gP9zhDRT6jAq7ITweI_5w4gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_32.jpg", "33Aan"));

        // With the entry above, four chapter images in page order, labelled 33Aan to 36Aan.
        list.add(new SubjectData("https://1.bp.blogspot.com/-xiIy9yDjlIY/Xgxo5CThAzI/AAAAAAAAI1M/7Gd4e4ZgeJsVoRVotmufly9JYqN5aBRNQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_33.jpg", "34Aan"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-Zw4yHgrk2Qg/Xgxo5uw6jUI/AAAAAAAAI1Q/J0yxeDh3bLk_v7E91skAO8XcJvrLOIgEgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_34.jpg", "35Aan"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-MZ0N4jlR14Y/Xgxo57phxOI/AAAAAAAAI1U/UAsjfv606tkYScQcAqisX4vOxizdlT5iwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_35.jpg", "36Aan"));

        // Six identical blank entries follow the four pages, each producing its own row.
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after both setContentView calls, so it comes from the layout set last.
        mRecyclerView = findViewById(R.id.recycler_view);
        //Create Adapter Object
        itemsAdapter = new ItemsAdapter(this, list);
        //Initialize Ads Before Setup on Adapter
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // One debug line per mediation adapter in the status map, with its class name,
                // description and integer latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });

    }
    private void adsload() {
        // Calls initialize once more with a no-op listener; the adapter setup that follows does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { } });
        // Set Interval of Ads is 2
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();
        // The list's only adapter assignment, so it shows no rows before initialization finishes.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        //Create Layout for Advanced Native ads Recycler View....
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    //ตัว check ว่า ต่อ internet ไหมถ้าต่อแสดง แบบแรก ไม่ต่อ แสดง adbuilder (buildDialog(Chapter10.this).show();)
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result from getActiveNetworkInfo means no default network, which the check below
        // turns into false.
        @SuppressLint("MissingPermission") NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // For example, on an active ethernet link with Wi-Fi and mobile both null, the
                // first two clauses fail but the type test passes, so the result is true.
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo dataConnection = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Wi-Fi or mobile data must be connected or connecting, on top of an active
                // network, unless the active network is of another type (such as ethernet). A null
                // NetworkInfo for an absent type counts as not connected.
                return (dataConnection != null && dataConnection.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())
                        || (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI && activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE);

            } else {
                // A network that exists but is neither connected nor connecting counts as offline.
                return false;
            }
        } else return false;
    }

    /**
     * Sets up the offline dialog and returns the builder for onCreate to show; the title is a
     * fixed literal, the message the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends the chapter activity. The dialog stays cancelable by default, so Back
                // dismisses it without closing the screen.
                finish();
            }
        });


        return builder;

    }
}
