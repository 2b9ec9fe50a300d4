/*
 * Shows one chapter as a scrollable list of page images with native ads mixed in. onCreate sets
 * the layout and checks connectivity through isConnected. When offline it shows the dialog from
 * buildDialog, whose button closes the screen. It then builds a fixed list of SubjectData entries
 * and wraps them in ItemsAdapter. The RecyclerView gets no adapter until the Mobile Ads SDK
 * reports that initialization has finished; that callback logs each ad adapter's status and calls
 * adsload to attach the ad-wrapping adapter. mRecyclerView and mainAdapter carry state from
 * onCreate to that callback.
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

public class Chapter25 extends AppCompatActivity {

    /**
     * Looked up in onCreate but only given an adapter later in adsload, so it stays empty until ad
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter entries; adsload wraps it rather than setting it directly, so it must
     * exist before adsload runs.
     */
    private ItemsAdapter mainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The list is still built and ad initialization still starts when offline; the dialog
        // stays up until the user taps Ok, which finishes the activity.
        if (!isConnected(Chapter25.this)) buildDialog(Chapter25.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Two page entries followed by six entries that reuse one blank image URL, in display
        // order; the second argument is a label passed to SubjectData unchanged.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-47cAmLYgfHA/XgxpI-UK92I/AAAAAAAAI4M/CE_eYgm9uUY_aGgrkNzSGtq0XVV6BcywACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_77.jpg", "78Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-S6vM0ucrdXo/XgxpJa1zwzI/AAAAAAAAI4Q/CYUwKpVNQE0gX3Wvms_KQghZr9PBX4upQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_78.jpg", "79Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        mainAdapter = new ItemsAdapter(Chapter25.this, list);
        // The list appears only after this callback fires, not during onCreate, because adsload is
        // called from inside it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs the name, description and latency of each ad adapter under the tag MyApp;
                // this affects only the log, not what is shown.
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
     * Reads both fields set in onCreate, so it relies on that method having run first.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The ad unit ID comes from string resources, and the interval 2 and the "medium" style
        // string go to the builder unchanged; the wrapper decides where ad slots fall among the
        // eight entries.
        AdmobNativeAdAdapter wrappedAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), mainAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(wrappedAdapter);
        // The layout manager is set after the adapter, in the same call, so both are in place
        // before the next layout pass.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter25.this));
    }


    /**
     * This returns true only when the active network is connected or connecting and the Wi-Fi or
     * mobile network is too, or the active network is of any other type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A missing active network, or one neither connected nor connecting, returns false without
        // consulting the per-type lookups.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Example: with an active, connected Wi-Fi network, the wifi lookup also reports
            // connecting and the result is true; if the active network were another type such as
            // Ethernet, the last clause returns true even when both lookups are null.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())
                    || (networkInfo.getType() != ConnectivityManager.TYPE_WIFI && networkInfo.getType() != ConnectivityManager.TYPE_MOBILE))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Builds the offline dialog but does not show it; the caller calls show(). The title is a
     * fixed string, and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // finish() acts on this activity whichever context c was used to build the dialog.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
