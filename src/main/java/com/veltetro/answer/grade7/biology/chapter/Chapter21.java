/*
 * Presents one chapter as a list of page images with native ads inserted. onCreate checks
 * connectivity and, if offline, shows a dialog whose Ok button finishes the activity. It then
 * builds a fixed SubjectData list, wraps it in ItemsAdapter and starts MobileAds.initialize. When
 * initialization completes, the callback logs each ad adapter's status and calls adsload. adsload
 * puts an AdmobNativeAdAdapter around itemsAdapter and attaches it with a linear layout manager,
 * so both fields must be set before the callback fires.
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

public class Chapter21 extends AppCompatActivity {

    /**
     * Built in onCreate and wrapped later by adsload rather than set on the list itself.
     */
    private ItemsAdapter itemsAdapter;

    /**
     * Obtained in onCreate, with its adapter and layout manager set only in adsload.
     */
    private RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline, only the dialog is added. List building and ad initialization still
        // follow.
        if (!isConnected(Chapter21.this))
            buildDialog(Chapter21.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Insertion order is display order. Four page rows lead, then six filler rows.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-Xp-SiBKKgfw/XgxpFF18mXI/AAAAAAAAI3g/q_CCAdM-Lt4sNgQ6wLLgWpukfejwItPYQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_66.jpg","67Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-1lC_adMqd_c/XgxpFD-O3dI/AAAAAAAAI3c/dYhgz3edRQYJToD6B_WERcUYlqDctnKgACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_67.jpg","68Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-5ZliV3kqLts/XgxpFuHymwI/AAAAAAAAI3k/ohsLwMev7ksxpeGiC3ipNujcqIW8AcoKwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_68.jpg","69Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-BJ684FO4e8o/XgxpGJO6WQI/AAAAAAAAI3o/TaEfVz01l7cwK4RPGBhvpMU5SFNW5uFUACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_69.jpg","70Aan"));


        // These six rows share one URL and the label blank. ItemsAdapter counts them like any
        // other item, giving ten rows.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both fields are set here, ahead of initialization, because its callback leads to
        // adsload, which uses them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // Completion arrives asynchronously, and until then the list shows nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one MyApp debug line per reported adapter. An empty map skips the loop
                // but adsload still runs.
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

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Uses the ad unit ID from string resources, itemsAdapter as content, the layout name
        // medium and an item interval of 2. The built wrapper is the adapter the list shows.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network is connected or connecting and a Wi-Fi or mobile
     * network is too, or the active network is of another transport (such as ethernet).
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Example: a null active network short-circuits to false, with no Wi-Fi or mobile lookup.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Example: active mobile data that is connected passes the first clause. An active
            // connected network of another type passes the third, even when both lookups are null.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())
                    || (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI && activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Hands back the configured builder, and onCreate calls show on it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing here closes the screen rather than checking connectivity again.
                finish();
            }
        });

        return builder;
    }
}
