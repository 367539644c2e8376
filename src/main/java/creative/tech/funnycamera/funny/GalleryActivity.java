/*
 * Starts with the bitmap handed over in AppHelper.orignalbitmap and keeps shownBitmap as both what
 * the screen shows and what Done passes on. A filter tap renders through an offscreen GPUImage and
 * swaps the result in. Done stores shownBitmap in the static CommanUtil.gallery_bit, which
 * EditActivity reads, and leaves this screen on the stack.
 */
package creative.tech.funnycamera.funny;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.ArrayList;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.funny.utils.AppHelper;
import creative.tech.funnycamera.splashedit.act.EditActivity;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Shows the image picked from the gallery (AppHelper.orignalbitmap) with the chosen funny filter.
 * Done hands the shown image to EditActivity in CommanUtil.gallery_bit; back returns home.
 */
public class GalleryActivity extends Activity implements View.OnClickListener {
    /**
     * Not tied to a GLSurfaceView here; it only renders bitmaps offscreen.
     */
    private GPUImage mGPUImage;
    private ImageView iv_image;
    /**
     * Starts as the unfiltered original, so Done before any filter tap passes the original on.
     */
    private Bitmap shownBitmap;
    private ArrayList<GPUImageFilter> filterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        mGPUImage = new GPUImage(this);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        shownBitmap = AppHelper.orignalbitmap;
        iv_image.setImageBitmap(shownBitmap);

        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ivDone).setOnClickListener(this);

        // The strip gets one thumbnail per entry of this list, so a tapped position is a valid
        // index into it.
        filterList = CommanUtil.getFilterList();
        setFilterList();
    }

    /**
     * A tap on the strip shows the original image with that filter, so filters never stack.
     */
    private void setFilterList() {
        CommanUtil.setFilterStrip(this, filterList.size(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                mGPUImage.setFilter(filterList.get(pos));
                // Picking position 0, the plain filter, gives back the unfiltered look.
                shownBitmap = mGPUImage.getBitmapWithFilterApplied(AppHelper.orignalbitmap);
                iv_image.setImageBitmap(shownBitmap);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDone:
                // The same Bitmap object is handed over, not a copy.
                CommanUtil.gallery_bit = shownBitmap;
                // This screen is not finished, so back from the editor returns here.
                startActivity(new Intent(GalleryActivity.this, EditActivity.class));
                break;
        }
    }
}
