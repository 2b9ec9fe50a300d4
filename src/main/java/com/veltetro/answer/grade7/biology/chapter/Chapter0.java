/*
 * Shows one chapter screen: a scrolling list of entries, each an image URL paired with a label,
 * with native ads mixed in by a wrapping adapter. onCreate first checks connectivity with
 * isConnected and, when offline, shows the dialog from buildDialog, whose OK button closes the
 * activity; the list is built either way. The entries go into an ItemsAdapter, then
 * MobileAds.initialize starts, and only its completion callback calls adsload, which wraps
 * itemsAdapter and attaches it to the RecyclerView. Both fields must therefore be set before
 * initialization completes. Every entry in this chapter points at the same blank image.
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

public class Chapter0 extends AppCompatActivity {

    /**
     * Assigned in onCreate and read again in adsload; it has no adapter until ad initialization
     * completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain content adapter; adsload wraps it instead of attaching it directly, so it must
     * exist before the initialization callback fires.
     */
    private ItemsAdapter itemsAdapter;

    /**
     * Sets up the screen in a fixed order: layout, connectivity check, entry list, content
     * adapter, then ad start-up, whose callback attaches the adapter.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Being offline does not stop the rest of onCreate; the dialog appears on top while the
        // list and ad setup below still run.
        if (!isConnected(Chapter0.this)) buildDialog(Chapter0.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        //Create ArrayList Object
        ArrayList<SubjectData> list = new ArrayList<>();
        //Add Items in ArrayList....
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Six identical blank entries in all, each becoming its own row in ItemsAdapter.
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after both setContentView calls, so it resolves against the layout set last.
        mRecyclerView = findViewById(R.id.recycler_view);
        //Create Adapter Object
        itemsAdapter = new ItemsAdapter(this, list);
        //Initialize Ads Before Setup on Adapter
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per mediation adapter that reported a status, giving its
                // class name, description and integer latency.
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
        // A second initialize call with a listener that does nothing; the adapter setup below does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { } });
        // Set Interval of Ads is 2
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();
        // This is the only place the list gets an adapter, so no rows show until initialization
        // has completed.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        //Create Layout for Advanced Native ads Recycler View....
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    //ตัว check ว่า ต่อ internet ไหมถ้าต่อแสดง แบบแรก ไม่ต่อ แสดง adbuilder (buildDialog(Chapter0.this).show();)
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, and the first check
        // turns that into false.
        @SuppressLint("MissingPermission") NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // For example, on an active mobile link with Wi-Fi off, wifi is not connected but
                // dataConnection is, so the result is true; on an active ethernet link with both
                // other types null, only the type test makes it true.
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo dataConnection = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // True only when the active network is connected or connecting and Wi-Fi or mobile
                // data is too, or the active network is of another type (such as ethernet). The
                // null checks cover a device that lacks one of the two types.
                return (dataConnection != null && dataConnection.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())
                        || (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI && activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE);

            } else {
                // A network that exists but is neither connected nor connecting, such as one in
                // mid-disconnect, counts as offline.
                return false;
            }
        } else return false;
    }

    /**
     * Only configures the dialog and returns the builder; the caller must call show. The title is
     * a fixed literal, the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends this chapter screen. AlertDialog.Builder is cancelable by default, so
                // dismissing with Back leaves the activity open with its list.
                finish();
            }
        });


        return builder;

    }
}
