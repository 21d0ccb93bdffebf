package com.solnovia.mayyat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

// holds individual images in view pager used to zoom in/out
public class CategoryImageFragment extends Fragment {
    private static final String IMAGE = "image";
    /**
     * Requested decode size in pixels; width and height are passed to the loader in that order.
     */
    private static final int REQUESTED_IMAGE_HEIGHT = 400;
    private static final int REQUESTED_IMAGE_WIDTH = 400;

    // passes the image resource to the fragment
    public static CategoryImageFragment newInstance(int image) {
        CategoryImageFragment fragment = new CategoryImageFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so that a fragment recreated by the state pager adapter
        // still knows its image.
        args.putInt(IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // getArguments() is non-null only for instances built through newInstance.
        int image = getArguments().getInt(IMAGE);

        final ImageView imageView = rootView.findViewById(R.id.category_imageView);

        //  image view can only zoom In/Out after the image is loaded
        //  so attach the PhotoViewAttacher after the image is loaded.
        //  when the image is loaded that this postRunnable (Runnable method) will get executed
        Runnable postRunnable = new Runnable() {
            @Override
            public void run() {
                // The attacher binds itself to the image view; nothing else here needs to keep a
                // reference to it.
                new PhotoViewAttacher(imageView);
            }
        };

        BitmapManipulation.setScaledDownImageAsync(inflater, imageView, image, REQUESTED_IMAGE_WIDTH, REQUESTED_IMAGE_HEIGHT, postRunnable);

        return rootView;
    }
}
