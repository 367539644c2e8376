/*
 * Applies a contrast pass and then this package's stretch distortion, centered at (0.45, 0.45)
 * instead of that filter's default of the image middle.
 */
package creative.tech.funnycamera.funny.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageTiTanFilter extends GPUImageFilterGroup {

    public GPUImageTiTanFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        final List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(2);
        filters.add(new GPUImageContrastFilter(1.0f));
        filters.add(new GPUImageStretchDistortionFilter(
                new PointF(0.45f, 0.45f)));
        return filters;
    }


    public void setLineSize(final float size) {
        // Index 1 holds the stretch filter built above. setLineSize reaches it only if it is a 3x3
        // texture-sampling filter.
        if (getFilters().get(1) instanceof GPUImage3x3TextureSamplingFilter) {
            ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
        }
    }
}
