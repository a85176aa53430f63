// Stand-in for the ESC/POS printer library (not served here): a raster image buffer, the 8-byte GS v 0 header followed by
// bytesPerRow * height bytes of dots (high bit = leftmost dot, 1 = black).
package raster;

public final class RasterBuffer {
    private RasterBuffer() {
    }

    public static byte[] allocate(int bytesPerRow, int height) {
        byte[] data = new byte[8 + bytesPerRow * height];
        // GS v 0, mode 0 (normal size), then width in bytes and height in dots, low byte first
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (bytesPerRow & 0xFF);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        return data;
    }
}
