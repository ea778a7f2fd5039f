// Stand-in for Minecraft 1.12.2's EntityLiving.
package net.minecraft.entity;

public class EntityLiving extends Entity {
}
