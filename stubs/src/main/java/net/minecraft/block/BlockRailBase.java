// Stand-in for Minecraft 1.12.2's BlockRailBase.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockRailBase extends Block {
    public BlockRailBase(Material material) {
        super(material);
    }
}
