/*
 * Robolectric tests for CategoryActivity: its title, a pager whose hint counts pages from the last
 * one, scaled-down page images and the home button. AsyncTask work is routed through a paused
 * executor, so each test decides when background decodes run.
 */
package com.solnovia.mayyat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    /**
     * The paused executor holds queued AsyncTasks until runAll is called, so decoding happens only
     * where a test asks for it.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void setUp() {
        // This has to happen before an activity starts, or its tasks would go to the default
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    private CategoryActivity start(Intent intent) {
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    private Intent categoryIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
    }

    private String text(CategoryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCategoryAndCountsPagesFromTheLast() {
        CategoryActivity activity = start(categoryIntent().putExtra(CategoryActivity.CATEGORY_INDEX, 0));
        ViewPager viewPager = activity.findViewById(R.id.viewPager);

        assertEquals(Category.defaults[0].getName(), text(activity, R.id.title));
        // Five pages open on the last one. The hint counts from there, so item 4 reads "1 / 5" and
        // item 0 reads "5 / 5".
        assertEquals(4, viewPager.getCurrentItem());
        assertEquals("1 / 5", text(activity, R.id.hint));

        viewPager.setCurrentItem(0);
        // The page change is delivered through the main looper, so the hint updates only after
        // idling it.
        shadowOf(getMainLooper()).idle();
        assertEquals("5 / 5", text(activity, R.id.hint));
    }

    @Test
    public void withoutAnExtraShowsTheFirstCategory() {
        // The intent carries no category index, and the first default category is still shown.
        CategoryActivity activity = start(categoryIntent());

        assertEquals(Category.defaults[0].getName(), text(activity, R.id.title));
        assertEquals("1 / 5", text(activity, R.id.hint));
    }

    @Test
    public void pagesShowTheirImageScaledDownAndThenZoom() {
        CategoryActivity activity = start(categoryIntent());
        // runAll performs the queued background decodes. Idling the main looper then delivers
        // onPostExecute, which sets each bitmap.
        executor.runAll();
        shadowOf(getMainLooper()).idle();

        // Guards the loop below, which would pass vacuously if there were no fragments.
        assertFalse(activity.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            ImageView imageView = page.getView().findViewById(R.id.category_imageView);
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            assertEquals(400, bitmap.getWidth());
            assertEquals(400, bitmap.getHeight());
            // Each page's image uses a MATRIX scale type once its bitmap is set.
            assertEquals(ImageView.ScaleType.MATRIX, imageView.getScaleType());
        }
    }

    @Test
    public void homeItemGoesBack() {
        CategoryActivity activity = start(categoryIntent());

        // Pressing the action bar home item must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
