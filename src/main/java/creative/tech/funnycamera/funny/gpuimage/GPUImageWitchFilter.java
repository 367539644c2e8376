/*
 * Applies a contrast pass and then one bulge distortion on the GPU, producing a single warped
 * area.
 */
package creative.tech.funnycamera.funny.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageWitchFilter extends GPUImageFilterGroup {

    public GPUImageWitchFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        final List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(2);
        filters.add(new GPUImageContrastFilter(1.0f));
        // Radius 0.2 and a positive scale of 0.3, centered at x 0.5 and y 0.4 in texture
        // coordinates. The area sits horizontally centered and just off the vertical middle.
        filters.add(new GPUImageBulgeDistortionFilter(0.2f, 0.3f, new PointF(0.5f, 0.4f)));
        return filters;
    }


    public void setLineSize(final float size) {
        // Guarded cast, so any other filter type at index 1 is skipped.
        if (getFilters().get(1) instanceof GPUImage3x3TextureSamplingFilter) {
            ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
        }
    }
}
