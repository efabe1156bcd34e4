/*
 * Shows floating damage numbers when the local player hits a living entity, and a health panel for
 * the current target. The attack callback records the target and queues a popup whose amount is
 * the main-hand weapon's computed attack damage, not the health actually lost. Each client tick
 * opens the settings screen if the chat command asked for it, ages and drops popups, and switches
 * the target to any other living entity under the crosshair. The HUD callback draws the popups,
 * then draws the panel while the target is alive and within 12 blocks, styled by the shared
 * config.
 */
package se.tortatix.damageindicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MatsDamageIndicatorClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("matsdmgind");
    /**
     * Single shared settings instance: the settings screen changes it and the HUD reads it on
     * every frame.
     */
    public static final ModConfig CONFIG = new ModConfig();

    /**
     * Set on attack or when the crosshair moves to another living entity; no code here clears it,
     * so it lasts until replaced.
     */
    private LivingEntity target;
    private float previousHealth = -1.0f;
    /**
     * Kept in creation order, oldest first; the static layout relies on this order to stack its
     * rows.
     */
    private final List<DamagePopup> damagePopups = new ArrayList<>();
    /**
     * The command callback only raises this flag, and the next client tick opens the screen and
     * clears it.
     */
    private boolean openSettingsRequested;

    @Override
    public void onInitializeClient() {
        CONFIG.load();
        ClientTickEvents.END_CLIENT_TICK.register(this::tick);
        // Only hits by the local player on living entities count, and returning PASS lets the
        // attack go on as normal.
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            if (player == Minecraft.getInstance().player && entity instanceof LivingEntity living) {
                target = living;
                previousHealth = living.getHealth();
                damagePopups.add(new DamagePopup(calculateWeaponDamage(player), CONFIG.durationTicks));
                // Caps the list at 20 entries, so a 21st quick hit evicts the oldest popup.
                if (damagePopups.size() > 20) {
                    damagePopups.removeFirst();
                }
            }
            return InteractionResult.PASS;
        });
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("matsdmgind", "target_hud"), this::renderHud);
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommands.literal("matsdmgind").executes(context -> {
                    openSettingsRequested = true;
                    return 1;
                }))
        );
    }

    private void tick(Minecraft minecraft) {
        if (openSettingsRequested) {
            openSettingsRequested = false;
            minecraft.gui.setScreen(new SettingsScreen());
        }
        // A popup made with 30 ticks reaches 0 on its 30th decrement and is removed in that same
        // pass.
        for (DamagePopup popup : damagePopups) {
            popup.ticksRemaining--;
        }
        damagePopups.removeIf(popup -> popup.ticksRemaining <= 0);

        // Looking away, or at an entity that isn't living, keeps the current target.
        LivingEntity lookedAt = minecraft.crosshairPickEntity instanceof LivingEntity living ? living : null;
        if (lookedAt != null && lookedAt != target) {
            target = lookedAt;
            previousHealth = lookedAt.getHealth();
        }
        if (target == null) {
            return;
        }
        previousHealth = target.getHealth();
    }

    private void renderHud(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null) {
            return;
        }
        for (int i = 0; i < damagePopups.size(); i++) {
            DamagePopup popup = damagePopups.get(i);
            // Guards the divisions below against a zero duration.
            int duration = Math.max(1, popup.durationTicks);
            // Fades out over the last 10 ticks (or the whole duration if shorter)
            int alpha = Math.min(255, Math.round(255 * popup.ticksRemaining / (float) Math.min(10, duration)));
            float scale = CONFIG.textSize.scale;
            // Rises from 0 at creation to 1 at expiry; 15 of 30 ticks left gives 0.5, which lifts
            // the text 6 pixels.
            float progress = 1.0f - popup.ticksRemaining / (float) duration;
            // At a GUI width of 480 the radius is min(115, 86.4) = 86.4, which keeps the spread
            // inside the screen on small GUIs.
            float horizontalRadius = Math.min(115.0f, graphics.guiWidth() * 0.18f);
            float verticalRange = Math.min(90.0f, graphics.guiHeight() * 0.22f);
            float screenX;
            float screenY;
            // The cloud layout offsets each popup by its fixed random position, drifts it up to 18
            // pixels sideways and raises it 12 pixels over its life.
            if (CONFIG.damageLayout == DamageLayout.CLOUD) {
                screenX = graphics.guiWidth() / 2.0f
                        + popup.horizontalPosition * horizontalRadius
                        + popup.horizontalDrift * progress * 18.0f;
                screenY = graphics.guiHeight() / 2.0f
                        - 30.0f
                        - popup.verticalPosition * verticalRange
                        - progress * 12.0f;
            } else {
                // The static column puts the newest popup lowest and each older one 13 scaled
                // pixels higher; with three popups the oldest sits two rows up.
                int rowsAboveNewest = damagePopups.size() - 1 - i;
                screenX = graphics.guiWidth() / 2.0f;
                screenY = graphics.guiHeight() / 2.0f
                        - 28.0f
                        - rowsAboveNewest * 13.0f * scale
                        - progress * 12.0f;
            }
            // Divided by the scale because the pose is scaled before drawing; at scale 2 the point
            // (240, 100) is drawn at (120, 50) and lands back at (240, 100).
            int centralX = Math.round(screenX / scale);
            int baseY = Math.round(screenY / scale);
            graphics.pose().pushMatrix();
            graphics.pose().scale(scale, scale);
            graphics.centeredText(
                    minecraft.font,
                    Component.literal("-" + format(popup.amount)),
                    centralX,
                    baseY,
                    (alpha << 24) | CONFIG.damageColor.rgb
            );
            graphics.pose().popMatrix();
        }
        // The popups above are drawn even when the panel is hidden here.
        if (target == null || !target.isAlive() || target.distanceTo(minecraft.player) > 12.0f) {
            return;
        }

        int panelWidth = 184;
        int panelHeight = 58;
        int[] xy = position(graphics.guiWidth(), graphics.guiHeight(), panelWidth, panelHeight);
        int x = xy[0], y = xy[1];
        graphics.fill(x, y, x + panelWidth, y + panelHeight, 0xB0101010);
        graphics.outline(x, y, panelWidth, panelHeight, 0xFF707070);

        graphics.text(minecraft.font, target.getDisplayName(), x + 53, y + 8, 0xFFFFFFFF, true);

        // The floor of 1 keeps the ratios below from dividing by zero, and negative health is
        // shown as 0.
        float max = Math.max(1.0f, target.getMaxHealth());
        float health = Math.max(0.0f, target.getHealth());
        int barX = x + 53;
        int barY = y + 29;
        int barWidth = 121;
        graphics.fill(barX, barY, barX + barWidth, barY + 10, 0xFF351010);
        // 7 of 20 HP fills round(121 * 0.35) = 42 pixels.
        int filled = Math.round(barWidth * health / max);
        // The tests are strict, so 0.35 and exactly 0.5 are both orange.
        int color = health / max > 0.5f ? 0xFF42C95A : health / max > 0.25f ? 0xFFFFB52E : 0xFFE54242;
        graphics.fill(barX, barY, barX + filled, barY + 10, color);
        graphics.outline(barX, barY, barWidth, 10, 0xFFFFFFFF);

        String hp = format(health) + " / " + format(max) + " HP";
        graphics.centeredText(minecraft.font, hp, barX + barWidth / 2, y + 43, 0xFFFFFFFF);

        // This point is the center of the portrait box from (x+5, y+5) to (x+48, y+53), and it is
        // passed in place of the mouse position.
        float portraitCenterX = x + 26.5f;
        float portraitCenterY = y + 29.0f;
        InventoryScreen.extractEntityInInventoryFollowsMouse(graphics, x + 5, y + 5, x + 48, y + 53, 20, 0.0f,
                portraitCenterX, portraitCenterY, target);
    }

    /**
     * TOP_RIGHT on a 480-wide screen with the 184-wide panel gives x = 480 - 184 - 8 = 288 and y =
     * 8.
     */
    private int[] position(int screenW, int screenH, int w, int h) {
        int x = switch (CONFIG.position) {
            case TOP_LEFT, BOTTOM_LEFT -> 8;
            case TOP_CENTER, BOTTOM_CENTER -> (screenW - w) / 2;
            case TOP_RIGHT, BOTTOM_RIGHT -> screenW - w - 8;
        };
        int y = switch (CONFIG.position) {
            case TOP_LEFT, TOP_CENTER, TOP_RIGHT -> 8;
            case BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT -> screenH - h - 8;
        };
        return new int[]{x, y};
    }

    /**
     * Within 0.05 of a whole number prints an integer, so 7.02 gives "7" and 6.5 gives "6.5"; the
     * root locale always uses a dot.
     */
    private static String format(float value) {
        return Math.abs(value - Math.round(value)) < 0.05f ? Integer.toString(Math.round(value)) : String.format(Locale.ROOT, "%.1f", value);
    }

    /**
     * Applies the main-hand item's attack-damage modifiers to the player's base attribute value;
     * with no modifiers this is the bare attribute.
     */
    private static float calculateWeaponDamage(Player player) {
        // The base value leaves out attribute modifiers, so only the held item's modifiers are
        // added on top.
        double baseDamage = player.getAttributeBaseValue(Attributes.ATTACK_DAMAGE);
        ItemAttributeModifiers weaponModifiers = player.getMainHandItem().getOrDefault(
                DataComponents.ATTRIBUTE_MODIFIERS,
                ItemAttributeModifiers.EMPTY
        );
        return (float) weaponModifiers.compute(Attributes.ATTACK_DAMAGE, baseDamage, EquipmentSlot.MAINHAND);
    }

    /**
     * One floating number; its random offsets are fixed at creation, so its path stays steady as
     * it ages.
     */
    private static final class DamagePopup {
        private final float amount;
        private final int durationTicks;
        private final float horizontalPosition;
        private final float verticalPosition;
        private final float horizontalDrift;
        private int ticksRemaining;

        private DamagePopup(float amount, int durationTicks) {
            this.amount = amount;
            this.durationTicks = durationTicks;
            this.ticksRemaining = durationTicks;
            ThreadLocalRandom random = ThreadLocalRandom.current();
            // Horizontal values fall in [-1, 1) so popups spread both ways, and vertical values
            // fall in [0, 1), so cloud popups only appear above the crosshair.
            this.horizontalPosition = random.nextFloat(-1.0f, 1.0f);
            this.verticalPosition = random.nextFloat(0.0f, 1.0f);
            this.horizontalDrift = random.nextFloat(-1.0f, 1.0f);
        }
    }
}
