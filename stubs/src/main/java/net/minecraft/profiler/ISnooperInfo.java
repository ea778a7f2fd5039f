// Stand-in for Minecraft 1.12.2's ISnooperInfo.
package net.minecraft.profiler;

public interface ISnooperInfo {
}
