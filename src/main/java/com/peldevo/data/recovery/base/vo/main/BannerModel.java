package com.peldevo.data.recovery.base.vo.main;

/**
 * A home banner: image is the picture's URL.
 */
public class BannerModel {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
