package com.cydedor.roomdisplay.data.network.models.response.platform;

import com.cydedor.roomdisplay.data.network.models.response.image.ImageItem;

/**
 * A platform the signed-in user belongs to; selected marks the one chosen in the list.
 */
public class Platform {

    private String id;
    private String name;
    private ImageItem image;
    /**
     * False unless set. setSelected changes only this object.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageItem getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
