// Stand-in for CameraX (androidx.camera, not served; a device API): ImageProxy, a camera frame.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {

    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    interface PlaneProxy {

        ByteBuffer getBuffer();
    }
}
