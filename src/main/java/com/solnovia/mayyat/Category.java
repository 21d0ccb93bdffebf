/*
 * Holds the fixed list of categories the app shows, each pairing a title with a dashboard image
 * resource and an ordered array of gallery image resources; other screens look a category up by
 * its index in defaults.
 */
package com.solnovia.mayyat;

public class Category {
    /**
     * The array index is the category index passed between screens, so reordering entries changes
     * which category a dashboard row opens.
     */
    static final Category defaults[] = {
            new Category(
                    "Mayyat Ki Maghfirat Kay Liye Duaen",
                    R.drawable.splash,
                    new int[]{
                            R.drawable.g6,
                            R.drawable.g5,
                            R.drawable.g4,
                            R.drawable.g3,
                            R.drawable.g2,                            
                    }
            ),
    };

    private String name;

    private int mainImage;

    private int galleryImages[];

    Category(String name,int mainImage, int[] galleryImages) {
        this.name = name;
        this.mainImage = mainImage;
        this.galleryImages = galleryImages;
    }

    public String getName() {
        return name;
    }


    public int getMainImage() {
        return mainImage;
    }

    /**
     * Returns the stored array itself, so writing into the result changes the shared default.
     */
    public int[] getGalleryImages() {
        return galleryImages;
    }
}
