// Stand-in for Minecraft 1.12.2's BlockDoor.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;

public class BlockDoor extends Block {
    /**
     * Default door states here lack this property.
     */
    public static final PropertyBool field_176519_b = PropertyBool.func_177716_a("open");

    public BlockDoor(Material material) {
        super(material);
    }
}
