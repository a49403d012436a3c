package net.md_5.bungee;

import io.netty.channel.Channel;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/** Stand-in for the BungeeCord proxy's player connection and the channel it wraps. */
public abstract class UserConnection implements ProxiedPlayer {

    private final Wrapper ch;

    public UserConnection(Channel ch) {
        this.ch = new Wrapper(ch);
    }

    public abstract Object getDimension();

    private record Wrapper(Channel ch) {
    }
}
