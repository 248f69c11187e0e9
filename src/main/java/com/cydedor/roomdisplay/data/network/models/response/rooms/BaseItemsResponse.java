package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

/**
 * One page of a listing; data holds its items.
 */
public class BaseItemsResponse<T> {

    /**
     * Null when the page has no data key, not an empty list.
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
