// Stand-in for Minecraft 1.12.2's CrashReport.
package net.minecraft.crash;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReport {
    private final String description;
    private final Throwable cause;

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    /**
     * Writes only the description and stack trace, not Minecraft's full report.
     */
    public boolean func_147149_a(File file) {
        file.getParentFile().mkdirs();
        try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
            writer.println("Description: " + this.description);
            this.cause.printStackTrace(writer);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
