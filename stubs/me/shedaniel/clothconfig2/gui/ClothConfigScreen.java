// Cloth Config'in ayar ekranı yerine geçen stand-in
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.FieldBuilder;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final List<ConfigCategory> categories;

    public ClothConfigScreen(class_2561 title, List<ConfigCategory> categories) {
        super(title);
        this.categories = categories;
    }

    // Kaydet düğmesi: her girdinin değerini kendi tüketicisine verir
    public void save() {
        for (ConfigCategory category : categories) {
            for (FieldBuilder<?> entry : category.entries) entry.save();
        }
    }
}
