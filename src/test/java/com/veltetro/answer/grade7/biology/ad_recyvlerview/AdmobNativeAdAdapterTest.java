/*
 * Checks the ad interleaving two ways: through a real chapter screen opened from the start screen,
 * and directly on a wrapper around an ItemsAdapter whose list starts empty and then grows.
 */
package com.veltetro.answer.grade7.biology.ad_recyvlerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade7.biology.Device;
import com.veltetro.answer.grade7.biology.chapter.ItemsAdapter;
import com.veltetro.answer.grade7.biology.chapter.SubjectData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Device.keepImagesLocal(context);
    }

    @Test
    public void aChapterShowsAnAdRowAfterEveryTwoPages() {
        // Position 3 opens Chapter3. Device.rows idles the main looper, so each ad row's loader
        // callback has filled its headline before the rows are read.
        List<String> rows = Device.rows(Device.open(Device.launch(), 3));

        // Expects an ad after every two pages: ten pages give 10 + 10 / 2 = 15 rows, with an ad at
        // every third position, ending on an ad whose headline is the "Test ad" that the AdLoader
        // posts.
        assertEquals(Arrays.asList("8Aan", "9Aan", "ad: Test ad", "10Aan", "11Aan", "ad: Test ad",
                "blank", "blank", "ad: Test ad", "blank", "blank", "ad: Test ad",
                "blank", "blank", "ad: Test ad"), rows);
    }

    @Test
    public void rowsFollowTheWrappedAdapter() {
        ArrayList<SubjectData> pages = new ArrayList<>();
        ItemsAdapter items = new ItemsAdapter(context, pages);
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with("unit", items, "medium").adItemInterval(2).build();
        final boolean[] changed = {false};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // An empty wrapped list gives 0 + 0 / 2 = 0 rows.
        assertEquals(0, adapter.getItemCount());

        for (int i = 0; i < 5; i++) pages.add(new SubjectData("http://127.0.0.1:9/" + i, "page " + i));
        // The insert reaches the wrapper through its observer on ItemsAdapter, which turns it into
        // a full onChanged for the wrapper's own observers.
        items.notifyItemRangeInserted(0, 5);

        assertTrue(changed[0]);
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // createViewHolder and bindViewHolder run the wrapper's logic without a RecyclerView.
            // The page images use loopback URLs, which keepImagesLocal lets through, and only the
            // content description is read.
            RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            rows.add(row.itemView instanceof NativeAdView ? "ad" : String.valueOf(row.itemView.getContentDescription()));
        }
        // Five pages at interval 2 give 5 + 5 / 2 = 7 rows, with ads at positions 2 and 5 and no
        // ad after the last, partial pair.
        assertEquals(Arrays.asList("page 0", "page 1", "ad", "page 2", "page 3", "ad", "page 4"), rows);
    }
}
