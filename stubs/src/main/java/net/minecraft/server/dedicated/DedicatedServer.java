// Stand-in for Minecraft 1.12.2's DedicatedServer, with Forge's part of constructing the mods.
package net.minecraft.server.dedicated;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class DedicatedServer extends MinecraftServer {
    /** Constructs each named mod class, then runs the server on its own thread until "stop" is typed. */
    public static void main(String[] modClasses) throws Exception {
        for (String name : modClasses) {
            Class.forName(name).getConstructor().newInstance();
        }
        DedicatedServer server = new DedicatedServer();
        new Thread(server, "Server thread").start();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            if ("stop".equals(line.trim())) {
                server.func_71263_m();
            }
        }
    }

    @Override
    protected boolean func_71197_b() {
        this.field_71305_c = new World[] {new World()};
        return true;
    }

    @Override
    protected void func_71240_o() {
        System.exit(0);
    }
}
