// Stand-in for media3's DecoderOutputBuffer.
package unnamed;

public class DecoderOutput {
    public long timeUs;
}
