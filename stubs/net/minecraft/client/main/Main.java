// Stand-in for the Minecraft client with Fabric Loader: starts the mods from fabric.mod.json, then plays the host's part, one typed action a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class Main {
    private final Minecraft minecraft = Minecraft.getInstance();
    private final CommandDispatcher<Minecraft> dispatcher = new CommandDispatcher<>();
    private final Map<String, LivingEntity> entities = new HashMap<>();

    /**
     * Unlike Minecraft's Main, which starts the game from launch arguments, this resets the shared
     * client, runs each client entrypoint, then passes its own dispatcher to command listeners;
     * the static events keep listeners from earlier instances.
     */
    public Main() {
        minecraft.player = new Player("Player", 0);
        minecraft.crosshairPickEntity = null;
        minecraft.gui.setScreen(null);
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.strip();
            if (!line.isEmpty()) {
                System.out.println("> " + line);
                game.run(line).forEach(System.out::println);
            }
        }
    }

    /**
     * Any runtime exception comes back as one "error: " line instead of ending the run, and only
     * render, click and scroll return other output.
     */
    public List<String> run(String line) {
        String[] words = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), minecraft);
                return List.of();
            }
            switch (words[0]) {
                case "gui" -> {
                    minecraft.gui.width = Integer.parseInt(words[1]);
                    minecraft.gui.height = Integer.parseInt(words[2]);
                }
                case "spawn" -> entities.put(words[1], new LivingEntity(words[1], Double.parseDouble(words[4]),
                        Float.parseFloat(words[2]), Float.parseFloat(words[3])));
                case "hold" -> minecraft.player.mainHand = words[1].equals("none") ? ItemStack.EMPTY
                        : new ItemStack(Map.of(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(List.of(
                                new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, Double.parseDouble(words[1]), EquipmentSlot.MAINHAND)))));
                case "attack" -> {
                    LivingEntity entity = entity(words[1]);
                    AttackEntityCallback.EVENT.listeners.forEach(listener -> listener.interact(minecraft.player, null, null, entity, null));
                }
                case "look" -> minecraft.crosshairPickEntity = words[1].equals("none") ? null : entity(words[1]);
                case "health" -> entity(words[1]).setHealth(Float.parseFloat(words[2]));
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(minecraft));
                    }
                }
                case "render" -> {
                    return render();
                }
                case "click", "scroll" -> {
                    AbstractButton widget = widget(line.substring(words[0].length()).strip());
                    if (words[0].equals("click")) {
                        widget.onPress();
                    } else {
                        widget.mouseScrolled();
                    }
                    return List.of(widget.getMessage().getString());
                }
                default -> throw new IllegalArgumentException("unknown action");
            }
            return List.of();
        } catch (RuntimeException e) {
            return List.of("error: " + e.getMessage());
        }
    }

    private List<String> render() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(minecraft.gui.width, minecraft.gui.height);
        // Draws the registered HUD elements and then the open screen, with no world or vanilla HUD
        // beneath.
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(graphics, null));
        Screen screen = minecraft.gui.screen;
        if (screen != null) {
            graphics.lines.add("screen \"" + screen.getTitle().getString() + "\"" + (screen.isPauseScreen() ? " pauses the game" : ", game not paused"));
            screen.extractRenderState(graphics, 0, 0, 0);
        }
        return graphics.lines;
    }

    private LivingEntity entity(String name) {
        LivingEntity entity = entities.get(name);
        if (entity == null) {
            throw new IllegalArgumentException("no entity named " + name);
        }
        return entity;
    }

    private AbstractButton widget(String text) {
        Screen screen = minecraft.gui.screen;
        return (screen == null ? List.<AbstractButton>of() : screen.widgets).stream()
                .filter(widget -> widget.getMessage().getString().startsWith(text))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no widget starting with " + text));
    }
}
