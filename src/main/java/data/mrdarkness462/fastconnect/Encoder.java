package data.mrdarkness462.fastconnect;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

import java.util.List;

import net.md_5.bungee.UserConnection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.protocol.packet.Respawn;

/**
 * Outbound filter bound to one player; every packet except a Respawn it rejects is passed on
 * unchanged.
 */
public class Encoder extends ChannelOutboundHandlerAdapter {

    private ProxiedPlayer p;

    public Encoder(ProxiedPlayer p) {
        this.p = p;
    }

    @Override
    public void write(final ChannelHandlerContext chc, final Object e, final ChannelPromise promise) throws Exception {
        // Drop respawn packets whose dimension differs from the player's current dimension
        if(e instanceof Respawn) {
            final Respawn respawn = (Respawn) e;
            // The cast assumes the player object is a UserConnection and throws ClassCastException
            // otherwise.
            final UserConnection con = (UserConnection) p;
            if (con.getDimension() != respawn.getDimension()) {
                // Completing the write without passing it on drops the packet.
                promise.setSuccess();
                return;
            }
        }
        chc.write(e, promise);
    }

}
