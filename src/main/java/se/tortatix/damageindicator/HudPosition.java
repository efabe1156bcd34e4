/*
 * Lists the six screen anchors for the target panel, top row first; the test's corner table is
 * indexed by this ordinal order.
 */
package se.tortatix.damageindicator;

/**
 * Where the target panel sits; the HUD keeps it 8 pixels from the chosen edges.
 */
public enum HudPosition {
    TOP_LEFT("Top left"),
    TOP_CENTER("Top center"),
    TOP_RIGHT("Top right"),
    BOTTOM_LEFT("Bottom left"),
    BOTTOM_CENTER("Bottom center"),
    BOTTOM_RIGHT("Bottom right");

    public final String label;

    HudPosition(String label) {
        this.label = label;
    }
}
