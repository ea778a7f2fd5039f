// Stand-in for Minecraft 1.12.2's Util.
package net.minecraft.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.logging.log4j.Logger;

public class Util {
    public static <V> V func_181617_a(FutureTask<V> task, Logger logger) {
        task.run();
        try {
            return task.get();
        } catch (ExecutionException | InterruptedException e) {
            logger.fatal("Error executing task", e);
            return null;
        }
    }
}
