// Stand-in for IgniteHUD's WidgetApi.
package com.deadzoke.ignitehud.api.widget;

import java.util.ArrayList;
import java.util.List;

public final class WidgetApi {
    public static final List<WidgetAttribute> ATTRIBUTES = new ArrayList<>();

    public static void addAttribute(WidgetAttribute attribute) { ATTRIBUTES.add(attribute); }
}
