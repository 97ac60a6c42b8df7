/*
 * Holds a byte array as passed, without copying it.
 */
package unnamed;

public final class DescriptorData {
    public final byte[] data;

    public DescriptorData(byte[] data) {
        this.data = data;
    }
}
