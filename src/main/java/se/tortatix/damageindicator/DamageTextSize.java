/*
 * Text-size choices, each pairing a settings label with the factor the HUD scales damage numbers
 * by.
 */
package se.tortatix.damageindicator;

public enum DamageTextSize {
    SMALL("Small", 0.75f),
    NORMAL("Normal", 1.0f),
    LARGE("Large", 1.5f),
    HUGE("Huge", 2.0f);

    public final String label;
    public final float scale;

    DamageTextSize(String label, float scale) {
        this.label = label;
        this.scale = scale;
    }
}
