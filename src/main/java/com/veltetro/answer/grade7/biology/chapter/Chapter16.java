/*
 * Presents a chapter as a vertical list of eight image-and-label entries, with native ads added by
 * an ad adapter once the Mobile Ads SDK completes initialization. onCreate runs a connectivity
 * check and, when offline, shows a dialog that finishes the activity on Ok, but goes on to build
 * the list and start the SDK either way. The adapter and layout manager reach the RecyclerView
 * only through the SDK's completion callback, so onCreate has to assign both fields before that
 * callback runs.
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

public class Chapter16 extends AppCompatActivity {

    /**
     * Found in onCreate and read by adsload inside the SDK callback; it stays without an adapter
     * until then.
     */
    private RecyclerView mRecyclerView;

    /**
     * Passed to the ad wrapper in adsload rather than set on the list itself.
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
            // On the online path the same layout is set again, replacing the first view tree; the
            // lookup below reads from this one.
            setContentView(R.layout.chapter_main);
        }



        // Two numbered entries followed by six that reuse one image labelled "blank", eight
        // entries in all, kept in this order for ItemsAdapter.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-fMcv5TYJcQM/XgxpAsl6CYI/AAAAAAAAI2k/IUlvvOYLXygLF9iNjVn06dSmVnCfcDiTgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_53.jpg","54Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Qw_8-lq0ekA/XgxpA7n2fDI/AAAAAAAAI2o/ntvNMbaiN2sjA0FVTGWAbjc5EhJHatSHgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_54.jpg","55Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Follows both setContentView calls, so it finds the view in the tree actually on screen.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, data);


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each SDK adapter's name, description and latency at debug level, then calls
                // adsload to attach the list's adapter.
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

        // Another initialize call whose listener is empty; the adapter below is created without
        // waiting on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create the adapter.

        AdmobNativeAdAdapter admobNativeAdAdapter;
        // Wraps itemsAdapter with the native ad unit id from string resources, the "medium" style
        // and an ad item interval of 2. The list is given this wrapper.
        admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);

// Set layoutManager to the recyclerview  ( mRecyclerView(xml)->  itemsAdapter(java) -> LinearLayout(LayoutManager (java))
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when the active network is connected or connecting and the mobile or Wi-Fi network
     * is up, or the active network is another transport such as Ethernet. No active network
     * returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                // Each lookup may return null when the device lacks that transport, which is why
                // both are null-checked.
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if(null!=mobileNetwork){
                    if(mobileNetwork.isConnectedOrConnecting()){
                        return true;
                    }
                }

                if(null!=wifiNetwork){
                    // Example: on Wi-Fi with mobile data off, the mobile check fails, this one
                    // passes, and the method returns true.
                    if(wifiNetwork.isConnectedOrConnecting()){
                        return true;
                    }
                }

                // An active connected network that is neither Wi-Fi nor mobile, such as Ethernet,
                // counts as online here.
                if(activeNetwork.getType()!=ConnectivityManager.TYPE_WIFI && activeNetwork.getType()!=ConnectivityManager.TYPE_MOBILE){
                    return true;
                }

            }

        }
        // Reached with no active network, an active network not connected or connecting, or an
        // active Wi-Fi or mobile network whose own lookup reports down.
        return false;

    }

    /**
     * Builds but does not show the dialog: a fixed title, a message from string resources and a
     * single Ok button.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok closes the chapter screen; dismissing the dialog by other means leaves it
                // open.
                finish();

            }
        });



        return builder;
    }
}
