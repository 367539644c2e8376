/*
 * Stands for the device camera's sensor: Robolectric's camera hands takePicture an empty byte
 * array. This one hands the JPEG callback the bytes of the image file at picturePath, which the
 * test or the start sets. The rest is Robolectric's camera.
 */
package device;

import android.hardware.Camera;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {
    public static String picturePath;

    @RealObject
    private Camera realCamera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        // raw is never called here; Android's camera calls it, with null data when unavailable.
        if (jpeg != null) {
            try {
                jpeg.onPictureTaken(Files.readAllBytes(Paths.get(picturePath)), realCamera);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
