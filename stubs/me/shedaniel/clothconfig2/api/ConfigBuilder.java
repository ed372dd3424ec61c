// Cloth Config'in ayar ekranı kurucusu yerine geçen stand-in
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private class_2561 title;
    private final List<ConfigCategory> categories = new ArrayList<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    // Üst ekran bu stand-in'de tutulmaz
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        for (ConfigCategory category : categories) {
            if (category.name.getString().equals(name.getString())) return category;
        }
        ConfigCategory category = new ConfigCategory(name);
        categories.add(category);
        return category;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public class_437 build() {
        // This build does not fail with no categories, unlike Cloth Config.
        return new ClothConfigScreen(title, categories);
    }
}
