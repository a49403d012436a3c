package data.mrdarkness462.fastconnect;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.util.List;

import net.md_5.bungee.UserConnection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.protocol.DefinedPacket;
import net.md_5.bungee.protocol.packet.Respawn;

/**
 * Outbound filter bound to one player; every packet except a Respawn it rejects is passed on
 * unchanged.
 */
public class Encoder extends MessageToMessageEncoder<DefinedPacket> {

    private ProxiedPlayer p;

    public Encoder(ProxiedPlayer p) {
        this.p = p;
    }

    @Override
    protected void encode(final ChannelHandlerContext chc, final DefinedPacket e, final List<Object> list) throws Exception {
        // Drop respawn packets whose dimension differs from the player's current dimension
        if(e instanceof Respawn) {
            final Respawn respawn = (Respawn) e;
            // The cast assumes the player object is a UserConnection and throws ClassCastException
            // otherwise.
            final UserConnection con = (UserConnection) p;
            if (con.getDimension() != respawn.getDimension()) {
                // Returning without adding to the list drops the packet.
                return;
            }
        }
        list.add(e);
    }

}
