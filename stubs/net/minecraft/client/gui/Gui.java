// Stand-in for Minecraft's Gui: the GUI size and the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public final class Gui {
    /**
     * A fixed 320 by 240 until changed, where Minecraft derives the GUI size from the window.
     */
    public int width = 320;
    public int height = 240;
    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(width, height);
        }
    }
}
