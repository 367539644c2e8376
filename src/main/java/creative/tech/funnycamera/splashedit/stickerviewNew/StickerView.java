package creative.tech.funnycamera.splashedit.stickerviewNew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import creative.tech.funnycamera.R;

/**
 * An overlay that fills its frame and draws one bitmap (a sticker or a text image) under a
 * Matrix. In edit mode it draws a border round the bitmap, a delete handle on the top-left corner
 * and a scale/rotate handle on the bottom-right corner. Touches outside the bitmap and its handles
 * are not consumed, so the views below still get them.
 */
public class StickerView extends View {
    /**
     * The mode is chosen on ACTION_DOWN and kept until ACTION_UP or ACTION_CANCEL.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ROTATE = 2;
    /**
     * This must be set before the view is sized, drawn or touched, because those paths read its
     * width and height directly.
     */
    private Bitmap bitmap;
    private Paint borderPaint = new Paint();
    private Bitmap deleteBitmap;
    private boolean isInEdit;
    private float lastX;
    private float lastY;
    private Matrix matrix = new Matrix();
    private int mode;
    /**
     * This must be set before a touch reaches the bitmap or the delete handle, since it is called
     * without a null check.
     */
    private OperationListener operationListener;
    private Bitmap rotateBitmap;

    public StickerView(Context context) {
        super(context);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        rotateBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_rotate);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2.0f);
    }

    /**
     * The bitmap's corners in view coordinates: top-left, top-right, bottom-right, bottom-left.
     */
    private float[] getCorners() {
        // The order matters. Indexes 0 and 1 are the delete handle's corner, and indexes 4 and 5
        // are the rotate handle's corner.
        float[] corners = {0.0f, 0.0f, bitmap.getWidth(), 0.0f, bitmap.getWidth(), bitmap.getHeight(), 0.0f, bitmap.getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    private boolean isOnHandle(Bitmap handle, float x, float y, float handleX, float handleY) {
        // The hit box is the handle bitmap's own size centred on the corner, matching where onDraw
        // puts it. The halves use integer division, so a 41 px handle gives 20.
        return Math.abs(x - handleX) <= handle.getWidth() / 2 && Math.abs(y - handleY) <= handle.getHeight() / 2;
    }

    private boolean isInBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Touches are mapped back through the inverse, so the test runs against the unrotated
        // bitmap rectangle and follows any rotation or scale.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0.0f && point[1] >= 0.0f && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (isInEdit) {
            float[] c = getCorners();
            // drawLines takes one start and one end per segment, so every corner appears twice:
            // four edges, 16 floats.
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[4], c[5], c[4], c[5], c[6], c[7], c[6], c[7], c[0], c[1]}, borderPaint);
            canvas.drawBitmap(deleteBitmap, c[0] - deleteBitmap.getWidth() / 2, c[1] - deleteBitmap.getHeight() / 2, null);
            canvas.drawBitmap(rotateBitmap, c[4] - rotateBitmap.getWidth() / 2, c[5] - rotateBitmap.getHeight() / 2, null);
        }
    }

    /**
     * The first time the view gets a size, the bitmap is centred in it at its own size. Later
     * size changes, such as the tool panel opening below the frame, keep the user's placement.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) {
            // With a 1080 x 1080 view and a 400 x 200 bitmap, the translation is (340, 440). Odd
            // differences lose their half pixel to int division.
            matrix.setTranslate((w - bitmap.getWidth()) / 2, (h - bitmap.getHeight()) / 2);
        }
    }

    /**
     * A down on the delete handle deletes; on the other handle it starts scaling and rotating
     * about the bitmap's centre; inside the bitmap it brings this overlay to the front, makes it
     * the edited, top one and starts a drag. The handles only count in edit mode.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = getCorners();
                // The delete handle is checked first, so where it overlaps the bitmap the delete
                // wins. It returns before lastX and lastY are updated.
                if (isInEdit && isOnHandle(deleteBitmap, x, y, c[0], c[1])) {
                    operationListener.onDeleteClick();
                    return true;
                } else if (isInEdit && isOnHandle(rotateBitmap, x, y, c[4], c[5])) {
                    // The rotate handle sits on the bitmap's corner, so it has to be tested before
                    // the inside-the-bitmap case or it would start a drag.
                    mode = MODE_ROTATE;
                } else if (isInBitmap(x, y)) {
                    bringToFront();
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                    mode = MODE_DRAG;
                } else {
                    // Returning false on a down means the rest of this gesture skips this view and
                    // goes to the views below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // The delta is from the previous event, because lastX and lastY are updated at
                    // the end of every handled event, including the down.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_ROTATE) {
                    float[] center = {bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f};
                    matrix.mapPoints(center);
                    // The scale is the ratio of the finger's distances from the centre: moving
                    // from 100 px to 120 px away gives 1.2.
                    float scale = (float) (Math.hypot(x - center[0], y - center[1]) / Math.hypot(lastX - center[0], lastY - center[1]));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]) - Math.atan2(lastY - center[1], lastX - center[0]));
                    // Both steps pivot on the mapped centre, so the centre stays put while the
                    // bitmap grows and turns.
                    matrix.postScale(scale, scale, center[0], center[1]);
                    matrix.postRotate(degrees, center[0], center[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Callbacks to the screen that holds the overlays.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
