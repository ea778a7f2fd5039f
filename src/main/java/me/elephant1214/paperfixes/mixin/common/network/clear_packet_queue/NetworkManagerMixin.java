/*
 * Empties NetworkManager's queue of handler and packet entries after a disconnect has been
 * handled, so queued entries are dropped once the connection is gone.
 */
package me.elephant1214.paperfixes.mixin.common.network.clear_packet_queue;

import io.netty.channel.Channel;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.Queue;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetworkManager.class)
public abstract class NetworkManagerMixin extends SimpleChannelInboundHandler<Packet<?>> {
    @Shadow
    @Final
    private Queue<NetworkManager.InboundHandlerTuplePacketListener> field_150745_j;
    @Shadow
    private Channel field_150746_k;

    /**
     * @reason Clears the queued outbound packets once a disconnect has been handled and the channel is closed.
     */
    @Inject(
            method = "handleDisconnection",
            at = @At("RETURN")
    )
    private void clearPacketQueueOnDisconnect(CallbackInfo ci) {
        // Clears only when a channel exists and is already closed; with no channel, or one still
        // open, queued entries are kept.
        if (this.field_150746_k != null && !this.field_150746_k.isOpen() && !this.field_150745_j.isEmpty()) {
            this.field_150745_j.clear();
        }
    }
}
