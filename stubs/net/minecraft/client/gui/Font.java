// Stand-in for Minecraft's Font: the renderer prints text instead of measuring glyphs.
package net.minecraft.client.gui;

public final class Font {
}
