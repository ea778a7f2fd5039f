// Stand-in for Minecraft 1.12.2's Path.
package net.minecraft.pathfinding;

public class Path {
}
