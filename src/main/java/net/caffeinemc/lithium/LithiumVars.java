/*
 * Holds a single static boolean flag that starts out false.
 */
package net.caffeinemc.lithium;

public final class LithiumVars {
    public static boolean areBlocksInitialized = false;
}
