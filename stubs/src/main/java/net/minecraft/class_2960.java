// Stand-in for the intermediary name of Minecraft's identifier, the same class as ResourceLocation.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class class_2960 extends ResourceLocation {

    public class_2960(String id) {
        super(id);
    }

    public class_2960(String namespace, String path) {
        super(namespace, path);
    }
}
