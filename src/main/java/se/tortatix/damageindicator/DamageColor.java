/*
 * Fixed palette of damage-text colors, each pairing a settings label with a 24-bit RGB value that
 * the HUD combines with an alpha byte.
 */
package se.tortatix.damageindicator;

public enum DamageColor {
    RED("Red", 0xFF5555),
    ORANGE("Orange", 0xFFAA33),
    YELLOW("Yellow", 0xFFFF55),
    GREEN("Green", 0x55FF55),
    AQUA("Aqua", 0x55FFFF),
    BLUE("Blue", 0x5599FF),
    PURPLE("Purple", 0xCC66FF),
    WHITE("White", 0xFFFFFF);

    public final String label;
    public final int rgb;

    DamageColor(String label, int rgb) {
        this.label = label;
        this.rgb = rgb;
    }
}
