// Stand-in for Minecraft's Attributes, each with its base value for a player.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    ATTACK_DAMAGE(1.0);

    public final double playerBaseValue;

    Attributes(double playerBaseValue) {
        this.playerBaseValue = playerBaseValue;
    }
}
