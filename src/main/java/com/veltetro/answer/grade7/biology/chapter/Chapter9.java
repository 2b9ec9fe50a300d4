/*
 * Shows one chapter's page images in a scrolling list, with native ads added by
 * AdmobNativeAdAdapter once the Mobile Ads SDK has initialized. onCreate checks the network with
 * isConnected and, if offline, shows the dialog from buildDialog, whose Ok button closes the
 * activity, without stopping the rest of the setup. It builds the list of image address and label
 * pairs and keeps the RecyclerView and an ItemsAdapter over that list in fields. It then starts
 * SDK initialization. The completion callback logs each ad adapter's status and calls adsload,
 * which reads both fields, so they must be assigned before initialize is called.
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

public class Chapter9 extends AppCompatActivity {
    /**
     * Looked up in onCreate, but given an adapter and a layout manager only inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Adapter over the chapter's entries; adsload puts it inside the ad wrapper instead of on the
     * list.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the check, so the offline dialog appears over the chapter
        // screen.
        setContentView(R.layout.chapter_main);

        // The dialog does not halt onCreate, so list and ad setup continue while offline; only Ok
        // closes the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Three labelled page images (30Aan to 32Aan) come first, then six entries sharing one
        // image address and the label blank, nine entries in all, passed to ItemsAdapter in this
        // order.
        final ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-0Vmw-spOvXA/Xgxo3uI94TI/AAAAAAAAI04/sfxqTtdlaOcTB_q0ttdVPHquvmUVUk6xgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_29.jpg", "30Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-dPfg8_PcCpk/Xgxo4WFmfVI/AAAAAAAAI1A/99J8WPLA4mIPX2gxow7Y_cDzgSO2BF1xgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_30.jpg", "31Aan"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-X7nRcYzJyCQ/Xgxo4ncgyaI/AAAAAAAAI1E/pTaWJtl8-cUrtpXSodVeJeivx7PZQ9m8ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_31.jpg", "32Aan"));



        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Recycler view.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        // adsload is called only from this callback, so the RecyclerView has no adapter until the
        // SDK reports that initialization is done.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs each ad adapter's map key, description and latency at debug level under
                    // the tag MyApp.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here ...


                adsload();
            }
        });
    }

    private void adsload() {
        // The callback here is empty, so the wrapper below is built without waiting on this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Wraps itemsAdapter with the ad unit id from the Native_Advanced_ID string, the layout
        // name medium and an item interval of 2; the list receives this wrapper.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Set the AdMob view adapter to the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if the active network is up or coming up and the Wi-Fi or mobile network is too,
     * or the active network is another transport. Needs ACCESS_NETWORK_STATE.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // getNetworkInfo gives null for a transport the device lacks, so both results are
            // null-checked in the return.
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Example: with Wi-Fi active and connected the Wi-Fi clause is true; with an active
            // network that is neither Wi-Fi nor mobile, the last clause is true.
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())
                    || (networkInfo.getType() != ConnectivityManager.TYPE_WIFI && networkInfo.getType() != ConnectivityManager.TYPE_MOBILE);
        } else
            return false;
    }

    /**
     * Returns the builder unshown; onCreate shows it only when isConnected is false.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title is a fixed literal and the message comes from the text string resource.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
