package creative.tech.funnycamera.funny.gpuimage;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * Runs a contrast pass, then the mirror in mode 3. Contrast 1.0 leaves colours as they are.
 */
public class GPUImageMirrorHorizontal2Filter extends GPUImageFilterGroup {
    public GPUImageMirrorHorizontal2Filter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<>(2);

        filters.add(new GPUImageContrastFilter(1.0f));
        filters.add(new GPUImageMirrorFilter(GPUImageMirrorFilter.DIRECTION_HORIZONTAL_TWO));
        return filters;
    }

    /**
     * Forwards to the filter at index 1 when it is a 3x3 sampling filter; here it is the mirror,
     * so the size changes nothing.
     */
    public void setLineSize(final float size) {
        if (getFilters().get(1) instanceof GPUImage3x3TextureSamplingFilter) {
            ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
        }
    }
}
