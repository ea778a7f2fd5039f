// Stand-in for Minecraft 1.12.2's BlockFenceGate.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;

public class BlockFenceGate extends Block {
    public static final PropertyBool field_176466_a = PropertyBool.func_177716_a("open");

    /**
     * Takes no wood type, unlike the game's.
     */
    public BlockFenceGate() {
        super(Material.field_151575_d);
    }
}
