// Stand-in for Minecraft 1.12.2's BlockFence.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFence extends Block {
    public BlockFence(Material material) {
        super(material);
    }
}
