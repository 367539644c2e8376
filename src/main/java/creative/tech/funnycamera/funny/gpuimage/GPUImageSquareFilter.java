/*
 * Builds a fixed chain of five GPU filters: a contrast pass, then four bulge distortions whose
 * centers sit on the four corners of the texture. Each pass reads the output of the one before it.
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

public class GPUImageSquareFilter extends GPUImageFilterGroup {

    public GPUImageSquareFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        final List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(5);
        filters.add(new GPUImageContrastFilter(1.0f));
        // Arguments are radius, scale and center. A radius of 0.5 reaches half the texture in from
        // each corner, and the negative scale runs the bulge the opposite way from a positive one.
        filters.add(new GPUImageBulgeDistortionFilter(0.5f, -0.24000001f, new PointF(0f, 0f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.5f, -0.24000001f, new PointF(1f, 0f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.5f, -0.24000001f, new PointF(0f, 1f)));
        filters.add(new GPUImageBulgeDistortionFilter(0.5f, -0.24000001f, new PointF(1f, 1f)));
        return filters;
    }


    public void setLineSize(final float size) {
        // Only index 1 is checked. The instanceof guard skips any other filter type there instead
        // of failing on the cast.
        if (getFilters().get(1) instanceof GPUImage3x3TextureSamplingFilter) {
            ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
        }
    }
}
