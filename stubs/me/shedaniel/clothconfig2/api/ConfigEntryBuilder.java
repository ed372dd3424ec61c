// Cloth Config'in ayar girdisi kurucusu yerine geçen stand-in
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new FieldBuilder<>(label, value);
    }

    public FieldBuilder<List<String>> startStrList(class_2561 label, List<String> value) {
        return new FieldBuilder<>(label, value);
    }
}
