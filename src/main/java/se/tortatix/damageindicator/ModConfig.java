/*
 * Holds the display settings and stores them as a properties file in the loader's config
 * directory. load keeps the defaults when the file is absent and falls back to the current value
 * for any missing key. save writes every field, and the settings screen calls it after each
 * change.
 */
package se.tortatix.damageindicator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class ModConfig {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("mats-damage-indicator.properties");

    public HudPosition position = HudPosition.TOP_CENTER;
    public DamageColor damageColor = DamageColor.RED;
    public DamageTextSize textSize = DamageTextSize.NORMAL;
    public DamageLayout damageLayout = DamageLayout.CLOUD;
    public int durationTicks = 30;

    public void load() {
        if (!Files.exists(FILE)) {
            return;
        }
        Properties p = new Properties();
        try (BufferedReader reader = Files.newBufferedReader(FILE)) {
            p.load(reader);
            // Fields are set one at a time, so an invalid value stops loading there: earlier keys
            // keep their loaded values, later ones keep their defaults, and the error is logged.
            position = HudPosition.valueOf(p.getProperty("position", position.name()));
            damageColor = DamageColor.valueOf(p.getProperty("damageColor", damageColor.name()));
            textSize = DamageTextSize.valueOf(p.getProperty("textSize", textSize.name()));
            damageLayout = DamageLayout.valueOf(p.getProperty("damageLayout", damageLayout.name()));
            // Clamped to 10..100 ticks, so a stored 500 loads as 100 and a stored 5 loads as 10.
            durationTicks = Math.max(10, Math.min(100, Integer.parseInt(p.getProperty("durationTicks", "30"))));
        } catch (Exception e) {
            MatsDamageIndicatorClient.LOGGER.error("Could not load settings", e);
        }
    }

    public void save() {
        Properties p = new Properties();
        p.setProperty("position", position.name());
        p.setProperty("damageColor", damageColor.name());
        p.setProperty("textSize", textSize.name());
        p.setProperty("damageLayout", damageLayout.name());
        p.setProperty("durationTicks", Integer.toString(durationTicks));
        try {
            // Creates the config directory first in case it does not exist yet.
            Files.createDirectories(FILE.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(FILE)) {
                p.store(writer, "Kit's Damage Indicator");
            }
        } catch (IOException e) {
            MatsDamageIndicatorClient.LOGGER.error("Could not save settings", e);
        }
    }
}
