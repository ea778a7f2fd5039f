// Stand-in for Minecraft 1.12.2's BlockWall.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockWall extends Block {
    public BlockWall(Material material) {
        super(material);
    }
}
