/*
 * Applies two identical bulge distortions after a contrast pass at 1.0, which leaves colours as
 * they are. The bulges are centred at x 0.25 and x 0.75 on the line y 0.5, so the effect is
 * mirrored across the image's vertical midline. Their scale, -0.288, has the opposite sign of the
 * mouth filter's 0.9.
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

public class GPUImageNoseFilter extends GPUImageFilterGroup {
    public GPUImageNoseFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<>(3);

        filters.add(new GPUImageContrastFilter(1.0f));
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.28800002f, new PointF(0.25f, 0.5f)));
        // With radius 0.34, the two circles, whose centres are 0.5 apart, overlap between x 0.41
        // and 0.59. The group runs this second bulge on the output of the first.
        filters.add(new GPUImageBulgeDistortionFilter(0.34f, -0.28800002f, new PointF(0.75f, 0.5f)));

        return filters;
    }

    /**
     * Index 1 is the bulge at x 0.25, not a 3x3 sampling filter, so the size changes nothing.
     */
    public void setLineSize(final float size) {
        if (getFilters().get(1) instanceof GPUImage3x3TextureSamplingFilter) {
            ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
        }
    }
}
