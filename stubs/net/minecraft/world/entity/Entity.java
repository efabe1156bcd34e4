// Stand-in for Minecraft's Entity: a named entity standing on one line, x blocks from the origin.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class Entity {
    public final String name;
    public final double x;

    public Entity(String name, double x) {
        this.name = name;
        this.x = x;
    }

    /**
     * Only the x gap here; Minecraft measures straight-line distance in three dimensions.
     */
    public float distanceTo(Entity other) {
        return (float) Math.abs(x - other.x);
    }

    public Component getDisplayName() {
        return Component.literal(name);
    }
}
