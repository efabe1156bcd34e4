// Stand-in for Minecraft's CycleButton: a press moves to the next value of its list, a scroll to the previous one.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class CycleButton<T> extends AbstractButton {
    private final Component label;
    private final Function<T, Component> valueToText;
    private final List<T> values;
    private final OnValueChange<T> onValueChange;
    private T value;

    private CycleButton(Builder<T> builder, int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
        super(x, y, width, height);
        this.label = label;
        this.valueToText = builder.valueToText;
        this.values = builder.values;
        this.value = builder.initial;
        this.onValueChange = onValueChange;
    }

    public static <T> Builder<T> builder(Function<T, Component> valueToText, T initial) {
        return new Builder<>(valueToText, initial);
    }

    @Override
    public Component getMessage() {
        return Component.literal(label.getString() + ": " + valueToText.apply(value).getString());
    }

    @Override
    public void onPress() {
        cycle(1);
    }

    @Override
    public void mouseScrolled() {
        cycle(-1);
    }

    private void cycle(int step) {
        value = values.get(Math.floorMod(values.indexOf(value) + step, values.size()));
        onValueChange.onValueChange(this, value);
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static final class Builder<T> {
        private final Function<T, Component> valueToText;
        private final T initial;
        private List<T> values = List.of();

        private Builder(Function<T, Component> valueToText, T initial) {
            this.valueToText = valueToText;
            this.initial = initial;
        }

        public Builder<T> withValues(List<T> values) {
            this.values = values;
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
            return new CycleButton<>(this, x, y, width, height, label, onValueChange);
        }
    }
}
