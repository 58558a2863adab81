package com.ObdaNo.BoxPuzzle;

/**
 * Store global flags for the build
 */
public final class BuildFlags {
    public static boolean debugBuild = false;
    public static boolean testBuild = false;
    /**
     * This is computed once, at class initialisation, so changing the other flags later at runtime
     * does not update it.
     */
    public static boolean verboseLogging = debugBuild || testBuild;

    /**
     * While this is true, MainActivity creates no ad views at all.
     */
    public static boolean adsDisabled = true;
}
