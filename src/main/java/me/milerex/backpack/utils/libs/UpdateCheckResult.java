package me.milerex.backpack.utils.libs;

/**
 * The result of an update check.
 */
public enum UpdateCheckResult {

    /**
     * Version check returned that a new version exists.
     */
    NEW_VERSION_AVAILABLE,

    /**
     * Version check returned that this is the latest version.
     */
    RUNNING_LATEST_VERSION,

    /**
     * The version check gave no usable result.
     */
    UNKNOWN
}
