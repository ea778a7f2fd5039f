// Stand-in for Minecraft 1.12.2's TextComponentString.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    public TextComponentString(String text) {
    }
}
