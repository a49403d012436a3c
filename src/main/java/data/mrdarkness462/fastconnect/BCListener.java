/*
 * Adds an Encoder handler to each player's Netty pipeline as soon as the player finishes logging
 * in.
 */
package data.mrdarkness462.fastconnect;

import io.netty.channel.Channel;

import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class BCListener implements Listener {

    @EventHandler
    public void onPostLogin(PostLoginEvent e) {
        try {
            // Reads the field named ch on the player, then the field named ch on that result, and
            // casts the inner value to a Netty Channel.
            final Channel ch = (Channel) SERVER.get(SERVER.get(e.getPlayer(), "ch"), "ch");
            ch.pipeline().addLast("encoder", new Encoder(e.getPlayer()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
