// Stand-in for Minecraft 1.12.2's NetworkManager.
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetworkManager extends SimpleChannelInboundHandler<Packet<?>> {
    private final Queue<NetworkManager.InboundHandlerTuplePacketListener> field_150745_j = new ConcurrentLinkedQueue<>();
    private Channel field_150746_k;

    @Override
    public void channelActive(ChannelHandlerContext context) throws Exception {
        super.channelActive(context);
        this.field_150746_k = context.channel();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext context, Packet<?> packet) {
        // The host hands the packet to its listener; this stand-in has none.
    }

    public void func_179290_a(Packet<?> packet) {
        if (this.field_150746_k != null && this.field_150746_k.isOpen()) {
            this.field_150746_k.writeAndFlush(packet);
        } else {
            this.field_150745_j.add(new InboundHandlerTuplePacketListener(packet));
        }
    }

    public void func_179293_l() {
        // The host tells the packet listener that the connection has closed; this stand-in has none.
    }

    public static class InboundHandlerTuplePacketListener {
        private final Packet<?> packet;

        public InboundHandlerTuplePacketListener(Packet<?> packet) {
            this.packet = packet;
        }
    }
}
