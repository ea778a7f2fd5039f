/*
 * Replaces the server thread's body: it runs startup, then ticks on a fixed nanosecond schedule
 * while the running flag holds, and finally runs the shutdown path whatever happened. Each pass
 * compares the clock with the planned tick start and counts ticks owed after a long stall. It then
 * ticks and, if nothing is owed, waits for the next planned start by running queued tasks, parking
 * or spinning. A failure becomes a crash report saved under crash-reports before shutdown.
 */
package me.elephant1214.paperfixes.mixin.common.server.improved_tick_loop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.LockSupport;

import me.elephant1214.paperfixes.PaperFixes;
import me.elephant1214.paperfixes.configuration.PaperFixesConfig;
import me.elephant1214.paperfixes.util.TickConstants;

import net.minecraft.command.ICommandSender;
import net.minecraft.crash.CrashReport;
import net.minecraft.network.ServerStatusResponse;
import net.minecraft.profiler.ISnooperInfo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.ReportedException;
import net.minecraft.util.Util;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.StartupQuery;

import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin implements ICommandSender, Runnable, IThreadListener, ISnooperInfo {
    @Shadow
    @Final
    private static Logger field_147145_h;
    @Shadow
    @Final
    private ServerStatusResponse field_147147_p;
    @Shadow
    private boolean field_71317_u;
    @Shadow
    private boolean field_71316_v;
    @Shadow
    private String field_71286_C;
    @Shadow
    private boolean field_71296_Q;
    @Shadow
    protected long field_175591_ab;
    @Shadow
    @Final
    public Queue<FutureTask<?>> field_175589_i;
    /**
     * Ticks still owed after a stall; while above zero the loop skips waiting, and it is
     * recomputed from scratch whenever lag exceeds the threshold.
     */
    @Unique
    private long paperfixes$catchupTicks = 0;
    @Shadow
    public abstract boolean func_71197_b() throws IOException;
    @Shadow
    public abstract void func_184107_a(ServerStatusResponse statusResponse);
    @Shadow
    public abstract void func_71217_p();
    @Shadow
    public abstract void func_71228_a(CrashReport crashReport);
    @Shadow
    public abstract CrashReport func_71230_b(CrashReport crashReport);
    @Shadow
    public abstract File func_71238_n();
    @Shadow
    public abstract void func_71260_j();
    @Shadow
    public abstract void func_71240_o();

    @Unique
    private boolean paperfixes$tryRunTasks() {
        if (!PaperFixesConfig.features.runTasksDuringSleep) {
            return false;
        }
        // Holding the queue's lock makes the empty check and the poll one step.
        synchronized (this.field_175589_i) {
            if (!this.field_175589_i.isEmpty()) {
                Util.func_181617_a(this.field_175589_i.poll(), field_147145_h);
                return true;
            }

            return false;
        }
    }

    /**
     * @reason Replaces the tick loop with one that catches up after long lag spikes and parks or spins between
     * ticks instead of sleeping, optionally running scheduled tasks while waiting for the next tick.
     */
    @Override
    @Overwrite(remap = false)
    public void run() {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        try {
            // If startup fails, no tick runs and the crash handler gets a null report before the
            // finally block.
            if (!this.func_71197_b()) {
                FMLCommonHandler.instance().expectServerStopped();
                this.func_71228_a(null);
            } else {
                paperfixes$logServerOptimizationFlagEnables();

                FMLCommonHandler.instance().handleServerStarted();
                this.field_175591_ab = System.currentTimeMillis();
                this.field_147147_p.func_151315_a(new TextComponentString(this.field_71286_C));
                this.field_147147_p.func_151321_a(new ServerStatusResponse.Version("1.12.2", 340));
                this.func_184107_a(this.field_147147_p);

                // Tick starts are planned from this absolute time and advanced by a fixed step,
                // not reset from the clock after each tick, so time lost to slow ticks is made up
                // later.
                long nextTickStart = System.nanoTime();
                // 2.5s lag threshold plus 15s before the first overload warning
                long lastOverloadWarning = nextTickStart + TickConstants.OVERLOADED_THRESHOLD + TickConstants.OVERLOADED_WARNING_INTERVAL;
                while (this.field_71317_u) {
                    long now = System.nanoTime();
                    long nanosBehind = now - nextTickStart;
                    // more than 2.5s behind means a serious lag spike, attempt to catch up
                    if (nanosBehind > TickConstants.OVERLOADED_THRESHOLD) {
                        // Owed ticks are whole tick lengths behind: being behind by 60.5 tick
                        // lengths gives 60.
                        this.paperfixes$catchupTicks = nanosBehind / TickConstants.NANOS_PER_TICK;

                        // don't hammer logs, at most every 15 seconds.
                        if (now - lastOverloadWarning >= TickConstants.OVERLOADED_WARNING_INTERVAL) {
                            field_147145_h.warn("Multiple ticks took too long! Attempting to catch up by {} ticks ({} ms)",
                                    paperfixes$catchupTicks, nanosBehind / TickConstants.NANOS_PER_MILLI);
                            lastOverloadWarning = now;
                        }
                    }
                    // The wait below targets this new start; when behind by less than the
                    // threshold nothing is counted, yet waiting is still skipped whenever the
                    // clock is already past the target.
                    nextTickStart += TickConstants.NANOS_PER_TICK;
                    this.func_71217_p(); // Tick the server!

                    this.field_175591_ab = System.currentTimeMillis();

                    // if catching up, don't sleep!
                    if (this.paperfixes$catchupTicks > 0) {
                        this.paperfixes$catchupTicks--;
                    }

                    // if there are no more ticks to catch up on, we have spare time!
                    if (this.paperfixes$catchupTicks == 0) {
                        // now is re-read on each pass, so waiting ends once the target is reached
                        // even if parking returned early or a task ran long; within the last
                        // spin-time nanoseconds the loop repeats without parking, busy-waiting.
                        while ((now = System.nanoTime()) < nextTickStart) {
                            long remaining = nextTickStart - now;
                            // park while more than the spin time remains, otherwise spin
                            if (remaining > PaperFixesConfig.features.tickLoopSpinTime) {
                                // try to run tasks while waiting
                                if (!this.paperfixes$tryRunTasks()) {
                                    LockSupport.parkNanos(remaining);
                                }
                            }
                        }
                    }

                    this.field_71296_Q = true;
                }

                // Reached only after the running flag clears; the finally block still runs
                // afterwards.
                FMLCommonHandler.instance().handleServerStopping();
                FMLCommonHandler.instance().expectServerStopped();
            }

        } catch (StartupQuery.AbortedException e) {
            FMLCommonHandler.instance().expectServerStopped();
        } catch (Throwable throwable1) {
            field_147145_h.error("Encountered an unexpected exception", throwable1);
            CrashReport crashreport;

            // A ReportedException already carries a report, which is reused; any other throwable
            // is wrapped in a new one.
            if (throwable1 instanceof ReportedException) {
                crashreport = this.func_71230_b(((ReportedException) throwable1).func_71575_a());
            } else {
                crashreport = this.func_71230_b(new CrashReport("Exception in server tick loop", throwable1));
            }

            // The name carries the current local time, so each crash gets its own file.
            File file1 = new File(new File(this.func_71238_n(), "crash-reports"),
                    "crash-" + (new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss")).format(new Date()) + "-server.txt");

            if (crashreport.func_147149_a(file1)) {
                field_147145_h.error("This crash report has been saved to: {}",
                        file1.getAbsolutePath());
            } else {
                field_147145_h.error("We were unable to save this crash report to disk.");
            }

            FMLCommonHandler.instance().expectServerStopped();
            this.func_71228_a(crashreport);
        } finally {
            // Runs on every exit path; the nested finally makes sure the stopped notification, the
            // flag and the final call happen even if stopping throws.
            try {
                this.func_71260_j();
            } catch (Throwable throwable) {
                field_147145_h.error("Exception stopping the server", throwable);
            } finally {
                FMLCommonHandler.instance().handleServerStopped();
                this.field_71316_v = true;
                this.func_71240_o();
            }
        }
    }

    @Unique
    private void paperfixes$logServerOptimizationFlagEnables() {
        PaperFixes.LOGGER.info("Using PaperFixes' improved tick loop, spin time {} ns", PaperFixesConfig.features.tickLoopSpinTime);
        if (PaperFixesConfig.features.runTasksDuringSleep) {
            PaperFixes.LOGGER.info("Using PaperFixes' improved task scheduler");
        }
    }
}
