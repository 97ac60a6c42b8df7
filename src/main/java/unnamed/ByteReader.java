/*
 * Reads a byte array in sequence through a cursor that starts at 0 and can be moved freely.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ByteReader {
    public final byte[] data;
    /**
     * readUnsignedByte and readString throw once this cursor runs past the end of data.
     */
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        // Masking maps a signed byte to 0..255, e.g. -1 becomes 255.
        return data[position++] & 0xFF;
    }

    public String readString(int length, Charset charset) {
        // length counts bytes, not characters, so a multi-byte charset can yield fewer characters.
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
