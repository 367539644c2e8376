package creative.tech.funnycamera.splashedit.act;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.funny.utils.AppHelper;

/**
 * Text step of the editor: the typed text is rendered in the app font into textBitmap, and
 * RESULT_OK tells EditActivity (request code 7) to add that bitmap as an overlay.
 */
public class AddTextActivity extends AppCompatActivity {
    /**
     * Static handoff to EditActivity. It holds the last rendered text until it is replaced.
     */
    public static Bitmap textBitmap;
    private EditText et_text;

    /**
     * One line of text in white, the bitmap just large enough to hold it.
     */
    private Bitmap getTextBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // createFromAsset throws when the asset at AppHelper.app_font_path is missing.
        paint.setTypeface(Typeface.createFromAsset(getAssets(), AppHelper.app_font_path));
        paint.setTextSize(60.0f);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The width is the text's advance. The height is descent minus the negative ascent, so an
        // ascent of -55.7 and a descent of 14.6 give ceil(70.3) = 71 pixels.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)), (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent), Bitmap.Config.ARGB_8888);
        // The baseline sits at -ascent, so the tallest glyphs touch the top edge.
        new Canvas(bitmap).drawText(text, 0.0f, -fontMetrics.ascent, paint);
        return bitmap;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_text);
        et_text = (EditText) findViewById(R.id.et_text);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String text = et_text.getText().toString();
                // Empty text would give a zero-width bitmap, which createBitmap rejects. Text of
                // spaces only is refused too.
                if (text.trim().length() == 0) {
                    Toast.makeText(AddTextActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                    return;
                }
                textBitmap = getTextBitmap(text);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
