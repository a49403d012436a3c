/*
 * BungeeCord plugin that stores itself in a static instance and registers a BCListener on enable.
 * On disable, it gets each player's Netty channel through nested SERVER.get calls on "ch" and
 * removes the handler named "encoder".
 */
package data.mrdarkness462.fastconnect;

import io.netty.channel.Channel;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;

public class System extends Plugin {
    private static System instance;

    @Override
    public void onEnable() {
        instance = this;
        getProxy().getPluginManager().registerListener(this, new BCListener());
    }

    @Override
    public void onDisable() {
        // Remove the injected encoder from every connected player's channel
        for(ProxiedPlayer p : getProxy().getPlayers()) {

            // Catching per player lets the loop go on for the remaining players if one lookup
            // fails or the channel has no "encoder" handler, since Netty's remove throws in that
            // case.
            try {
                final Channel ch = (Channel) SERVER.get(SERVER.get(p, "ch"), "ch");
                ch.pipeline().remove("encoder");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static System getInstance() {
        return instance;
    }
}
