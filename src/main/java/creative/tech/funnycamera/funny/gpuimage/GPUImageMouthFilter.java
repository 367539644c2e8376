/*
 * Bulges a circular region by chaining two GPUImage filters that the group runs in list order. The
 * first is a contrast pass at 1.0, which leaves colours as they are, and the second is a bulge
 * distortion centred at x 0.5 and y 0.4, slightly off the vertical middle.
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

public class GPUImageMouthFilter extends GPUImageFilterGroup {
    public GPUImageMouthFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<>(2);

        filters.add(new GPUImageContrastFilter(1.0f));
        // Arguments are radius 0.35, scale 0.9 and centre (0.5, 0.4) in texture coordinates.
        filters.add(new GPUImageBulgeDistortionFilter(0.35f, 0.9f, new PointF(0.5f, 0.4f)));

        return filters;
    }

    /**
     * Index 1 is the bulge filter, added second, not a 3x3 sampling filter, so the size changes
     * nothing.
     */
    public void setLineSize(final float size) {
        if (getFilters().get(1) instanceof GPUImage3x3TextureSamplingFilter) {
            ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
        }
    }
}
