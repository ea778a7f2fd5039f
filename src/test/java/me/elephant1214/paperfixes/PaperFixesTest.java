/*
 * Loads the mod once and drives it by posting START world ticks on Forge's event bus, which copy
 * the test world's game rules and border into the static spawn-chunk radius and border bounds. The
 * tests then read that state back through the world, through a fresh border, through the network
 * manager's pending queue and through the entity data map. JUnit makes a new instance, world and
 * manager for each test, but the static state left by the last tick carries over from one test to
 * the next.
 */
package me.elephant1214.paperfixes;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.channel.embedded.EmbeddedChannel;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.lang.reflect.Field;
import java.util.Queue;

import net.minecraft.entity.Entity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.border.WorldBorder;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PaperFixesTest {
    private final World world = new World();
    private final NetworkManager manager = new NetworkManager();

    @BeforeAll
    static void loadMod() {
        // The constructor registers this instance on the event bus, and being static this runs
        // once for the class, so the handler is registered a single time however many tests run.
        new PaperFixes();
    }

    private void tick() {
        // The mod's handler acts only on the START phase, so posting that phase is what copies the
        // world's values.
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, this.world));
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private int queuedAfterDisconnection() throws ReflectiveOperationException {
        this.manager.func_179293_l();
        // Reads the private pending queue by reflection after the disconnection call, to see what
        // that call left behind.
        return ((Queue<?>) field(this.manager, "field_150745_j")).size();
    }

    @Test
    void everyBorderReportsTheWorldsBounds() {
        // Centre (29,000,000, -10) and diameter 4,000,000 give a radius of 2,000,000: min x
        // 27,000,000, min z -2,000,010 and max z 1,999,990, while max x 31,000,000 is capped at
        // the world size, 29,999,984.
        this.world.func_175723_af().func_177739_c(29_000_000, -10);
        this.world.func_175723_af().func_177750_a(4_000_000);
        this.tick();
        // This border is never attached to the world, yet it must report the bounds copied at the
        // tick.
        WorldBorder border = new WorldBorder();
        assertEquals(27_000_000, border.func_177726_b());
        assertEquals(-2_000_010, border.func_177736_c());
        assertEquals(29_999_984, border.func_177728_d());
        assertEquals(1_999_990, border.func_177733_e());
    }

    @Test
    void spawnChunkRadiusIsAGameRule() {
        // Block (-20, 40) lies in chunk (-2, 2), since -20 >> 4 is -2 and 40 >> 4 is 2.
        this.world.func_175652_B(new BlockPos(-20, 64, 40));
        this.tick();
        // With the default radius 8, chunk x 6 is kept but chunk x -11 is not.
        assertTrue(this.world.func_72916_c(-2 + 8, 2));
        assertFalse(this.world.func_72916_c(-2 - 9, 2));

        this.world.func_82736_K().func_82764_b("spawnChunkRadius", "2");
        this.tick();
        assertTrue(this.world.func_72916_c(-2, 2 - 2));
        assertFalse(this.world.func_72916_c(-2, 2 + 3));

        this.world.func_82736_K().func_82764_b("spawnChunkRadius", "0");
        this.tick();
        // At radius 0 the test expects even the spawn chunk itself not to be kept.
        assertFalse(this.world.func_72916_c(-2, 2));
    }

    @Test
    void disconnectionClearsTheQueueOfAClosedChannel() throws Exception {
        // With no channel yet, the packet goes into the pending queue.
        this.manager.func_179290_a(new Packet<Object>() { });
        // Adding the manager to an embedded channel activates it, which stores the channel, and
        // closing that channel then lets the disconnection clear the queue.
        new EmbeddedChannel(this.manager).close();
        assertEquals(0, this.queuedAfterDisconnection());
    }

    @Test
    void disconnectionKeepsTheQueueWithoutAClosedChannel() throws Exception {
        this.manager.func_179290_a(new Packet<Object>() { });
        assertEquals(1, this.queuedAfterDisconnection());
        // An open channel is not enough, so the packet stays queued.
        new EmbeddedChannel(this.manager);
        assertEquals(1, this.queuedAfterDisconnection());
    }

    @Test
    void entityDataIsAFastutilMap() throws Exception {
        assertTrue(field(new EntityDataManager(new Entity()), "field_187234_c") instanceof Int2ObjectOpenHashMap);
    }
}
