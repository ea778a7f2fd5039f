// Stand-in for Minecraft 1.12.2's MinecraftServer.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.FutureTask;

import net.minecraft.command.ICommandSender;
import net.minecraft.crash.CrashReport;
import net.minecraft.network.ServerStatusResponse;
import net.minecraft.profiler.ISnooperInfo;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.Util;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class MinecraftServer implements ICommandSender, Runnable, IThreadListener, ISnooperInfo {
    private static final Logger field_147145_h = LogManager.getLogger();
    private final ServerStatusResponse field_147147_p = new ServerStatusResponse();
    private boolean field_71317_u = true;
    private boolean field_71316_v;
    private String field_71286_C = "A Minecraft Server";
    private boolean field_71296_Q;
    protected long field_175591_ab;
    public final Queue<FutureTask<?>> field_175589_i = new ArrayDeque<>();
    public World[] field_71305_c = new World[0];

    protected abstract boolean func_71197_b() throws IOException;

    public void func_184107_a(ServerStatusResponse response) {
        // The host adds the server icon here; this stand-in has none.
    }

    /** Runs the scheduled tasks, then ticks each world between Forge's start and end events. */
    public void func_71217_p() {
        synchronized (this.field_175589_i) {
            while (!this.field_175589_i.isEmpty()) {
                Util.func_181617_a(this.field_175589_i.poll(), field_147145_h);
            }
        }
        for (World world : this.field_71305_c) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        }
    }

    protected void func_71228_a(CrashReport report) {
    }

    public CrashReport func_71230_b(CrashReport report) {
        return report;
    }

    public File func_71238_n() {
        return new File(".");
    }

    public void func_71260_j() {
        // This stub only logs, where the host also saves and unloads each world.
        field_147145_h.info("Stopping server");
    }

    protected void func_71240_o() {
    }

    public void func_71263_m() {
        this.field_71317_u = false;
    }

    @Override
    public void run() {
        try {
            // Unlike the host, a failed setup or an interruption is rethrown wrapped, and no crash
            // report or func_71240_o exit follows.
            if (this.func_71197_b()) {
                while (this.field_71317_u) {
                    this.func_71217_p();
                    // Sleeps a fixed 50 ms per tick, where the host subtracts the time the tick
                    // took.
                    Thread.sleep(50L);
                }
            }
            this.func_71260_j();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
