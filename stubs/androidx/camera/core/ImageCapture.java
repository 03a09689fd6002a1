package androidx.camera.core;

/**
 * Stand-in for CameraX's ImageCapture (androidx.camera is not served by the registry): only the
 * flash mode constants the camera screen reads, with the library's values.
 */
public final class ImageCapture {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private ImageCapture() {
    }
}
