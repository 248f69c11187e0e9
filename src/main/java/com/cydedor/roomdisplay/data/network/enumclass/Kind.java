package com.cydedor.roomdisplay.data.network.enumclass;

/**
 * What went wrong with a network call: no connection, an HTTP error status, an unexpected failure,
 * or an empty answer.
 */
public enum Kind {
    NETWORK,
    HTTP,
    UNEXPECTED,
    /**
     * An answer arrived but was empty. NETWORK is different: no answer arrived at all.
     */
    NO_CONTENT
}
