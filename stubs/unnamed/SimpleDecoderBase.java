// Stand-in for media3's SimpleDecoder: owns the input and output buffers and leaves decoding to the subclass,
// which returns null on success or the failure.
package unnamed;

public abstract class SimpleDecoderBase {
    public final DecoderInput[] inputBuffers;
    public final DecoderOutput[] outputBuffers;

    public SimpleDecoderBase(DecoderInput[] inputBuffers, DecoderOutput[] outputBuffers) {
        this.inputBuffers = inputBuffers;
        this.outputBuffers = outputBuffers;
        for (int i = 0; i < inputBuffers.length; i++) {
            inputBuffers[i] = new DecoderInput();
        }
        for (int i = 0; i < outputBuffers.length; i++) {
            outputBuffers[i] = createOutputBuffer();
        }
    }

    public abstract DecoderOutput createOutputBuffer();

    public abstract CodecException decode(DecoderInput input, DecoderOutput output, boolean reset);
}
