// Stand-in for Minecraft's ItemAttributeModifiers: amounts that an item adds to attributes while in a slot.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public double compute(Attributes attribute, double base, EquipmentSlot slot) {
        double value = base;
        for (Entry entry : modifiers) {
            if (entry.attribute() == attribute && entry.slot() == slot) {
                // Adds every amount flatly, unlike Minecraft, whose modifiers carry an operation
                // that can multiply instead.
                value += entry.amount();
            }
        }
        return value;
    }

    public record Entry(Attributes attribute, double amount, EquipmentSlot slot) {
    }
}
