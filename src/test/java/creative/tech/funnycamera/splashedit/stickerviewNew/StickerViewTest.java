package creative.tech.funnycamera.splashedit.stickerviewNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    static boolean touch(View v, int action, float x, float y) {
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void handlesDragAndOutsideTouch() {
        final List<String> calls = new ArrayList<>();
        StickerView v = new StickerView(RuntimeEnvironment.getApplication());
        v.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        v.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                calls.add("delete");
            }

            public void onEdit(StickerView s) {
                calls.add("edit");
            }

            public void onTop(StickerView s) {
                calls.add("top");
            }
        });
        v.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // A 100 px bitmap centred in 400x400 spans 150..250.
        v.layout(0, 0, 400, 400);
        // The bitmap is centred at 150..250. Outside it, and on a handle out of edit, nothing is consumed.
        assertFalse(touch(v, MotionEvent.ACTION_DOWN, 10, 10));
        // (140, 140) is by the top-left corner, where a handle would catch a touch in edit.
        assertFalse(touch(v, MotionEvent.ACTION_DOWN, 140, 140));
        v.setInEdit(true);
        // Drag by (30, 30): the bitmap is at 180..280, centre (230, 230).
        touch(v, MotionEvent.ACTION_DOWN, 200, 200);
        touch(v, MotionEvent.ACTION_MOVE, 230, 230);
        touch(v, MotionEvent.ACTION_UP, 230, 230);
        // Pull the corner handle from (280, 280) to straight below the centre at twice the
        // distance: scale 2, rotate 45 degrees, so the top-left corner moves to (230, 88.6).
        touch(v, MotionEvent.ACTION_DOWN, 280, 280);
        // The handle is 50√2 = 70.71 from the centre; twice that is 141.42, so y = 230 + 141.42.
        touch(v, MotionEvent.ACTION_MOVE, 230, 371.42f);
        touch(v, MotionEvent.ACTION_UP, 230, 371.42f);
        // (150, 150) is off the moved bitmap and its handles, so it is not consumed.
        assertFalse(touch(v, MotionEvent.ACTION_DOWN, 180 - 30, 180 - 30));
        // This is by the new top-left corner, where the delete handle is.
        touch(v, MotionEvent.ACTION_DOWN, 230, 89);
        assertEquals(Arrays.asList("edit", "top", "delete"), calls);
    }
}
