// Stand-in for Minecraft's InventoryScreen: the entity portrait, printed as a line by the stand-in renderer.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.LivingEntity;

public final class InventoryScreen {
    public static void extractEntityInInventoryFollowsMouse(GuiGraphicsExtractor graphics, int x1, int y1, int x2, int y2,
            int scale, float yOffset, float mouseX, float mouseY, LivingEntity entity) {
        // Drops yOffset and the mouse position, which Minecraft uses to offset and turn the
        // entity.
        graphics.lines.add("entity " + entity.name + " in " + x1 + "," + y1 + " to " + x2 + "," + y2 + " scale " + scale);
    }
}
