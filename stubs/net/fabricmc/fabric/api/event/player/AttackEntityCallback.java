// Stand-in for Fabric API's AttackEntityCallback: the game calls it when the player hits an entity.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public interface AttackEntityCallback {
    Event<AttackEntityCallback> EVENT = new Event<>();

    /**
     * Level, hand and hit result are plain Objects here, unlike Fabric's typed parameters.
     */
    InteractionResult interact(Player player, Object level, Object hand, Entity entity, Object hitResult);
}
