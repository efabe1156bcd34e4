// Stand-in for Minecraft's AbstractButton: a widget with a message and bounds that can be pressed or scrolled.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton {
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    public abstract Component getMessage();

    public abstract void onPress();

    /**
     * Does nothing and takes no coordinates here, unlike Minecraft's mouseScrolled.
     */
    public void mouseScrolled() {
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        graphics.lines.add("button \"" + getMessage().getString() + "\" at " + x + "," + y + " size " + width + "x" + height);
    }
}
