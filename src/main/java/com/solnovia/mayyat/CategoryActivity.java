/*
 * Shows one category's gallery as swipeable full-screen pages. It reads the category index from
 * the launching intent and fills a pager with one image fragment per gallery image. A toolbar hint
 * tracks the current page number as the user swipes. The pager starts on its last position and the
 * hint counts from the end, so the last array entry is shown as page 1.
 */
package com.solnovia.mayyat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

public class CategoryActivity extends AppCompatActivity {
    public static final String CATEGORY_INDEX = "category_index";

    private int[] galleryImages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        Intent intent = getIntent();
        // A missing extra falls back to index 0, the first category; an index outside defaults
        // throws.
        int categoryIndex = intent.getIntExtra(CATEGORY_INDEX, 0);
        Category category = Category.defaults[categoryIndex];
        galleryImages = category.getGalleryImages();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is shown only when defaults holds more than one category.
        if (Category.defaults.length > 1) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final TextView titleTextView = toolbar.findViewById(R.id.title);
        final TextView hintTextView = toolbar.findViewById(R.id.hint);

        titleTextView.setText(category.getName());
        hintTextView.setText("1 / " + galleryImages.length);

        ViewPager viewPager = findViewById(R.id.viewPager);
        CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(categoryPagerAdapter);
        // Opens on the last image, which the hint labels as the first page: with five images,
        // position 4 shows 1 / 5.
        viewPager.setCurrentItem(galleryImages.length - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the pager position to a count from the end: with five images, position
                // 4 gives 1 / 5 and position 0 gives 5 / 5.
                hintTextView.setText((galleryImages.length - position) + " / " + galleryImages.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only the home item triggers back navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    // adapts the image gallery to view pager
    private class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are built on demand from galleryImages, which onCreate sets before this
            // adapter is attached.
            return CategoryImageFragment.newInstance(galleryImages[position]);
        }

        @Override
        public int getCount() {
            return galleryImages.length;
        }
    }
}
