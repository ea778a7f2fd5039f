// Stand-in for Minecraft 1.12.2's ServerStatusResponse: the host answers status pings with it; this one is only filled.
package net.minecraft.network;

import net.minecraft.util.text.ITextComponent;

public class ServerStatusResponse {
    private ITextComponent description;
    private ServerStatusResponse.Version version;

    public void func_151315_a(ITextComponent description) {
        this.description = description;
    }

    public void func_151321_a(ServerStatusResponse.Version version) {
        this.version = version;
    }

    public static class Version {
        public Version(String name, int protocol) {
        }
    }
}
