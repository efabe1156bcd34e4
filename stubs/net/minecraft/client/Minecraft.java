// Stand-in for Minecraft's client: the local player, the GUI, what the crosshair is on and the font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * The open screen lives on this Gui here; Minecraft keeps it and setScreen on itself.
     */
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public Player player;
    public Entity crosshairPickEntity;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
