// Stand-in for Fabric API's ClientCommands: builds a client command literal.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.client.Minecraft;

public final class ClientCommands {
    public static LiteralArgumentBuilder<Minecraft> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }
}
