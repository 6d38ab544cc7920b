package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

// The frames the renderer reports, fed by whoever builds the renderer.
public final class FrameChannel {
    public final Channel frames = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
}
