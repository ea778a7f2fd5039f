// Stand-in for Minecraft 1.12.2's EntityDataManager.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private final Map<Integer, EntityDataManager.DataEntry<?>> field_187234_c = new HashMap<>();

    /**
     * Ignores the entity, which Minecraft stores.
     */
    public EntityDataManager(Entity entity) {
    }

    public static class DataEntry<T> {
    }
}
