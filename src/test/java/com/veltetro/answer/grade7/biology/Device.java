package com.veltetro.answer.grade7.biology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The device's part, which Robolectric plays, for the tests and the start example. */
public final class Device {

    private Device() {
    }

    /** Page images load only from this machine: any other host fails at once, so nothing leaves it. */
    public static void keepImagesLocal(Context context) {
        final Downloader local = new UrlConnectionDownloader(context);
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new Downloader() {
                @Override
                public Response load(Uri uri, int networkPolicy) throws IOException {
                    if (!"127.0.0.1".equals(uri.getHost())) throw new IOException("Not on this machine: " + uri);
                    return local.load(uri, networkPolicy);
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // An earlier test in this sandbox set it.
        }
    }

    public static void setOffline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts the launcher screen, as the launcher does. */
    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /**
     * Taps the start screen's row at this position and starts the screen it asks for, on a screen
     * tall enough to show every row of a chapter.
     */
    public static Activity open(MainActivity main, int position) {
        RuntimeEnvironment.setQualifiers("+h3000dp");
        ListView list = main.findViewById(R.id.chapter_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        Intent started = shadowOf(main).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the main thread run (the ads SDK's callbacks and the screen's layout) and reads the
     * chapter's rows: a page row by its label, an ad row as "ad: " and its headline.
     */
    public static List<String> rows(Activity chapter) {
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = chapter.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof NativeAdView) {
                rows.add("ad: " + ((TextView) row.findViewById(R.id.ad_headline)).getText());
            } else {
                rows.add(String.valueOf(row.getContentDescription()));
            }
        }
        return rows;
    }
}
