// Stand-in for ExoPlayer's ParsableBitArray: reads a byte array bit by bit, most significant bit first.
package z8;

public final class q_2 {
    public final byte[] data;
    public final int limit;
    public int position;

    public q_2(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    // skipBits
    public void m(int bits) {
        // Like n and k, unchecked in this stub, where ExoPlayer throws IllegalStateException past
        // the limit.
        position += bits;
    }

    // readBits
    public int g(int bits) {
        if (position + bits > limit * 8) {
            throw new IllegalStateException("read past the limit");
        }
        int value = 0;
        for (int i = 0; i < bits; i++, position++) {
            value = value << 1 | (data[position >> 3] >> (7 - (position & 7)) & 1);
        }
        return value;
    }

    // getBytePosition
    public int d() {
        return position >> 3;
    }

    // skipBytes
    public void n(int bytes) {
        position += bytes * 8;
    }

    // readBytes(out, 0, length)
    public void i(byte[] out, int length) {
        for (int i = 0; i < length; i++) {
            out[i] = (byte) g(8);
        }
    }

    // setPosition
    public void k(int bitPosition) {
        position = bitPosition;
    }
}
