package creative.tech.funnycamera.funny;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.funny.utils.AppHelper;
import creative.tech.funnycamera.splashedit.act.EditActivity;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Live camera preview drawn through GPUImage with the chosen funny filter. The capture is saved
 * with that filter to a JPEG file whose path goes to EditActivity in AppHelper.path.
 */
public class CameraActivity extends Activity {
    private GPUImage mGPUImage;
    private Camera mCamera;
    /**
     * These are fresh instances from getFilterList, bound only to this screen's GPUImage.
     */
    private ArrayList<GPUImageFilter> filterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        mGPUImage = new GPUImage(this);
        // Preview frames are drawn into this GL view through the current filter.
        mGPUImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));

        filterList = CommanUtil.getFilterList();
        setFilterList();

        findViewById(R.id.iv_capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    /**
     * A tap on the strip switches the preview to that filter.
     */
    private void setFilterList() {
        CommanUtil.setFilterStrip(this, filterList.size(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes filterList directly, because the strip was built with the list's
                // size.
                mGPUImage.setFilter(filterList.get(pos));
            }
        });
    }

    /**
     * The JPEG is decoded, filtered and written to a file that EditActivity decodes and deletes.
     */
    private void takePicture() {
        // mCamera is set only between onResume and onPause.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // The preview filter only changes what is drawn on screen, not the camera's JPEG,
                // so the filter is applied again to the still image.
                Bitmap filtered = mGPUImage.getBitmapWithFilterApplied(bitmap);
                // A fixed name in the cache directory, so each capture overwrites the previous
                // one.
                File file = new File(getCacheDir(), "camera_capture.jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // Quality 100 keeps this second JPEG encoding from adding more loss.
                    filtered.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a failed write the editor is not opened, since the file would be missing
                    // or partial.
                    return;
                }
                AppHelper.path = file.getAbsolutePath();
                startActivity(new Intent(CameraActivity.this, EditActivity.class));
            }
        });
    }

    /**
     * The screen is locked to portrait and the back camera's sensor lies at 90 degrees to it, so
     * the preview is turned by 90.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCamera = Camera.open();
        mGPUImage.setUpCamera(mCamera, 90, false, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview callback is cleared before release, so no frame reaches a released camera.
        mCamera.setPreviewCallback(null);
        mCamera.release();
        // Null marks the camera as released until the next onResume.
        mCamera = null;
    }
}
