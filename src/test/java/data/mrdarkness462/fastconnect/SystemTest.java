/*
 * Checks the whole flow: once the plugin is enabled, an outbound Respawn packet passes only when
 * its dimension matches the player's, and the encoder is gone after the plugin is disabled. A
 * mocked proxy and player connection are built around an EmbeddedChannel.
 */
package data.mrdarkness462.fastconnect;

import static org.mockito.Mockito.*;

import io.netty.channel.embedded.EmbeddedChannel;
import java.util.List;
import net.md_5.bungee.UserConnection;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.protocol.packet.Respawn;

public class SystemTest {

    public void testDropsRespawnsIntoOtherDimensions() {
        final ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
        final PluginManager pm = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(pm);
        // CALLS_REAL_METHODS runs the plugin's own onEnable and onDisable, while getProxy is
        // overridden to return the mocked proxy.
        final System plugin = mock(System.class, CALLS_REAL_METHODS);
        doReturn(proxy).when(plugin).getProxy();
        plugin.onEnable();
        final EmbeddedChannel ch = new EmbeddedChannel();
        // useConstructor passes the embedded channel to the connection's constructor, so the
        // reflective ch lookups find a real channel.
        final UserConnection p = mock(UserConnection.class, withSettings().useConstructor(ch));
        when(p.getDimension()).thenReturn(0);
        when(proxy.getPlayers()).thenReturn(List.of(p));
        // Firing PostLoginEvent through the PluginManager is what installs the encoder on ch.
        pm.callEvent(new PostLoginEvent(p, null, (e, t) -> { }));
        final Respawn respawn = new Respawn();
        respawn.setDimension(-1);
        ch.writeOutbound(respawn);
        // Dimension -1 differs from the player's dimension 0, so nothing should reach the outbound
        // queue.
        assert ch.readOutbound() == null;
        respawn.setDimension(0);
        ch.writeOutbound(respawn);
        // With the matching dimension 0, the same packet object comes out.
        assert ch.readOutbound() == respawn;
        plugin.onDisable();
        assert ch.pipeline().get("encoder") == null;
    }
}
