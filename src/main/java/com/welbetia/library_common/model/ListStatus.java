package com.welbetia.library_common.model;

/**
 * Outcome of loading one page of a list.
 */
public enum ListStatus {
    /**
     * A page arrived.
     */
    NETWORK_SUCCESS,
    /**
     * The first page is empty.
     */
    NO_DATA,
    /**
     * The last page has been loaded.
     */
    NO_MORE_DATA,
    /**
     * The network could not be reached.
     */
    NO_NOTWORK
}
