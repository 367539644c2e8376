package creative.tech.funnycamera.funny;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import creative.tech.funnycamera.R;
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
import creative.tech.funnycamera.splashedit.adapter.ThemeAdapter;
import creative.tech.funnycamera.splashedit.view.HorizontalListView;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * State shared between the camera, gallery and edit screens. camera_bit is filled by EditActivity
 * from the captured file, gallery_bit by GalleryActivity before it opens the editor.
 */
public class CommanUtil {
    /**
     * Static, so each bitmap outlives the screens and holds a full-size image until it is
     * replaced.
     */
    public static Bitmap camera_bit;
    public static Bitmap gallery_bit;

    /**
     * The funny filters offered by both screens, in strip order. Position 0 is no filter. A new
     * list of new instances is made on each call, because a filter keeps the GL program of the
     * GPUImage it was first drawn with.
     */
    public static ArrayList<GPUImageFilter> getFilterList() {
        ArrayList<GPUImageFilter> filters = new ArrayList<>();
        // This entry must stay first. ThemeAdapter marks position 0 before any tap, and both
        // screens start unfiltered.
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
        // The strip has one cell per entry, so adding a filter here also adds a cell.
        filters.add(new GPUImagePentagonFilter());
        return filters;
    }

    /**
     * Fills a screen's filter strip (hlv_filter) with one thumbnail per filter. A tap marks the
     * thumbnail, then hands its position on to the screen's listener.
     */
    public static void setFilterStrip(Activity activity, int count, final AdapterView.OnItemClickListener listener) {
        ArrayList<Integer> thumbList = new ArrayList<>();
        // count must equal the size of the screen's filter list, or a tap could index past its
        // end.
        for (int i = 0; i < count; i++) {
            // Every cell shows the same thumbnail; only the position tells the filters apart.
            thumbList.add(R.mipmap.theme_thumb);
        }
        final ThemeAdapter themeAdapter = new ThemeAdapter(activity, thumbList);
        HorizontalListView hlv_filter = (HorizontalListView) activity.findViewById(R.id.hlv_filter);
        hlv_filter.setAdapter(themeAdapter);
        hlv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The strip is marked first. pos is passed on unchanged, so it indexes the
                // screen's own filter list.
                themeAdapter.selectedPosition(pos);
                themeAdapter.notifyDataSetChanged();
                listener.onItemClick(adapterView, view, pos, l);
            }
        });
    }
}
