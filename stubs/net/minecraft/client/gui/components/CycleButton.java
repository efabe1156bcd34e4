// Stand-in for Minecraft's CycleButton: a press picks the next value, a scroll the previous; it is its own builder.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class CycleButton<T> extends AbstractButton {
    private final Function<T, Component> valueToText;
    private T value;
    private List<T> values = List.of();
    private Component label;
    private OnValueChange<T> onValueChange;

    private CycleButton(Function<T, Component> valueToText, T initial) {
        this.valueToText = valueToText;
        this.value = initial;
    }

    public static <T> CycleButton<T> builder(Function<T, Component> valueToText, T initial) {
        return new CycleButton<>(valueToText, initial);
    }

    public CycleButton<T> withValues(List<T> values) {
        this.values = values;
        return this;
    }

    public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
        this.onValueChange = onValueChange;
        return this;
    }

    @Override
    public Component getMessage() {
        return Component.literal(label.getString() + ": " + valueToText.apply(value).getString());
    }

    @Override
    public void onPress() {
        // Always steps forward here; Minecraft's CycleButton steps back when Shift is held.
        cycle(1);
    }

    @Override
    public void mouseScrolled() {
        // Always steps back here, whatever the direction; Minecraft's picks the step from the
        // scroll amount.
        cycle(-1);
    }

    private void cycle(int step) {
        value = values.get(Math.floorMod(values.indexOf(value) + step, values.size()));
        onValueChange.onValueChange(this, value);
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }
}
