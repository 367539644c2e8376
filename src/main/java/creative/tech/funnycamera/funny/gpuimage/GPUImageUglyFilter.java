/*
 * Chains a contrast pass and four pinch distortions from this package on the GPU, each pass
 * working on the previous output. All four are built with the same two parameters.
 */
package creative.tech.funnycamera.funny.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageUglyFilter extends GPUImageFilterGroup {

    public GPUImageUglyFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        final List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(5);
        filters.add(new GPUImageContrastFilter(1.0f));
        // The centers at 0.3 and 0.7 on each axis put one distortion in each quadrant, mirrored
        // about the image middle.
        filters.add(new GPUImagePinchDistortionFilter(0.2f, 0.84000003f, new PointF(0.3f, 0.3f)));
        filters.add(new GPUImagePinchDistortionFilter(0.2f, 0.84000003f, new PointF(0.7f, 0.3f)));
        filters.add(new GPUImagePinchDistortionFilter(0.2f, 0.84000003f, new PointF(0.3f, 0.7f)));
        filters.add(new GPUImagePinchDistortionFilter(0.2f, 0.84000003f, new PointF(0.7f, 0.7f)));
        return filters;
    }


    public void setLineSize(final float size) {
        // Acts only when index 1 is a 3x3 texture-sampling filter; otherwise the call changes
        // nothing.
        if (getFilters().get(1) instanceof GPUImage3x3TextureSamplingFilter) {
            ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
        }
    }
}
