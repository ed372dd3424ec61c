// Cloth Config'in girdi kurucusu ve girdisi yerine geçen stand-in
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class FieldBuilder<T> {
    public final class_2561 label;
    public T value;
    private Consumer<T> saveConsumer = v -> { };

    FieldBuilder(class_2561 label, T value) {
        this.label = label;
        this.value = value;
    }

    // Varsayılan değer bu stand-in'de tutulmaz
    public FieldBuilder<T> setDefaultValue(T value) {
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns the builder itself; Cloth Config's build creates a separate list entry object.
     */
    public FieldBuilder<T> build() {
        return this;
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
