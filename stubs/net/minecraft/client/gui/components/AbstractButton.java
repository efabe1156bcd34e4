// Stand-in for Minecraft's AbstractButton: a widget with a message and bounds that can be pressed or scrolled.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    protected AbstractButton(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract Component getMessage();

    public abstract void onPress();

    public void mouseScrolled() {
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        graphics.lines.add("button \"" + getMessage().getString() + "\" at " + x + "," + y + " size " + width + "x" + height);
    }
}
