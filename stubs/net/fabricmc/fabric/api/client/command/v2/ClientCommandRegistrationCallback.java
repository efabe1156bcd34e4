// Stand-in for Fabric API's ClientCommandRegistrationCallback: the game hands its command dispatcher to each listener.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = new Event<>();

    /**
     * The source type is Minecraft here, not Fabric's FabricClientCommandSource.
     */
    void register(CommandDispatcher<Minecraft> dispatcher, Object registryAccess);
}
