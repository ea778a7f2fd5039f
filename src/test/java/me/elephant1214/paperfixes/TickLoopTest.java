/*
 * Runs a server whose startup result and per-tick work each test supplies, and records crash
 * reports and the stop and exit calls in order. The tests check that tasks queued during one tick
 * run before the next, that ticks owed after a stall run without waiting, and that each failure
 * tested ends with stop then exit.
 */
package me.elephant1214.paperfixes;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.ObjIntConsumer;

import net.minecraft.crash.CrashReport;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ReportedException;
import net.minecraftforge.fml.common.StartupQuery;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TickLoopTest {
    @TempDir
    File dataDir;

    /** Runs a server, recording the final tick's report, then "stop" and "exit". */
    private class Server extends MinecraftServer {
        final List<Object> calls = new ArrayList<>();
        final boolean starts;
        final ObjIntConsumer<Server> tick;
        int ticks;

        Server(boolean starts, ObjIntConsumer<Server> tick) {
            // Both fields are set before run(), which calls the overrides, and run() returns only
            // when the loop ends, so each test sees the finished run.
            this.starts = starts;
            this.tick = tick;
            this.run();
        }

        @Override
        protected boolean func_71197_b() {
            return this.starts;
        }

        @Override
        public void func_71217_p() {
            // The count rises before the callback, so the first tick is numbered 1.
            this.tick.accept(this, ++this.ticks);
        }

        @Override
        protected void func_71228_a(CrashReport report) {
            this.calls.add(report == null ? "no report" : report);
        }

        @Override
        public File func_71238_n() {
            // Crash reports are written under the temporary directory, where the last test counts
            // them.
            return dataDir;
        }

        @Override
        public void func_71260_j() {
            this.calls.add("stop");
        }

        @Override
        protected void func_71240_o() {
            this.calls.add("exit");
        }
    }

    @Test
    void runsTasksBetweenTicksUntilShutDown() {
        FutureTask<Object> task = new FutureTask<>(() -> null);
        Server server = new Server(true, (s, tick) -> {
            if (tick == 1) {
                // A task added during tick 1 must be done by tick 2, so it ran in the wait between
                // them.
                s.field_175589_i.add(task);
            } else {
                assertTrue(task.isDone());
                s.func_71263_m();
            }
        });
        assertEquals(2, server.ticks);
        assertEquals(Arrays.asList("stop", "exit"), server.calls);
    }

    @Test
    void catchesUpAfterAStall() {
        long[] time = new long[1];
        new Server(true, (s, tick) -> {
            if (tick == 1) {
                // time[0] first holds the moment the 3 s stall ends, then, at tick 41, the time
                // the 40 ticks after it took.
                time[0] = System.nanoTime() + 3_000_000_000L;
                while (System.nanoTime() < time[0]) {
                    Thread.yield();
                }
            } else if (tick == 41) {
                // A 3 s stall leaves 60 ticks owed at 50 ms each, more than the 40 timed here, so
                // none of them should wait.
                time[0] = System.nanoTime() - time[0];
                s.func_71263_m();
            }
        });
        // On the 50 ms schedule the 40 ticks would take 2 s.
        assertTrue(time[0] < 500_000_000L, time[0] + " ns");
    }

    @Test
    void failuresEndInTheStopSequence() {
        // A failed startup never ticks, and it records a null report before stop and exit.
        assertEquals(Arrays.asList("no report", "stop", "exit"), new Server(false, (s, tick) -> {
            throw new AssertionError();
        }).calls);

        assertTrue(new Server(true, (s, tick) -> {
            throw new IllegalStateException();
        }).calls.get(0) instanceof CrashReport);
        // The first server had no report to save, so the single file is this server's.
        assertEquals(1, new File(dataDir, "crash-reports").list().length);

        CrashReport report = new CrashReport("reported", new Exception());
        // A ReportedException's own report is passed on as the same object.
        assertSame(report, new Server(true, (s, tick) -> {
            throw new ReportedException(report);
        }).calls.get(0));

        // An aborted startup query records no report at all.
        assertEquals(Arrays.asList("stop", "exit"), new Server(true, (s, tick) -> {
            throw new StartupQuery.AbortedException();
        }).calls);
    }
}
