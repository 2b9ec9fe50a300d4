/*
 * Displays a chapter as a vertical list of page images, each entry an image URL with a label, with
 * native ads placed among them by a wrapping adapter. onCreate checks connectivity via isConnected
 * and, when offline, shows the dialog from buildDialog, whose OK button finishes the activity; the
 * list is built regardless. The entries are given to an ItemsAdapter, then MobileAds.initialize
 * begins, and its completion callback calls adsload, which wraps itemsAdapter and sets it on the
 * RecyclerView. mRecyclerView and itemsAdapter are therefore both needed before that callback
 * runs. This chapter holds five page images followed by blank padding entries.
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

public class Chapter1 extends AppCompatActivity {

    /**
     * Set in onCreate, used in adsload; it stays empty until the ad initialization callback
     * attaches an adapter.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the content rows; adsload hands it to the ad wrapper, so it has to be created before
     * initialization can complete.
     */
    private ItemsAdapter itemsAdapter;

    /**
     * Order matters here: layout, connectivity check, entry list and content adapter all come
     * before ad start-up, because the start-up callback uses the adapter.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not halt setup; everything below runs whether or not the device is
        // online.
        if (!isConnected(Chapter1.this)) buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        //Create ArrayList Object
        ArrayList<SubjectData> list = new ArrayList<>();
        //Add Items in ArrayList....
        list.add(new SubjectData("https://1.bp.blogspot.com/-3zWHD7btJLI/Xgxo4F3dwRI/AAAAAAAAI08/vMZhp4DbRiU3PZrAAvGReE_8JYbTX09MQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_3.jpg", "3Aan"));

        // Together with the entry above, five chapter images follow in page order, each label
        // ending in the same number as its file name, from 3 to 7.
        list.add(new SubjectData("https://1.bp.blogspot.com/-ofuXrtGbzkI/Xgxo7v4HFLI/AAAAAAAAI1s/ME_iEjut1IYWAZQXMlIGBhdAi7a8yLfcACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_4.jpg", "4Aan"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-37crNDuKlyM/Xgxo_GWPJiI/AAAAAAAAI2U/9DazpG4pV5gd7En1vB3qTXxbyd-d95ZNQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_5.jpg", "5Aan"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-6fJa7Wel8L4/XgxpCpqxMcI/AAAAAAAAI3A/jUP1eaSCZJAzq6xXtzNWfYyALLOynMejgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_6.jpg", "6Aan"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-Chg-BJz7New/XgxpGX8Xg_I/AAAAAAAAI3s/IO4gSLZPRGIcKS3dwODxPEBup5FOb78GwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_7.jpg", "7Aan"));

        // Six identical blank entries pad the end of the list after the chapter pages, each one a
        // separate row.
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Resolved after both setContentView calls, so it finds the view in the layout set last.
        mRecyclerView = findViewById(R.id.recycler_view);
        //Create Adapter Object
        itemsAdapter = new ItemsAdapter(this, list);
        //Initialize Ads Before Setup on Adapter
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one debug line for each mediation adapter in the status map, with its class
                // name, description and latency as an integer.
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
        // Initialization is requested again here with an empty listener; the adapter is built and
        // attached without waiting on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { } });
        // Set Interval of Ads is 2
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();
        // The only call that gives the list an adapter, so no rows appear before the
        // initialization callback reaches adsload.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        //Create Layout for Advanced Native ads Recycler View....
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    //ตัว check ว่า ต่อ internet ไหมถ้าต่อแสดง แบบแรก ไม่ต่อ แสดง adbuilder (buildDialog(Chapter1.this).show();)
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no default network, which the first check reports
        // as offline.
        @SuppressLint("MissingPermission") NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // For example, with Wi-Fi active and connected, wifi is connected and the result
                // is true; with mobile data active and Wi-Fi off, dataConnection is connected and
                // it is also true.
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo dataConnection = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // This needs an active network that is connected or connecting, and Wi-Fi or
                // mobile data that is connected or connecting too, unless the active network is of
                // another type (such as ethernet). getNetworkInfo can return null for a type the
                // device lacks.
                return (dataConnection != null && dataConnection.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())
                        || (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI && activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE);

            } else {
                // An active network that is neither connected nor connecting, such as one dropping
                // out, gives false.
                return false;
            }
        } else return false;
    }

    /**
     * Builds but does not show the offline dialog; onCreate calls show on the result. The title is
     * a fixed literal, the message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes the chapter screen. The builder leaves the dialog cancelable, so Back
                // only dismisses it and the activity stays open.
                finish();
            }
        });


        return builder;

    }
}
