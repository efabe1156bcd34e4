// Stand-in for Minecraft's GUI renderer: each draw becomes a line with its screen position after the pose, and its colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
    public final List<String> lines = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int width;
    private final int height;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        draw("fill " + at(x1, y1) + " to " + at(x2, y2), argb);
    }

    public void outline(int x, int y, int width, int height, int argb) {
        draw("outline " + at(x, y) + " to " + at(x + width, y + height), argb);
    }

    /**
     * The font is ignored here, where Minecraft uses it to draw the glyphs.
     */
    public void text(Font font, Component text, int x, int y, int argb, boolean shadow) {
        draw("text \"" + text.getString() + "\" at " + at(x, y) + (shadow ? " shadow" : ""), argb);
    }

    public void centeredText(Font font, Component text, int x, int y, int argb) {
        centeredText(font, text.getString(), x, y, argb);
    }

    public void centeredText(Font font, String text, int x, int y, int argb) {
        draw("text \"" + text + "\" centered at " + at(x, y), argb);
    }

    private String at(int x, int y) {
        Vector2f point = pose.transformPosition(x, y, new Vector2f());
        return Math.round(point.x) + "," + Math.round(point.y);
    }

    private void draw(String what, int argb) {
        // The printed scale is only the pose's m00, and the colour is split into RGB and alpha.
        lines.add(String.format(Locale.ROOT, "%s scale %.2f #%06x alpha %d", what, pose.m00(), argb & 0xFFFFFF, argb >>> 24));
    }
}
