/*
 * Interleaves native ad rows with a wrapped RecyclerView adapter's rows by mapping each outer
 * position either to an ad or to an inner position. The builder gathers the ad unit, the wrapped
 * adapter, a layout name and the interval. The constructor resolves the layout and subscribes to
 * the wrapped adapter, so any change there refreshes the whole wrapper. Ad rows are inflated as
 * NativeAdView, and each ad holder requests its own ad when it is created. Page rows go to the
 * wrapped adapter for creation and binding, with translated positions.
 */
package com.veltetro.answer.grade7.biology.ad_recyvlerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade7.biology.R;

/**
 * Wraps a list's adapter: all of its rows, in its order, with a native ad row after every
 * {@code interval} of them. The wrapped adapter creates and binds its own rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The ad rows' view type; the wrapped adapter's own types pass through unchanged. */
    private static final int TYPE_AD = Integer.MIN_VALUE;

    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final int adLayout;
    private final int interval;

    // Only the layout name "medium" is accepted. Any other name, null included, throws
    // IllegalArgumentException here at build time, not when the first ad row is inflated.
    private AdmobNativeAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        interval = builder.interval;
        if ("medium".equals(builder.layout)) adLayout = R.layout.ad_medium;
        else throw new IllegalArgumentException("No native ad layout named " + builder.layout);
        // Any change in the wrapped adapter moves where the ads fall, so each callback refreshes
        // the whole list instead of translating ranges. Without this observer the wrapper's count
        // would go stale, and RecyclerView could ask for positions past the end of the wrapped
        // list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isAd(int position) {
        // Every (interval + 1)th row is an ad: with interval 2, positions 2, 5 and 8 give (p + 1)
        // % 3 == 0.
        return (position + 1) % (interval + 1) == 0;
    }

    /** The wrapped adapter's position for a row that is not an ad. */
    private int itemPosition(int position) {
        // Subtracts the ads that come before this position. With interval 2, position 4 has 5 / 3
        // = 1 ad before it, giving wrapped position 3; position 6 has 7 / 3 = 2, giving wrapped
        // position 4.
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int items = adapter.getItemCount();
        // Adds one ad per full group of interval rows and none after a partial group. With
        // interval 2, 5 rows give 5 + 2 = 7 and 4 rows give 4 + 2 = 6, ending on an ad. The
        // interval must be positive: zero throws ArithmeticException here and in isAd.
        return items + items / interval;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows report TYPE_AD. Other rows forward the wrapped adapter's type at the translated
        // position, so the wrapped adapter must never use Integer.MIN_VALUE itself.
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(itemPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_AD goes back to the wrapped adapter exactly as it reported it.
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        // The ad layout's root must be a NativeAdView, or the cast fails. Building the holder also
        // starts its ad request.
        return new AdViewHolder((NativeAdView) LayoutInflater.from(parent.getContext()).inflate(adLayout, parent, false));
    }

    // Only page rows are forwarded, with the translated position. Ad holders are left untouched,
    // so a recycled ad row keeps the ad it loaded when it was created.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An ad row is filled once, when its ad has loaded.
        if (!(holder instanceof AdViewHolder)) adapter.onBindViewHolder(holder, itemPosition(position));
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(final NativeAdView adView) {
            super(adView);
            // The request is made once per holder, at construction. The loaded ad's headline, body
            // and call-to-action fill three TextViews whose ids must exist in the ad layout.
            AdLoader adLoader = new AdLoader.Builder(adView.getContext(), adUnitId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
                            ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
                            ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
                            // setNativeAd comes after the texts and ties the ad to the view that
                            // shows it.
                            adView.setNativeAd(nativeAd);
                        }
                    })
                    .build();
            // loadAd answers later through the listener. The AdLoader shown posts its answer to
            // the main thread, so the texts are filled only after that thread runs.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    // with() takes the required parts and adItemInterval sets the spacing. build() checks only the
    // layout name, so an interval left at its starting 0 fails on the first count.
    public static class Builder {

        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private final String layout;
        /** Rows between two ads; every caller sets it through adItemInterval. */
        private int interval;

        private Builder(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.layout = layout;
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter, layout);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
