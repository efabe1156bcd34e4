/*
 * Two ways to place damage numbers, each labeled for the settings screen.
 */
package se.tortatix.damageindicator;

public enum DamageLayout {
    CLOUD("Cloud"),
    STATIC("Static");

    public final String label;

    DamageLayout(String label) {
        this.label = label;
    }
}
