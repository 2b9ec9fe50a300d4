/*
 * Presents one chapter's page images in a RecyclerView and interleaves native ads. onCreate
 * inflates the layout and tests connectivity with isConnected; when that fails, it shows the
 * dialog built by buildDialog, and its Ok button finishes the activity. The method then fills a
 * fixed list of SubjectData and creates ItemsAdapter around it. Attaching the adapter is deferred:
 * the Mobile Ads initialization callback logs each ad adapter's status and then calls adsload.
 * adsload wraps mainAdapter in the native-ad adapter and sets it on mRecyclerView. The two fields
 * are the state shared between onCreate and that later callback.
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

public class Chapter26 extends AppCompatActivity {

    /**
     * Assigned in onCreate and populated only in adsload, so it shows nothing until the ads
     * callback has run.
     */
    private RecyclerView mRecyclerView;
    /**
     * Kept as a field because adsload, called later from a callback, must wrap this same adapter.
     */
    private ItemsAdapter mainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop the rest of onCreate, so the list and ad setup go ahead even
        // without a connection; tapping Ok then finishes the activity.
        if (!isConnected(Chapter26.this)) buildDialog(Chapter26.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Six page entries come first, then six entries that share the same blank image URL; order
        // here is the display order, and each label is passed to SubjectData as is.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-JCkdrJHaIbI/XgxpJg8kavI/AAAAAAAAI4U/I_ELEbUtKTUngl1FgBD2SMqulLhFiA5YACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_79.jpg", "80Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-o2yfCgR4ykE/XgxpKb2giVI/AAAAAAAAI4c/uJsWsSLfHm0V9U0HHyLaiRSP7lUZHMlJACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_80.jpg", "81Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-QLFiG3kPMFs/XgxpKR_W81I/AAAAAAAAI4g/jisngMIMmHEISyRWIW36_vqIQS86ztyJwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_81.jpg", "82Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-fQ2f8rs4fnY/XgxpK71G4XI/AAAAAAAAI4k/KZ_Snt3Bp0IN7MsLDXa-v_RDSmqIuKvqACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_82.jpg", "83Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-GM4gztRxwkM/XgxpLXM85ZI/AAAAAAAAI4o/Qu3TQoxEYKosuKG6MGbIBUIszVdEe42CQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_83.jpg", "84Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-Pxn_YCnnRek/XgxpLiK0POI/AAAAAAAAI4s/GdtqnZ3t_csGWE46Oq66esKfkAoNTapgQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B01.34.01_84.jpg", "85Aan"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        mainAdapter = new ItemsAdapter(Chapter26.this, list);
        // Initialization completes asynchronously, so the RecyclerView gets its adapter some time
        // after onCreate returns.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per ad adapter with its description and latency under the
                // tag MyApp; nothing here changes the displayed list.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Called only from inside the callback, so the list can be shown only after
                // initialization reports done.
                adsload();
            }
        });
    }

    /**
     * Depends on mRecyclerView and mainAdapter having been set by onCreate, which the call order
     * guarantees because onCreate assigns both before starting initialization.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The wrapper takes the native ad unit ID from string resources, mainAdapter as the
        // content source, the style string "medium" and an ad item interval of 2; with twelve
        // entries, the ad placement among them is decided by the wrapper.
        AdmobNativeAdAdapter wrappedAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), mainAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(wrappedAdapter);
        // A LinearLayoutManager arranges the wrapped items in a single scrolling column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter26.this));
    }


    /**
     * Both checks must pass: the active network is connected or connecting, and so is the Wi-Fi or
     * mobile network, or the active network is of any other type. A null type lookup counts as
     * not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Returns false straight away when there is no active network or it is neither connected
        // nor connecting.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Three ways to pass: the mobile lookup reports connecting, the Wi-Fi lookup does, or
            // the active network's type is neither Wi-Fi nor mobile. Example: an active mobile
            // connection makes the mobile lookup non-null and connecting, so the result is true.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())
                    || (networkInfo.getType() != ConnectivityManager.TYPE_WIFI && networkInfo.getType() != ConnectivityManager.TYPE_MOBILE))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder, and onCreate calls show() on it. The title is a fixed string and
     * the message is read from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The only button finishes this activity, closing the chapter instead of retrying the
        // connection.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
