/*
 * Shows a chapter screen as a vertical list of nine image-and-label entries, with native ads mixed
 * in by an ad adapter once the Mobile Ads SDK finishes starting. onCreate checks connectivity
 * first. When offline it shows a dialog whose only button closes the activity, but it still builds
 * the list and starts the SDK. The list gets its adapter and layout manager only in the SDK's
 * completion callback, so onCreate must set mRecyclerView and itemsAdapter before that callback
 * runs.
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

public class Chapter14 extends AppCompatActivity {

    /**
     * Read later by adsload from the SDK callback; until then the list has no adapter and no
     * layout manager.
     */
    private RecyclerView mRecyclerView;

    /**
     * Never set on the list directly; adsload wraps it in the ad adapter.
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
            // Inflates the same layout again when online, replacing the view tree set above; the
            // findViewById below reads from whichever tree was set last.
            setContentView(R.layout.chapter_main);
        }



        // Three numbered entries followed by six that repeat one image labelled "blank", nine in
        // all, handed to ItemsAdapter in this order.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-P6jtsZbcv48/Xgxo9-F1mmI/AAAAAAAAI2E/ki4TvN39baQSkivSc22p8QbbKw91areaACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_46.jpg","47Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-gGpx5iklI4c/Xgxo-T4xzRI/AAAAAAAAI2I/2bVy3ONez4c49cn6_MN-HPCrZV-wH16-QCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_47.jpg","48Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-kmfAxTAQdtU/Xgxo-gsC3FI/AAAAAAAAI2M/bnAiUK2v2NoVKqyoT1bA9oIseHyMDN-BgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_48.jpg","49Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Must come after the last setContentView, or it would hold a view from the replaced tree.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, data);


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one debug line per adapter the SDK reports, with its description and
                // start-up latency, before the ads are set up.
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

        // Calls initialize again with a listener that does nothing; the ad adapter below is built
        // straight away without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create the adapter.

        AdmobNativeAdAdapter admobNativeAdAdapter;
        // Wraps itemsAdapter using the native ad unit id from string resources, the "medium" style
        // and an ad item interval of 2. The wrapper, not itemsAdapter, becomes the list's adapter.
        admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);

// Set layoutManager to the recyclerview  ( mRecyclerView(xml)->  itemsAdapter(java) -> LinearLayout(LayoutManager (java))
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when the active network is connected or connecting and the mobile or Wi-Fi
     * network is up, or the active network is another transport such as Ethernet. No active
     * network gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                // getNetworkInfo can give null for a transport the device lacks, hence the null
                // checks below.
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if(null!=mobileNetwork){
                    if(mobileNetwork.isConnectedOrConnecting()){
                        return true;
                    }
                }

                if(null!=wifiNetwork){
                    if(wifiNetwork.isConnectedOrConnecting()){
                        return true;
                    }
                }

                // Reached when neither per-type lookup is up. Example: an active connected
                // Ethernet network still returns true, while an active Wi-Fi network whose Wi-Fi
                // lookup reports down falls through to false.
                if(activeNetwork.getType()!=ConnectivityManager.TYPE_WIFI && activeNetwork.getType()!=ConnectivityManager.TYPE_MOBILE){
                    return true;
                }

            }

        }
        return false;

    }

    /**
     * Returns the builder without showing it, so the caller decides when it appears. The dialog
     * has a fixed title, a message from string resources and a single Ok button.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok ends the chapter screen; dismissing the dialog any other way leaves
                // the screen open with its list.
                finish();

            }
        });



        return builder;
    }
}
