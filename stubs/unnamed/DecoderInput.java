// Stand-in for media3's DecoderInputBuffer: one sample's data, format and time.
package unnamed;

import java.nio.ByteBuffer;

public class DecoderInput {
    public ByteBuffer data;
    public TrackFormat format;
    public long timeUs;
}
