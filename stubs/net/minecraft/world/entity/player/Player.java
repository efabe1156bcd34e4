// Stand-in for Minecraft's Player: its attributes at their base values and the item in its main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    public ItemStack mainHand = ItemStack.EMPTY;

    public Player(String name, double x) {
        super(name, x, 20, 20);
    }

    public double getAttributeValue(Attributes attribute) {
        return attribute.playerBaseValue;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }
}
