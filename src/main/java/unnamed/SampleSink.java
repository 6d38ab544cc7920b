/*
 * Receives timestamped float sample frames and can be told to flush.
 */
package unnamed;

public interface SampleSink {
    public abstract void writeSamples(long timestampUs, float[] frame);
    public abstract void flush();
}
