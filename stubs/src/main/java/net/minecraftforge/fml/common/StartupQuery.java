// Stand-in for Forge's StartupQuery.
package net.minecraftforge.fml.common;

public class StartupQuery {
    public static class AbortedException extends RuntimeException {
    }
}
