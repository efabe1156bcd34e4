/*
 * Settings screen with one cycle button per option, stacked in a 220-pixel column centered on
 * screen. Each button starts at the current config value, and every change is written into the
 * shared config and saved to disk at once, so nothing waits for an apply step. Done only closes
 * the screen. The screen does not pause the game.
 */
package se.tortatix.damageindicator;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class SettingsScreen extends Screen {
    /**
     * Durations in ticks, shown as seconds at 20 ticks per second.
     */
    private static final List<Integer> DURATIONS = List.of(10, 20, 30, 40, 60, 100);

    public SettingsScreen() {
        super(Component.literal("Kit's Damage Indicator Settings"));
    }

    @Override
    protected void init() {
        int w = 220;
        int x = width / 2 - w / 2;
        // The rows sit 26 pixels apart, with a wider gap before Done, and the column starts 70
        // pixels above the vertical center.
        int y = height / 2 - 70;
        // The first argument turns each value into its label, and the value list sets the cycle
        // order.
        addRenderableWidget(CycleButton.builder(p -> Component.literal(p.label), MatsDamageIndicatorClient.CONFIG.position)
                .withValues(Arrays.asList(HudPosition.values()))
                .create(x, y, w, 20, Component.literal("HUD position"), (button, value) -> {
                    MatsDamageIndicatorClient.CONFIG.position = value;
                    MatsDamageIndicatorClient.CONFIG.save();
                }));
        addRenderableWidget(CycleButton.builder(c -> Component.literal(c.label), MatsDamageIndicatorClient.CONFIG.damageColor)
                .withValues(Arrays.asList(DamageColor.values()))
                .create(x, y + 26, w, 20, Component.literal("Damage color"), (button, value) -> {
                    MatsDamageIndicatorClient.CONFIG.damageColor = value;
                    MatsDamageIndicatorClient.CONFIG.save();
                }));
        addRenderableWidget(CycleButton.builder(s -> Component.literal(s.label), MatsDamageIndicatorClient.CONFIG.textSize)
                .withValues(Arrays.asList(DamageTextSize.values()))
                .create(x, y + 52, w, 20, Component.literal("Text size"), (button, value) -> {
                    MatsDamageIndicatorClient.CONFIG.textSize = value;
                    MatsDamageIndicatorClient.CONFIG.save();
                }));
        // Durations cycle only through the fixed list, though loading accepts any value from 10 to
        // 100.
        addRenderableWidget(CycleButton.builder(SettingsScreen::durationLabel, MatsDamageIndicatorClient.CONFIG.durationTicks)
                .withValues(DURATIONS)
                .create(x, y + 78, w, 20, Component.literal("Display duration"), (button, value) -> {
                    MatsDamageIndicatorClient.CONFIG.durationTicks = value;
                    MatsDamageIndicatorClient.CONFIG.save();
                }));
        addRenderableWidget(CycleButton.builder(layout -> Component.literal(layout.label), MatsDamageIndicatorClient.CONFIG.damageLayout)
                .withValues(Arrays.asList(DamageLayout.values()))
                .create(x, y + 104, w, 20, Component.literal("Damage layout"), (button, value) -> {
                    MatsDamageIndicatorClient.CONFIG.damageLayout = value;
                    MatsDamageIndicatorClient.CONFIG.save();
                }));
        addRenderableWidget(Button.builder(Component.literal("Done"), b -> onClose())
                .bounds(x, y + 138, w, 20).build());
    }

    /**
     * One decimal in the root locale, so 10 ticks shows as "0.5 seconds" and 100 as "5.0 seconds".
     */
    private static Component durationLabel(Integer ticks) {
        return Component.literal(String.format(Locale.ROOT, "%.1f seconds", ticks / 20.0));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // The title and hint are drawn after the superclass call, so they paint over whatever it
        // draws.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        graphics.centeredText(font, title, width / 2, height / 2 - 88, 0xFFFFFFFF);
        graphics.centeredText(font, Component.literal("Click or scroll each list to change its value"), width / 2, height / 2 - 80, 0xFFAAAAAA);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
