/*
 * Decodes a drawable resource on a background AsyncTask, shrinking it by a power-of-two sample
 * size chosen against a requested width and height. It then sets the bitmap on an ImageView and
 * runs an optional callback on the main thread. Callers must start it from the main thread so that
 * onPostExecute can touch the view.
 */
package com.solnovia.mayyat;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.ImageView;

// decodes drawables scaled down in the background and sets them on image views
public class BitmapManipulation {

    /**
     * Same as the full overload, with no callback after the image is set.
     */
    public static void setScaledDownImageAsync(LayoutInflater inflater, ImageView imageView, int image, int width, int height) {
        setScaledDownImageAsync(inflater, imageView, image, width, height, null);
    }

    // postRunnable (may be null) runs on the main thread once the image is set
    public static void setScaledDownImageAsync(LayoutInflater inflater, final ImageView imageView, final int image,
                                               final int width, final int height, final Runnable postRunnable) {
        // Resources are fetched once on the calling thread and captured by the task, so the
        // background work needs only the resource id.
        final Resources resources = inflater.getContext().getResources();
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // read the bounds first, then decode with the largest power of two sample size
                // that keeps both sides at least the requested size
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, the decode only fills outWidth and outHeight and
                // allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(resources, image, options);
                options.inSampleSize = 1;
                // Example: a 1000x800 image asked for at 300x200 passes at sample 1 (500 and 400
                // stay large enough) and stops at 2 (250 is under 300), so it decodes at 500x400.
                while (options.outWidth / (options.inSampleSize * 2) >= width
                        && options.outHeight / (options.inSampleSize * 2) >= height) {
                    options.inSampleSize *= 2;
                }
                // This must be reset, or the second decode would again return only bounds and no
                // bitmap.
                options.inJustDecodeBounds = false;
                return BitmapFactory.decodeResource(resources, image, options);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // This runs on the main thread, so the view is updated only there; the callback
                // runs after the bitmap is set.
                imageView.setImageBitmap(bitmap);
                if (postRunnable != null) {
                    postRunnable.run();
                }
            }
        }.execute();
    }
}
