// Stand-in for IgniteHUD's WidgetAttribute.
package com.deadzoke.ignitehud.api.widget;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class WidgetAttribute {
    public final String id;
    public Supplier<ResourceLocation> icon;
    public Supplier<String> value;
    public Supplier<Integer> color;
    public Supplier<Float> fade = () -> 1.0f;
    public Supplier<Boolean> visible;

    WidgetAttribute(String id) { this.id = id; }

    public static final class Builder extends WidgetAttribute {
        public Builder(String id) { super(id); }
        public Builder withIcon(Supplier<ResourceLocation> icon) { this.icon = icon; return this; }
        public Builder withValue(Supplier<String> value) { this.value = value; return this; }
        public Builder withColor(Supplier<Integer> color) { this.color = color; return this; }
        public Builder withFade(Supplier<Float> fade) { this.fade = fade; return this; }
        public Builder withVisibility(Supplier<Boolean> visible) { this.visible = visible; return this; }
        public WidgetAttribute build() { return this; }
    }
}
