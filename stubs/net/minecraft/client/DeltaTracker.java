// Stand-in for Minecraft's DeltaTracker: the frame's partial tick, which no drawing here uses.
package net.minecraft.client;

/**
 * Empty here; Minecraft's DeltaTracker has methods for the partial tick.
 */
public interface DeltaTracker {
}
