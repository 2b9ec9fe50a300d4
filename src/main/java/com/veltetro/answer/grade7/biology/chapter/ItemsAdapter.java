/*
 * Binds a list of SubjectData to image rows. Each row's content description is set at once from
 * the label, while Picasso fetches the image from the URL in the background and places it when it
 * arrives.
 */
package com.veltetro.answer.grade7.biology.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veltetro.answer.grade7.biology.R;

import java.util.ArrayList;

/**
 * One row per page, in the list's order: the page's image, loaded from its URL, with the page's
 * label as its content description.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<SubjectData> list;

    public ItemsAdapter(Context context, ArrayList<SubjectData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_page without attaching it. Its root must itself be an ImageView, since the
        // holder casts the whole row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectData page = list.get(position);
        holder.image.setContentDescription(page.label);
        // The description is set before the asynchronous load, so it can be read even when the
        // image fails or has not arrived. Picasso.with returns the shared instance, so a
        // downloader installed with setSingletonInstance applies here.
        Picasso.with(context).load(page.imageUrl).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
