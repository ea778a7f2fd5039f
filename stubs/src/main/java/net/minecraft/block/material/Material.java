// Stand-in for Minecraft 1.12.2's Material.
package net.minecraft.block.material;

/**
 * Carries no properties, so instances differ only by identity.
 */
public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151575_d = new Material();
    public static final Material field_151573_f = new Material();
    public static final Material field_151586_h = new Material();
    public static final Material field_151587_i = new Material();
    public static final Material field_151585_k = new Material();
    public static final Material field_151581_o = new Material();
    public static final Material field_151570_A = new Material();
}
