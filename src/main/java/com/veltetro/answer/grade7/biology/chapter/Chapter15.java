/*
 * Displays one chapter as a scrolling list of ten image-and-label entries, with native ads placed
 * among them by a wrapping ad adapter after the Mobile Ads SDK reports that it is ready. onCreate
 * first checks the network; offline, it pops a dialog whose Ok button finishes the activity, and
 * the rest of onCreate still runs. The RecyclerView receives its adapter and layout manager only
 * inside the SDK completion callback, so both fields must be assigned in onCreate before that
 * callback fires.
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

public class Chapter15 extends AppCompatActivity {

    /**
     * Assigned in onCreate and used by adsload from the SDK callback; it shows nothing until
     * adsload attaches an adapter.
     */
    private RecyclerView mRecyclerView;

    /**
     * Holds the entry list; the list view only ever sees it through the ad wrapper built in
     * adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // If not connected to the internet
        if (!isConnected(this)) {
            // Call the builder method
            AlertDialog.Builder builder = buildDialog(this);
            // display the alert dialog
            builder.show();

        } else {
            // Sets the same layout a second time on the online path, swapping in a new view tree;
            // later lookups use this tree.
            setContentView(R.layout.chapter_main);
        }



        // Four numbered entries then six copies of one image labelled "blank", ten entries in all,
        // passed to ItemsAdapter in this order.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-SQvX-hkvGJM/Xgxo-xfKxcI/AAAAAAAAI2Q/dJYdoIK2kbYHFmpeDfz3VXmIprnBH01zQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_49.jpg","50Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-aT7fyyTb-sg/Xgxo_nmZr3I/AAAAAAAAI2Y/Ix6Y2CbkMtIF46uIxxxsGKzLXpmmwMcCACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_50.jpg","51Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-EluY646OknM/Xgxo__J-i9I/AAAAAAAAI2c/K-XJqn6whTkKnq3KekG0gVY0Ln-pBPd8wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_51.jpg","52Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-PfSlLIrBCTM/XgxpAPtxReI/AAAAAAAAI2g/Er1OLH3OzusA69pNkLlLWPAMLBirX3v1ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_52.jpg","53Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Placed after both setContentView calls, so the view found belongs to the tree currently
        // shown.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, data);


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes a debug log line for each adapter in the SDK's status map, with its
                // description and latency, then hands off to adsload.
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

    //add ads nativetive Ads...........................................................................................................
    private void adsload() {


        // A second initialize call with an empty listener; the code below does not wait for it to
        // complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create the adapter.

        AdmobNativeAdAdapter admobNativeAdAdapter;
        // Builds the ad wrapper around itemsAdapter with the native ad unit id from string
        // resources, the "medium" layout style and an ad item interval of 2.
        admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // The list shows the wrapper's items, so positions in the list need not match indexes in
        // the entry list.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

// Set layoutManager to the recyclerview  ( mRecyclerView(xml)->  itemsAdapter(java) -> LinearLayout(LayoutManager (java))
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if the active network is connected or connecting and either the mobile or the
     * Wi-Fi network is up, or the active network is some other transport such as Ethernet. No
     * active network yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                // Either lookup can be null on a device without that transport, which the null
                // checks below allow for.
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if(null!=mobileNetwork){
                    // Example: connected over mobile data, this check passes and the method
                    // returns true without looking at Wi-Fi.
                    if(mobileNetwork.isConnectedOrConnecting()){
                        return true;
                    }
                }

                if(null!=wifiNetwork){
                    if(wifiNetwork.isConnectedOrConnecting()){
                        return true;
                    }
                }

                // Counts any active connected network other than Wi-Fi or mobile as online, for
                // example Ethernet.
                if(activeNetwork.getType()!=ConnectivityManager.TYPE_WIFI && activeNetwork.getType()!=ConnectivityManager.TYPE_MOBILE){
                    return true;
                }

            }

        }
        // Reached with no active network, with an active network that is neither connected nor
        // connecting, or with an active Wi-Fi or mobile network whose per-type lookup is down.
        return false;

    }

    /**
     * Hands back an unshown builder with a fixed title, a message from string resources and one Ok
     * button; the caller calls show().
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes the activity when Ok is tapped; cancelling the dialog any other way
                // keeps the screen open.
                finish();

            }
        });



        return builder;
    }
}
