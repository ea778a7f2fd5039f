// Stand-in for Minecraft 1.12.2's IThreadListener.
package net.minecraft.util;

public interface IThreadListener {
}
