/*
 * Follows the home screen's start dialog into the camera and gallery screens, picks a filter on
 * each, and checks the bitmap the editor receives. It also checks the order of the filter list and
 * that pausing the camera screen releases the camera. setUp gives each test GLES 2 and a 40x30
 * JPEG that serves as both the camera picture and the gallery pick. It also clears the two static
 * CommanUtil bitmaps, so every size check reads a bitmap from that test's own flow. filterOf reads
 * the current filter through ShadowGPUImage.
 */
package creative.tech.funnycamera.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.activity.SplashActivity;
import creative.tech.funnycamera.funny.gpuimage.*;
import creative.tech.funnycamera.gpuimage.GPUImagePentagonFilter;
import creative.tech.funnycamera.splashedit.act.EditActivity;
import device.ShadowGPUImage;
import device.ShadowPictureCamera;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
public class CameraGalleryTest {
    /**
     * The file holds the JPEG written in setUp. The camera shadow reads it by path, and the
     * gallery test serves it as the content behind a picked Uri.
     */
    private File picture;

    /** The device's part: GLES 2, and a 40x30 JPEG for the camera and the gallery. */
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationInfo ci = new ConfigurationInfo();
        ci.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(ci);
        picture = new File(app.getCacheDir(), "given.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // The bitmap is blank, so only its size matters. The 40x30 set here is what the tests
        // later expect from camera_bit and gallery_bit.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ShadowPictureCamera.picturePath = picture.getPath();
        // Both start as null, so a bitmap left over from another test can't satisfy a size check.
        CommanUtil.camera_bit = null;
        CommanUtil.gallery_bit = null;
    }

    /**
     * The home screen is built with no Intent. The click on ll_Start opens the dialog, which
     * callers fetch with ShadowDialog.getLatestDialog. The home activity is returned so callers
     * can read the activities it starts.
     */
    private SplashActivity openStartDialog() {
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        home.findViewById(R.id.ll_Start).performClick();
        return home;
    }

    /** A tap on the strip: the HorizontalListView hands the position to its item click listener. */
    private static void tapFilter(Activity activity, int pos) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.hlv_filter)).getChildAt(0)).getChildAt(pos).performClick();
    }

    /**
     * mGPUImage is read by name, so renaming that field in either activity breaks this helper. The
     * shadow keeps the last filter set, which is why its class shows what the tap chose.
     */
    private static Class<?> filterOf(Activity activity) {
        GPUImage gpuImage = ReflectionHelpers.getField(activity, "mGPUImage");
        return ((ShadowGPUImage) Shadow.extract(gpuImage)).getFilter().getClass();
    }

    @Test
    public void cameraCapturesWithChosenFilter() {
        SplashActivity home = openStartDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraBtn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, next).setup().get();

        // The strip follows the order of CommanUtil.getFilterList. Positions 0 to 5 are the plain
        // filter, the four mirror filters and then GPUImageMouthFilter.
        tapFilter(camera, 5);
        assertEquals(GPUImageMouthFilter.class, filterOf(camera));
        // Capturing uses the picture from ShadowPictureCamera.picturePath, which is the 40x30
        // file.
        camera.findViewById(R.id.iv_capture).performClick();

        next = shadowOf(camera).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        // The editor must be set up before the check, and the capture must have kept the picture's
        // 40x30 size.
        Robolectric.buildActivity(EditActivity.class, next).setup();
        assertEquals(40, CommanUtil.camera_bit.getWidth());
        assertEquals(30, CommanUtil.camera_bit.getHeight());
    }

    @Test
    public void galleryShowsPickWithChosenFilter() throws Exception {
        SplashActivity home = openStartDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryBtn).performClick();
        // The pick Intent is kept so the results below can be delivered as answers to it.
        Intent pick = shadowOf(home).getNextStartedActivity();
        // A pick that can't be read says so and opens nothing.
        shadowOf(home).clearNextStartedActivities();
        // Nothing is registered for this Uri, so the resolver can't open it. The home screen shows
        // a toast and starts nothing.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/none")));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Can't open the picked image", ShadowToast.getTextOfLatestToast());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registering the stream makes the resolver serve the 40x30 JPEG for this Uri. One
        // FileInputStream is handed over, so the content can be read only once.
        shadowOf(home.getContentResolver()).registerInputStream(uri, new FileInputStream(picture));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        Intent next = shadowOf(home).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        ImageView image = gallery.findViewById(R.id.iv_image);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // Position 13 is the last of the 14 filters, GPUImagePentagonFilter.
        tapFilter(gallery, 13);
        assertEquals(GPUImagePentagonFilter.class, filterOf(gallery));
        gallery.findViewById(R.id.ivDone).performClick();

        next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(EditActivity.class, next).setup();
        assertEquals(40, CommanUtil.gallery_bit.getWidth());
        assertEquals(30, CommanUtil.gallery_bit.getHeight());
    }

    @Test
    public void filterListAndCameraRelease() throws Exception {
        Class<?>[] expected = {GPUImageFilter.class, GPUImageMirrorHorizontalFilter.class,
                GPUImageMirrorHorizontal2Filter.class, GPUImageMirrorVerticalFilter.class,
                GPUImageMirrorVertical2Filter.class, GPUImageMouthFilter.class, GPUImageNoseFilter.class,
                GPUImageSixEyesFilter.class, GPUImageSquareFilter.class, GPUImageStrongFilter.class,
                GPUImageTiTanFilter.class, GPUImageUglyFilter.class, GPUImageWitchFilter.class,
                GPUImagePentagonFilter.class};
        // The expected order is the mapping the strip taps in the other tests rely on: position 5
        // is Mouth and position 13 is Pentagon.
        ArrayList<GPUImageFilter> filters = CommanUtil.getFilterList();
        assertEquals(expected.length, filters.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], filters.get(i).getClass());
        }
        // The warp groups that offer a line size take it without failing.
        for (GPUImageFilter filter : filters) {
            // getMethods lists only public methods, inherited ones included, so any filter class
            // with a public setLineSize is called with 2f.
            for (Method method : filter.getClass().getMethods()) {
                if (method.getName().equals("setLineSize")) {
                    method.invoke(filter, 2f);
                }
            }
        }

        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        // The field is read before pause, so the camera checked is the one opened during setup.
        Camera camera = ReflectionHelpers.getField(controller.get(), "mCamera");
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }
}
