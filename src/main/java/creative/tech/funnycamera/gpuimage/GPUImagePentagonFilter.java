/*
 * Chains a contrast pass and nine bulge distortions, all of radius 0.25 and scale -0.28, whose
 * centers form a three-by-three grid at 0.15, 0.50 and 0.85 on each axis. The group runs them in
 * list order on the GPU, so each bulge acts on the image already warped by the ones before it.
 */
package creative.tech.funnycamera.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImagePentagonFilter extends GPUImageFilterGroup {

    public GPUImagePentagonFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        // A capacity of 10 matches the one contrast filter plus nine bulges.
        final List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(10);
        filters.add(new GPUImageContrastFilter(1.0f));
        // With a radius of 0.25 and grid spacing of 0.35, neighbouring circles overlap by 0.15
        // along each axis.
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.15f, 0.15f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.15f, 0.50f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.15f, 0.85f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.50f, 0.15f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.50f, 0.50f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.50f, 0.85f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.85f, 0.15f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.85f, 0.50f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.85f, 0.85f)));
        return filters;
    }


    public void setLineSize(final float size) {
        // Only a 3x3 texture-sampling filter at index 1 receives the line size; other types are
        // skipped.
        if (getFilters().get(1) instanceof GPUImage3x3TextureSamplingFilter) {
            ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
        }
    }
}
