// Stand-in for Minecraft's InteractionResult: PASS lets the game go on with the attack.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Only PASS here; Minecraft's also has results such as SUCCESS and FAIL.
     */
    PASS
}
