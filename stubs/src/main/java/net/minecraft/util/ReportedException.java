// Stand-in for Minecraft 1.12.2's ReportedException.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

/**
 * getCause gives null here, unlike the host, which gives the report's cause.
 */
public class ReportedException extends RuntimeException {
    private final CrashReport report;

    public ReportedException(CrashReport report) {
        this.report = report;
    }

    public CrashReport func_71575_a() {
        return this.report;
    }
}
