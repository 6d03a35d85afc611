// Stand-in for a device: the phone's camera, which can't be had here. Every frame it gives is a plain
// solid grey picture of the asked size, in the raw BGR form the capture SDK's views read.
package device;

import com.bribetra.dot.image.BgrRawImage;

import java.util.Arrays;

public final class Camera {
    private Camera() {
    }

    public static BgrRawImage frame(int width, int height) {
        byte[] bytes = new byte[width * height * 3];
        Arrays.fill(bytes, (byte) 0x80);
        return new BgrRawImage(width, height, bytes);
    }
}
