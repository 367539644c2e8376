/*
 * Chains a contrast pass and seven bulge distortions of radius 0.34 and scale -0.264 on the GPU,
 * each pass reading the previous output. The centers sit in the left and right columns at the top
 * and middle rows, plus the image center.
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

public class GPUImageStrongFilter extends GPUImageFilterGroup {

    public GPUImageStrongFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        final List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(8);
        filters.add(new GPUImageContrastFilter(1.0f));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.125f, 0.125f)));
        // Same center as the line above, so this area is distorted twice and the effect compounds.
        // The top-right center below is doubled the same way.
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.125f, 0.125f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.125f, 0.5f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.5f, 0.5f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.875f, 0.125f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.875f, 0.125f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.875f, 0.5f)));
        return filters;
    }


    public void setLineSize(final float size) {
        // The instanceof guard skips any filter at index 1 that is not a 3x3 texture-sampling
        // filter, rather than throwing on the cast.
        if (getFilters().get(1) instanceof GPUImage3x3TextureSamplingFilter) {
            ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
        }
    }
}
