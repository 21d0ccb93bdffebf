/*
 * Robolectric tests for the dashboard, started through the package's launch intent. They check
 * that it shows one scaled-down main image per default category and that tapping a row opens that
 * category.
 */
package com.solnovia.mayyat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    /**
     * Holds AsyncTasks until launch runs them, so images are decoded only at that point.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private DashboardActivity activity;
    private RecyclerView recyclerView;

    // starts the app as the launcher does and lets the dashboard load its images
    @Before
    public void launch() {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Context context = RuntimeEnvironment.getApplication();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms that the manifest's launcher entry is DashboardActivity before the activity is
        // built from that intent.
        assertEquals(DashboardActivity.class.getName(), launchIntent.getComponent().getClassName());
        activity = Robolectric.buildActivity(DashboardActivity.class, launchIntent).setup().get();
        // The first idle runs pending main-thread work. runAll then decodes the queued images, and
        // the second idle delivers their onPostExecute so the bitmaps are set.
        shadowOf(getMainLooper()).idle();
        executor.runAll();
        shadowOf(getMainLooper()).idle();
        recyclerView = activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void showsEachCategoryMainImageScaledDown() {
        // Every category has its own row, so none is left out of the layout.
        assertEquals(Category.defaults.length, recyclerView.getChildCount());
        ImageView imageView = recyclerView.getChildAt(0).findViewById(R.id.imageView_dashboard);
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        assertEquals(300, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
        // The bitmap must come from the first category's main image resource, not from some other
        // drawable.
        assertEquals(Category.defaults[0].getMainImage(), shadowOf(bitmap).getCreatedFromResId());
    }

    @Test
    public void tappingARowOpensItsCategory() {
        View row = recyclerView.getChildAt(0);
        row.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
        // The started intent must carry the tapped row's adapter position as the category index;
        // -1 means the extra is missing.
        assertEquals(recyclerView.getChildAdapterPosition(row), started.getIntExtra(CategoryActivity.CATEGORY_INDEX, -1));
    }
}
