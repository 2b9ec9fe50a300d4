/*
 * Shows one chapter as a scrolling list of image entries, with native ads mixed in once the Mobile
 * Ads SDK reports it is ready. onCreate sets the layout and checks connectivity; when offline it
 * shows a dialog whose Ok button closes the activity, and the list and ad setup carry on either
 * way. The entries go into an ItemsAdapter held in a field, then MobileAds.initialize starts. Its
 * completion callback logs each ad adapter's status and calls adsload, which wraps that adapter in
 * an AdmobNativeAdAdapter and attaches it to the RecyclerView, so both fields must be assigned
 * before the callback fires.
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

public class Chapter4 extends AppCompatActivity {

    /**
     * Assigned in onCreate and read by adsload; it has no adapter until the SDK completion
     * callback runs, so no entries appear before then.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter entries and is handed to the ad adapter builder rather than set on the
     * RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not return from or stop onCreate, so the list and ads are still
        // built behind it.
        if (!isConnected(Chapter4.this)) buildDialog(Chapter4.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Eight entries in display order: two chapter images labelled 12Aan and 13Aan, then six
        // copies of one blank image labelled blank.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-WjFn-9Wfv7s/XgxopBB0m7I/AAAAAAAAIyg/86T5HrXF9nM_biYDU6F9Qf2-4peedASjgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_12.jpg", "12Aan"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-muMcoiTWZ9I/XhXk8uf_r3I/AAAAAAAALug/FiMyZHpcuGM9LV9lAvuH9DjBkbiPS81QACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_13.jpg", "13Aan"));

        // Blank padding entries
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // This listener is the only caller of adsload here, so the ad-wrapped list is attached
        // only after initialization completes.
        MobileAds.initialize(Chapter4.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                // Writes one debug line per status map entry, keyed by adapter class name, with
                // its description and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
                adsload();
            }
        });
    }
    /**
     * Builds the wrapper from the ad unit ID in resources, the "medium" string and an item
     * interval of 2, then sets it with a vertical LinearLayoutManager; both fields must already be
     * assigned.
     */
    private void adsload(){
        MobileAds.initialize(Chapter4.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * True only when an active network exists and is connected or connecting, and then the mobile
     * or Wi-Fi network is connected or connecting, or the active network is some other type. For
     * example, an Ethernet active network passes the third clause; a null active network returns
     * false at once.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        if (activeNetwork != null
                && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connec
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            android.net.NetworkInfo mobile = connec
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting())
                    || (wifi != null && wifi.isConnectedOrConnecting())
                    || (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI && activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE))
                return true;
            else return false;
        } else
            return false;
    }
    /**
     * Returns the builder without displaying it, so the caller must call show(). The title is a
     * fixed literal and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, not whatever Context was passed as c.
                finish();
            }
        });
        return builder;
    }
}
