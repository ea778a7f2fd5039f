// Stand-in for Minecraft 1.12.2's GameRules.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    /**
     * Starts with none of the host's default rules, and the value type is ignored.
     */
    private final Map<String, String> rules = new HashMap<>();

    public void func_180262_a(String name, String value, GameRules.ValueType type) {
        this.rules.put(name, value);
    }

    public boolean func_82765_e(String name) {
        return this.rules.containsKey(name);
    }

    public int func_180263_c(String name) {
        try {
            return Integer.parseInt(this.rules.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void func_82764_b(String name, String value) {
        this.rules.put(name, value);
    }

    public enum ValueType {
        NUMERICAL_VALUE
    }
}
