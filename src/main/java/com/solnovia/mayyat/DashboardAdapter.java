/*
 * Feeds a RecyclerView of dashboard rows, one per entry in Category.defaults, each showing that
 * category's main image scaled down and loaded asynchronously. Tapping a row starts
 * CategoryActivity with the row's adapter position as the category index. This relies on the row
 * order matching the order of the defaults array.
 */
package com.solnovia.mayyat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class DashboardAdapter extends RecyclerView.Adapter {

    /**
     * Target height and width handed to the asynchronous scaler for each row image.
     */
    private static final int REQUESTED_IMAGE_HEIGHT = 200;
    private static final int REQUESTED_IMAGE_WIDTH = 300;
    
    private LayoutInflater inflater;

    private int[] mainImages;

    public DashboardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // retrieve only the main images for the dashboard
        mainImages = new int[Category.defaults.length];
        // Copies main images in defaults order, so adapter position i is category i.
        int i = 0;
        for (Category category : Category.defaults) {
            mainImages[i++] = category.getMainImage();
        }
    }

    // constructs the row layout that will be used to display the image
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = inflater.inflate(R.layout.item_dashboard_list, parent, false);
        return new ImageViewHolder(row);
    }

    // loads the image to the view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ImageViewHolder instances.
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        int image = mainImages[position];
        ImageView imageView = imageViewHolder.imageView;

        // load the image asynchronously (in background) to avoid stuttering the dashboard
        
        BitmapManipulation.setScaledDownImageAsync(inflater, imageView, image, REQUESTED_IMAGE_WIDTH, REQUESTED_IMAGE_HEIGHT);
    }

    @Override
    public int getItemCount() {
        return mainImages.length;
    }

    // holds the image
    private class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            // The whole row responds to taps, not just the image view.
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.imageView_dashboard);
        }

        @Override
        public void onClick(View view) {
            // The inflater must have been created from an Activity context for this cast to
            // succeed.
            Activity activity = (Activity) inflater.getContext();
            Intent intent = new Intent(activity, CategoryActivity.class);
            // The adapter position doubles as the category index because mainImages mirrors
            // defaults order.
            intent.putExtra(CategoryActivity.CATEGORY_INDEX, getAdapterPosition());
            activity.startActivity(intent);
        }
    }
}
