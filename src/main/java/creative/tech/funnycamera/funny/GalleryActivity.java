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
import creative.tech.funnycamera.splashedit.adapter.ThemeAdapter;
import creative.tech.funnycamera.splashedit.view.HorizontalListView;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Shows the image picked from the gallery (AppHelper.orignalbitmap) with the chosen funny filter.
 * Done hands the shown image to EditActivity in CommanUtil.gallery_bit; back returns home.
 */
public class GalleryActivity extends Activity implements View.OnClickListener {
    private GPUImage mGPUImage;
    private ImageView iv_image;
    private Bitmap shownBitmap;
    private ArrayList<GPUImageFilter> filterList;
    private ThemeAdapter themeAdapter;
    private ArrayList<Integer> thumbList = new ArrayList<>();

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

        filterList = CommanUtil.getFilterList();
        setFilterList();
    }

    /**
     * One thumbnail per filter. A tap marks the thumbnail and shows the original image with its
     * filter, so filters never stack.
     */
    private void setFilterList() {
        for (int i = 0; i < filterList.size(); i++) {
            thumbList.add(R.mipmap.theme_thumb);
        }
        themeAdapter = new ThemeAdapter(this, thumbList);
        HorizontalListView hlv_filter = (HorizontalListView) findViewById(R.id.hlv_filter);
        hlv_filter.setAdapter(themeAdapter);
        hlv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                themeAdapter.selectedPosition(pos);
                themeAdapter.notifyDataSetChanged();
                mGPUImage.setFilter(filterList.get(pos));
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
                CommanUtil.gallery_bit = shownBitmap;
                startActivity(new Intent(GalleryActivity.this, EditActivity.class));
                break;
        }
    }
}
