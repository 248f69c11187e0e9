package com.cydedor.roomdisplay.data.network.models.response.rooms;

/**
 * Envelope whose data field holds the payload.
 */
public class BaseResponse<T> {

    /**
     * Null when the envelope has no data key.
     */
    private T data;

    public T getData() {
        return data;
    }
}
