// Stand-in for CameraX (androidx.camera, not served; a device API): UseCase, what a camera is bound to.
package androidx.camera.core;

public abstract class UseCase {
}
