// Stand-in for Minecraft's Player: its attributes, which count the item in its main hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Player extends LivingEntity {
    public ItemStack mainHand = ItemStack.EMPTY;

    public Player(String name, double x) {
        super(name, x, 20, 20);
    }

    public double getAttributeBaseValue(Attributes attribute) {
        return attribute.playerBaseValue;
    }

    /**
     * Counts only modifiers on the main-hand item, unlike Minecraft, which also counts other
     * equipment slots and effects.
     */
    public double getAttributeValue(Attributes attribute) {
        return mainHand.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).compute(attribute, attribute.playerBaseValue, EquipmentSlot.MAINHAND);
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }
}
