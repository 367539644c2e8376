package creative.tech.funnycamera.funny;

import android.graphics.Bitmap;

import java.util.ArrayList;

import creative.tech.funnycamera.funny.gpuimage.GPUImageMirrorHorizontal2Filter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageMirrorHorizontalFilter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageMirrorVertical2Filter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageMirrorVerticalFilter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageMouthFilter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageNoseFilter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageSixEyesFilter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageSquareFilter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageStrongFilter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageTiTanFilter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageUglyFilter;
import creative.tech.funnycamera.funny.gpuimage.GPUImageWitchFilter;
import creative.tech.funnycamera.gpuimage.GPUImagePentagonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * State shared between the camera, gallery and edit screens. camera_bit is filled by EditActivity
 * from the captured file, gallery_bit by GalleryActivity before it opens the editor.
 */
public class CommanUtil {
    public static Bitmap camera_bit;
    public static Bitmap gallery_bit;

    /**
     * The funny filters offered by both screens, in strip order. Position 0 is no filter. A new
     * list of new instances is made on each call, because a filter keeps the GL program of the
     * GPUImage it was first drawn with.
     */
    public static ArrayList<GPUImageFilter> getFilterList() {
        ArrayList<GPUImageFilter> filters = new ArrayList<>();
        filters.add(new GPUImageFilter());
        filters.add(new GPUImageMirrorHorizontalFilter());
        filters.add(new GPUImageMirrorHorizontal2Filter());
        filters.add(new GPUImageMirrorVerticalFilter());
        filters.add(new GPUImageMirrorVertical2Filter());
        filters.add(new GPUImageMouthFilter());
        filters.add(new GPUImageNoseFilter());
        filters.add(new GPUImageSixEyesFilter());
        filters.add(new GPUImageSquareFilter());
        filters.add(new GPUImageStrongFilter());
        filters.add(new GPUImageTiTanFilter());
        filters.add(new GPUImageUglyFilter());
        filters.add(new GPUImageWitchFilter());
        filters.add(new GPUImagePentagonFilter());
        return filters;
    }
}
