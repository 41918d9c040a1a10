package com.evrolio.yifeng.entity.business;

/**
 * An uploaded picture: its server URL and the local file shown in the grid.
 */
public class ImageItem {
    String imageURL;
    String imagePath;

    /**
     * Both values are stored as given; either may be null.
     */
    public ImageItem(String imageURL, String imagePath) {
        this.imageURL = imageURL;
        this.imagePath = imagePath;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getImagePath() {
        return imagePath;
    }
}
