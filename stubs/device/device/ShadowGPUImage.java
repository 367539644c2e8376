/*
 * Stands for the OpenGL ES renderer behind GPUImage, which Robolectric lacks (no EGL: a filtered
 * bitmap throws UnsatisfiedLinkError, a GL thread never draws). The GL-bound calls let the screens
 * run: no surface or camera texture is set up, nothing is drawn, and a filtered bitmap comes back
 * as given, the filter left unrendered. setFilter runs for real, so the filter set stays readable.
 */
package device;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@Implements(GPUImage.class)
public class ShadowGPUImage {
    @RealObject
    private GPUImage realGPUImage;

    @Implementation
    protected void setGLSurfaceView(GLSurfaceView view) {
    }

    @Implementation
    protected void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        camera.startPreview();
    }

    @Implementation
    protected void requestRender() {
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        // Unlike GPUImage, which renders the filter into a new bitmap, this returns the input
        // unfiltered.
        return bitmap;
    }

    /** The filter last given to setFilter (a plain GPUImageFilter before any). */
    public GPUImageFilter getFilter() {
        return ReflectionHelpers.getField(realGPUImage, "mFilter");
    }
}
