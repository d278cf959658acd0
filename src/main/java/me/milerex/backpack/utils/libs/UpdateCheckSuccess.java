package me.milerex.backpack.utils.libs;

/**
 * The result of the service request.
 */
public enum UpdateCheckSuccess {

    /**
     * Service request was successful.
     */
    SUCCESS,

    /**
     * Service request failed.
     */
    FAIL
}
