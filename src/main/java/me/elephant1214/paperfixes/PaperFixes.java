package me.elephant1214.paperfixes;

import me.elephant1214.paperfixes.gamerule.SpawnChunkRule;
import me.elephant1214.paperfixes.manager.FastWorldBorder;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = PaperFixes.MOD_ID, acceptableRemoteVersions = "*")
public class PaperFixes {
    public static final String MOD_ID = "paperfixes";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public PaperFixes() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs at the start of each world tick, so the spawn-chunk radius and the border bounds that the
     * mixins read are the world's own for the rest of that tick.
     */
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            SpawnChunkRule.update(event.world.func_82736_K());
            FastWorldBorder.instance().update(event.world.func_175723_af());
        }
    }
}
