/*
 * Tests EditActivity on its gallery path. Sticker and text overlays are added to main_frm, which
 * already holds two children, so overlays sit from index 2 and the topmost is last. Effects and
 * brightness are checked through the ColorMatrixColorFilter on gal_img, mirroring through its
 * scaleX, and saving through the written JPEG, a broadcast and the share request. start() sets the
 * two statics the editor reads and builds it. The touch helpers dispatch raw events at frame
 * coordinates, so hit tests run through the real StickerView logic.
 */
package creative.tech.funnycamera.splashedit.act;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.activity.ShareActivity;
import creative.tech.funnycamera.Splash_Exit.activity.SplashActivity;
import creative.tech.funnycamera.Splash_Exit.parser.Globals;
import creative.tech.funnycamera.funny.CommanUtil;
import creative.tech.funnycamera.splashedit.stickerviewNew.StickerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /** The editor on its gallery path, as GalleryActivity leaves it. */
    static EditActivity start() {
        // IsCamera false makes the editor take gallery_bit. The 200x100 size differs from the
        // camera tests, so a stale bitmap from those tests can't pass for this one.
        SplashActivity.IsCamera = false;
        CommanUtil.gallery_bit = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    static View cell(Activity a, int strip, int i) {
        // The strip's first child holds the cells, so i is the adapter position.
        return ((ViewGroup) ((ViewGroup) a.findViewById(strip)).getChildAt(0)).getChildAt(i);
    }

    static boolean touch(View v, int action, float x, float y) {
        // The arguments of MotionEvent.obtain are downTime, eventTime, action, x, y and metaState.
        // The return value is whether any view consumed the event.
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * This throws if gal_img has no ColorMatrixColorFilter. The 20 floats are a 4x5 matrix in row
     * order, so indices 4, 9 and 14 hold the red, green and blue offsets.
     */
    static float[] filterMatrix(EditActivity a) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) ((ImageView) a.findViewById(R.id.gal_img)).getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }

    @Test
    public void tappedStickerIsAddedAndItsDeleteHandleRemovesIt() {
        EditActivity a = start();
        FrameLayout frm = (FrameLayout) a.findViewById(R.id.main_frm);
        a.findViewById(R.id.ll_Sticker).performClick();
        cell(a, R.id.hlv_sticker, 0).performClick();
        // Adding the sticker is posted, so the looper must run before the frame is counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(3, frm.getChildCount());
        assertTrue(frm.getChildAt(2) instanceof StickerView);
        // The 64 px sticker sits centred; a tap on it puts it in edit, then its top-left handle deletes.
        float left = (frm.getWidth() - 64) / 2, top = (frm.getHeight() - 64) / 2;
        tap(frm, left + 32, top + 32);
        // The sticker's top-left corner carries its delete handle, which acts only once the
        // sticker is in edit.
        tap(frm, left, top);
        assertEquals(2, frm.getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptyTextIsRefusedTypedTextComesBackAsSticker() {
        EditActivity a = start();
        a.findViewById(R.id.ll_Text).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The editor asks for the text with request code 7, and the result is delivered below
        // under the same request.
        assertEquals(7, request.requestCode);
        AddTextActivity t = Robolectric.buildActivity(AddTextActivity.class, request.intent).setup().get();
        t.findViewById(R.id.btn_done).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        // An empty field keeps AddTextActivity open. Only typed text lets it finish with
        // RESULT_OK.
        assertFalse(t.isFinishing());
        ((EditText) t.findViewById(R.id.et_text)).setText("Hello");
        t.findViewById(R.id.btn_done).performClick();
        assertTrue(t.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        assertTrue(AddTextActivity.textBitmap.getWidth() > AddTextActivity.textBitmap.getHeight());
        // The result carries no data. The overlay appears anyway, because the editor takes the
        // static AddTextActivity.textBitmap, so the bitmap must be set before the result arrives.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, null);
        FrameLayout frm = (FrameLayout) a.findViewById(R.id.main_frm);
        assertEquals(3, frm.getChildCount());
        assertTrue(frm.getChildAt(2) instanceof StickerView);
        // A second text; a touch on the first one, now below it, brings that one on top.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        View first = frm.getChildAt(2);
        // Both overlays cover the frame centre, yet the event goes to the first one directly. It
        // consumes the event and moves itself to index 3.
        assertTrue(touch(first, MotionEvent.ACTION_DOWN, frm.getWidth() / 2f, frm.getHeight() / 2f));
        assertSame(first, frm.getChildAt(3));
    }

    @Test
    public void effectsSetDistinctFiltersAndPositionZeroClears() {
        EditActivity a = start();
        a.findViewById(R.id.ll_Effect).performClick();
        Set<String> looks = new HashSet<>();
        // Positions 1 to 17 each set a different matrix, so 17 distinct strings are expected.
        for (int i = 1; i < 18; i++) {
            cell(a, R.id.hlv_effect, i).performClick();
            looks.add(Arrays.toString(filterMatrix(a)));
        }
        assertEquals(17, looks.size());
        // The last cell clicked gets a white background and the others are transparent, so cell 17
        // is white and cell 0 is not.
        assertEquals(Color.WHITE, ((ColorDrawable) cell(a, R.id.hlv_effect, 17).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) cell(a, R.id.hlv_effect, 0).getBackground()).getColor());
        cell(a, R.id.hlv_effect, 0).performClick();
        assertNull(((ImageView) a.findViewById(R.id.gal_img)).getColorFilter());
    }

    @Test
    public void brightnessOffsetsAreProgressMinus50() {
        EditActivity a = start();
        a.findViewById(R.id.ll_Brightness).performClick();
        ((SeekBar) a.findViewById(R.id.seek_bright)).setProgress(80);
        float[] m = filterMatrix(a);
        assertEquals(30f, m[4], 0f);
        assertEquals(30f, m[9], 0f);
        assertEquals(30f, m[14], 0f);
    }

    @Test
    public void mirrorFlipsThePhoto() {
        EditActivity a = start();
        ImageView img = (ImageView) a.findViewById(R.id.gal_img);
        // Each click on ll_Background toggles scaleX between -1 and 1.
        a.findViewById(R.id.ll_Background).performClick();
        assertEquals(-1f, img.getScaleX(), 0f);
        a.findViewById(R.id.ll_Background).performClick();
        assertEquals(1f, img.getScaleX(), 0f);
    }

    @Test
    public void saveWritesFrameJpegAndOpensShare() throws Exception {
        EditActivity a = start();
        FrameLayout frm = (FrameLayout) a.findViewById(R.id.main_frm);
        // A write that fails says so and opens no share screen.
        File folder = new File(Environment.getExternalStorageDirectory(), Globals.Edit_Folder_name);
        // A plain file at the folder's path keeps the folder from being used. The save fails with
        // a toast and no share request.
        assertTrue(folder.createNewFile());
        a.findViewById(R.id.ivSave).performClick();
        assertEquals("Can't save the image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        folder.delete();
        a.findViewById(R.id.ivSave).performClick();
        // _url is static and holds the saved file's path once the save succeeds.
        File file = new File(EditActivity._url);
        assertEquals(folder, file.getParentFile());
        List<Intent> broadcasts = shadowOf(a).getBroadcastIntents();
        // Only the last broadcast is checked, and it must carry the saved file as a file Uri.
        assertEquals(Uri.fromFile(file), broadcasts.get(broadcasts.size() - 1).getData());
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // Every JPEG begins with the bytes FF D8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decoding with inJustDecodeBounds reads only the size. That size must equal the frame's,
        // so the saved image is the whole frame, overlays included, and not the 200x100 source.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        assertEquals(frm.getWidth(), o.outWidth);
        assertEquals(frm.getHeight(), o.outHeight);
        ShadowActivity.IntentForResult share = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        // ShareActivity is started for a result with request code 1025.
        assertEquals(1025, share.requestCode);
    }

    @Test
    public void touchedOverlayGoesOnTopAndAloneInEdit() throws Exception {
        EditActivity a = start();
        FrameLayout frm = (FrameLayout) a.findViewById(R.id.main_frm);
        a.findViewById(R.id.ll_Sticker).performClick();
        cell(a, R.id.hlv_sticker, 0).performClick();
        cell(a, R.id.hlv_sticker, 1).performClick();
        shadowOf(getMainLooper()).idle();
        View first = frm.getChildAt(2), second = frm.getChildAt(3);
        Field f = EditActivity.class.getDeclaredField("mStickers");
        f.setAccessible(true);
        float left = (frm.getWidth() - 64) / 2, top = (frm.getHeight() - 64) / 2;
        // Drag the top (last) one 100 px right: the order stays.
        touch(frm, MotionEvent.ACTION_DOWN, left + 32, top + 32);
        // A drag of 100 px is more than the 64 px sticker, so the first sticker is left fully
        // uncovered at the centre.
        touch(frm, MotionEvent.ACTION_MOVE, left + 132, top + 32);
        touch(frm, MotionEvent.ACTION_UP, left + 132, top + 32);
        assertEquals(Arrays.asList(first, second), f.get(a));
        // The first one, now uncovered, becomes the top one and the only one in edit.
        tap(frm, left + 32, top + 32);
        // Touching the uncovered first sticker makes it both last in the list and the top child of
        // the frame.
        assertEquals(Arrays.asList(second, first), f.get(a));
        assertSame(first, frm.getChildAt(3));
        tap(frm, left, top);
        // The tap at (left, top) hits the first sticker's delete handle, which removes it from
        // both the list and the frame.
        assertEquals(Arrays.asList(second), f.get(a));
        // The moved one's delete handle does nothing: it left edit when the first was touched.
        assertFalse(touch(frm, MotionEvent.ACTION_DOWN, left + 90, top - 10));
        // Three children remain: the two base children and the moved sticker.
        assertEquals(3, frm.getChildCount());
    }
}
