/*
 * Lists a chapter's page images in a RecyclerView, with native ads inserted by a wrapping adapter.
 * onCreate sets the layout and, when isConnected reports no usable network, shows the dialog from
 * buildDialog; its button finishes the activity. onCreate then builds a fixed SubjectData list and
 * an ItemsAdapter over it. It waits for the Mobile Ads initialization callback, which logs every
 * ad adapter's status and calls adsload. adsload wraps mainAdapter and installs it with a layout
 * manager. The fields mRecyclerView and mainAdapter pass state from onCreate to that later call.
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

public class Chapter3 extends AppCompatActivity {

    /**
     * Found in onCreate, but it has no adapter until adsload runs from the initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate and read later by adsload, which wraps it for ad insertion.
     */
    private ItemsAdapter mainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Being offline only shows the dialog; the code after it still runs, and the activity ends
        // when the user taps Ok.
        if (!isConnected(Chapter3.this)) buildDialog(Chapter3.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Four page entries, then six entries that all use one blank image URL, in display order;
        // the labels are passed to SubjectData exactly as written.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-NURiBWq-lgE/XgxpJ-HGn9I/AAAAAAAAI4Y/gKm4xNV63U4XIMbvgpCsd-c4-4-qpkSNgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_8.jpg", "8Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-0MuHHosfvdA/XgxpOUEoWiI/AAAAAAAAI5E/3JUcNB-VlmIN70Jd0h6Ic_rgeBbERAo-QCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_9.jpg", "9Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-SL7wOo4bM2A/Xgxog_ubkOI/AAAAAAAAIxI/Y5a9d1NeUCQpQT5GSJI8ftVspPBzKPGcwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_10.jpg", "10Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-FrzG4O0K1EQ/Xgxok4FYxtI/AAAAAAAAIx0/Cu47RUFBKz8Y6zeFddIFvfasfp_ipF8bwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_11.jpg", "11Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        mainAdapter = new ItemsAdapter(Chapter3.this, list);
        // The adapter is set only when this callback runs after initialization completes, so the
        // list is empty until then.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Iterates over the key set and fetches each status by key, logging name,
                // description and latency under the tag MyApp for debugging only.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // This call is what finally attaches the adapter; without it the RecyclerView
                // would stay empty.
                adsload();
            }
        });
    }

    /**
     * Needs mRecyclerView and mainAdapter from onCreate; the order of steps in onCreate assigns
     * both before initialization starts.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Builds the wrapper with the ad unit ID from string resources, the style string "medium"
        // and an item interval of 2; how ads fall among the ten entries is decided inside the
        // wrapper.
        AdmobNativeAdAdapter wrappedAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), mainAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(wrappedAdapter);
        // The layout manager lays the wrapped items out as one vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter3.this));
    }


    /**
     * This is true only if the active network is connected or connecting and the Wi-Fi or mobile
     * network is as well, or the active network is of another type. A null type lookup counts as
     * not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // When no network is active, or the active one is neither connected nor connecting, the
        // result is false.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Example: on an active Wi-Fi connection, the Wi-Fi lookup is non-null and connecting,
            // so the method returns true; an active network of a type other than Wi-Fi or mobile
            // returns true through the last clause, whatever both lookups return.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())
                    || (networkInfo.getType() != ConnectivityManager.TYPE_WIFI && networkInfo.getType() != ConnectivityManager.TYPE_MOBILE))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder for the offline prompt; the title is a fixed string and the
     * message text comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Ok calls finish(), so dismissing the prompt this way closes the chapter screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
