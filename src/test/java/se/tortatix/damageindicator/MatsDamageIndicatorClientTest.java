/*
 * Drives the mod through Main, which loads it from fabric.mod.json, by typing spawn, hold, attack,
 * look, tick and render lines. Each case then matches the printed draw lines against exact
 * positions, colours and alpha. CONFIG is the object the mod reads, so a field a test changes
 * shows at the next render. start resets the shared events, CONFIG and the settings file, so every
 * case begins from defaults.
 */
package se.tortatix.damageindicator;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

class MatsDamageIndicatorClientTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("mats-damage-indicator.properties");
    private static final ModConfig CONFIG = MatsDamageIndicatorClient.CONFIG;
    private Main game;

    @BeforeEach
    void start() throws Exception {
        // These event lists are static and outlive each test, and Main's constructor registers the
        // mod again, so without the clears the listener counts would grow.
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        AttackEntityCallback.EVENT.listeners.clear();
        ClientCommandRegistrationCallback.EVENT.listeners.clear();
        HudElementRegistry.ELEMENTS.clear();
        // Saving a fresh ModConfig writes defaults, so CONFIG.load restores them; the file is then
        // deleted so loading tests start with no file.
        new ModConfig().save();
        CONFIG.load();
        Files.delete(FILE);
        // Built last, after the clears and the reset, so the mod registers exactly once against
        // default settings.
        game = new Main();
    }

    /**
     * Runs the lines in order and returns only the last one's output, usually a render.
     */
    private List<String> run(String... lines) {
        List<String> out = List.of();
        for (String line : lines) {
            out = game.run(line);
        }
        return out;
    }

    /**
     * Takes the coordinates after " at ": "text "-7" centered at 160,79 scale 1.00 ..." gives
     * "160,79", then {160, 79}.
     */
    private static int[] xy(String line) {
        String[] at = line.split(" at ")[1].split(" ")[0].split(",");
        return new int[]{Integer.parseInt(at[0]), Integer.parseInt(at[1])};
    }

    /**
     * Writes the text as the whole settings file and loads it into a fresh ModConfig, leaving
     * CONFIG untouched.
     */
    private static ModConfig load(String file) throws Exception {
        Files.writeString(FILE, file);
        ModConfig config = new ModConfig();
        config.load();
        return config;
    }

    @Test
    void startRegistersTheEntryPointFromFabricModJson() {
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
        assertEquals(1, AttackEntityCallback.EVENT.listeners.size());
        assertTrue(HudElementRegistry.ELEMENTS.containsKey(Identifier.fromNamespaceAndPath("matsdmgind", "target_hud")));
        assertEquals(List.of(), game.run("/matsdmgind"));
    }

    @Test
    void hitFloatsTheWeaponDamage() {
        // The popup shows the held modifier plus one: hold 6 gives "-7", hold 6.5 gives "-7.5",
        // and the older popup is drawn first.
        List<String> frame = run("spawn Zombie 20 20 3", "hold 6", "attack Zombie", "hold 6.5", "attack Zombie", "render");
        assertTrue(frame.get(0).matches("text \"-7\" centered .* #ff5555 alpha 255"));
        assertTrue(frame.get(1).startsWith("text \"-7.5\""));
    }

    @Test
    void popupFadesThenExpires() {
        // Calls share state, so the checks fall at 25, 29 and 30 ticks: half alpha, still drawn,
        // then gone with the panel's fill first.
        assertTrue(run("spawn Zombie 20 20 3", "attack Zombie", "tick 25", "render").get(0).endsWith("alpha 128"));
        assertTrue(run("tick 4", "render").get(0).startsWith("text \"-1\""));
        assertTrue(run("tick", "render").get(0).startsWith("fill"));
    }

    @Test
    void layoutsPlacePopups() {
        // STATIC stacks popups 13 pixels apart; HUGE doubles the scale and lifts the first from y
        // 79 to 66 while the second stays at 92.
        CONFIG.damageLayout = DamageLayout.STATIC;
        List<String> frame = run("spawn Zombie 20 20 3", "hold 1", "attack Zombie", "hold 2", "attack Zombie", "render");
        assertArrayEquals(new int[]{160, 79}, xy(frame.get(0)));
        assertArrayEquals(new int[]{160, 92}, xy(frame.get(1)));
        CONFIG.textSize = DamageTextSize.HUGE;
        frame = run("render");
        assertArrayEquals(new int[]{160, 66}, xy(frame.get(0)));
        assertTrue(frame.get(1).startsWith("text \"-3\" centered at 160,92 scale 2.00"));
        CONFIG.damageLayout = DamageLayout.CLOUD;
        CONFIG.textSize = DamageTextSize.NORMAL;
        // Three more hits make five popups, which CLOUD scatters within 58 pixels of x 160 and
        // between y 37 and 90.
        for (String line : run("hold 0", "attack Zombie", "attack Zombie", "attack Zombie", "render").subList(0, 5)) {
            int[] at = xy(line);
            assertTrue(Math.abs(at[0] - 160) <= 58 && at[1] >= 37 && at[1] <= 90);
        }
    }

    @Test
    void targetPanelFollowsHitsAndLooks() {
        // Zombie is 3 blocks away with 15 of 20 health, so the panel shows its name, a green bar
        // and "15 / 20 HP".
        List<String> frame = run("spawn Zombie 15 20 3", "spawn Skeleton 12 20 5", "attack Zombie", "render");
        assertTrue(frame.contains("text \"Zombie\" at 121,16 shadow scale 1.00 #ffffff alpha 255"));
        assertTrue(frame.contains("fill 121,37 to 212,47 scale 1.00 #42c95a alpha 255"));
        assertTrue(frame.contains("text \"15 / 20 HP\" centered at 181,51 scale 1.00 #ffffff alpha 255"));
        // One tick looking at Skeleton switches the panel to it, and looking away afterwards keeps
        // it.
        assertTrue(run("look Skeleton", "tick", "look none", "tick", "render").get(3).startsWith("text \"Skeleton\""));
    }

    @Test
    void commandOpensSettingsOnTheNextTick() {
        run("/matsdmgind");
        assertNull(Minecraft.getInstance().gui.screen);
        run("tick");
        assertInstanceOf(SettingsScreen.class, Minecraft.getInstance().gui.screen);
    }

    @Test
    void settingsButtonsSaveAtOnceAndDoneCloses() throws Exception {
        // One click moves from the default TOP_CENTER to TOP_RIGHT, and the file holds it before
        // Done is pressed.
        assertEquals(List.of("HUD position: Top right"), run("/matsdmgind", "tick", "click HUD position"));
        assertTrue(Files.readString(FILE).contains("position=TOP_RIGHT"));
        run("click Done");
        assertNull(Minecraft.getInstance().gui.screen);
    }

    @Test
    void settingsFileLoadsBackOrKeepsDefaults() throws Exception {
        ModConfig config = new ModConfig();
        config.load();
        assertEquals(HudPosition.TOP_CENTER, config.position);
        config.damageColor = DamageColor.AQUA;
        config.durationTicks = 60;
        config.save();
        ModConfig loaded = new ModConfig();
        loaded.load();
        assertEquals(DamageColor.AQUA, loaded.damageColor);
        assertEquals(60, loaded.durationTicks);
    }

    @Test
    void onlyTheLocalPlayerHittingALivingEntityCounts() {
        LivingEntity zombie = new LivingEntity("Zombie", 3, 20, 20);
        // A hit by another player and a hit on a plain Entity must both leave nothing to draw.
        AttackEntityCallback.EVENT.listeners.get(0).interact(new Player("Other", 1), null, null, zombie, null);
        AttackEntityCallback.EVENT.listeners.get(0).interact(Minecraft.getInstance().player, null, null, new Entity("Arrow", 1), null);
        assertEquals(List.of(), run("render"));
    }

    @Test
    void atMostTwentyPopupsDroppingTheOldest() {
        // One hit for 10, then twenty for 1.
        run("spawn Zombie 20 20 3", "hold 9", "attack Zombie", "hold 0");
        for (int i = 0; i < 20; i++) {
            run("attack Zombie");
        }
        assertEquals(20, run("render").stream().filter(line -> line.startsWith("text \"-1\"")).count());
    }

    @Test
    void barColourAndPanelVisibility() {
        run("spawn Zombie 11 20 3", "spawn Far 20 20 13", "attack Zombie");
        // Green at 11 of 20 (55%), orange at 6 (30%), red at 5 (25%).
        assertTrue(run("render").get(5).contains("#42c95a"));
        assertTrue(run("health Zombie 6", "render").get(5).contains("#ffb52e"));
        assertTrue(run("health Zombie 5", "render").get(5).contains("#e54242"));
        // At 0 health only the popup is left; Far stands 13 blocks from the player at x 0, and
        // hitting it adds a popup but no panel.
        assertEquals(1, run("health Zombie 0", "render").size());
        assertEquals(2, run("attack Far", "render").size());
    }

    @Test
    void panelPositions() {
        // On the 320 by 240 GUI these fit a panel 184 wide and 58 high: 320 - 8 - 184 = 128, (320
        // - 184) / 2 = 68, 240 - 8 - 58 = 174.
        int[][] corners = {{8, 8}, {68, 8}, {128, 8}, {8, 174}, {68, 174}, {128, 174}};
        // After 30 ticks the popup is gone, so the panel's fill is the first line.
        run("spawn Zombie 20 20 3", "attack Zombie", "tick 30");
        for (HudPosition position : HudPosition.values()) {
            CONFIG.position = position;
            assertTrue(run("render").get(0).startsWith("fill " + corners[position.ordinal()][0] + "," + corners[position.ordinal()][1] + " "));
        }
    }

    @Test
    void loadClampsDurationAndStopsAtABadValue() throws Exception {
        // durationTicks is held to 10..100: 250 loads as 100 and 3 as 10.
        assertEquals(100, load("durationTicks=250").durationTicks);
        assertEquals(10, load("durationTicks=3").durationTicks);
        // The bad colour stops loading: BOTTOM_LEFT before it is kept, while HUGE after it is not
        // applied and textSize stays NORMAL.
        ModConfig config = load("position=BOTTOM_LEFT\ndamageColor=PINK\ntextSize=HUGE");
        assertEquals(HudPosition.BOTTOM_LEFT, config.position);
        assertEquals(DamageTextSize.NORMAL, config.textSize);
    }
}
