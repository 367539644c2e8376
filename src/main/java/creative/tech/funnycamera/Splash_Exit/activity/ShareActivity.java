/*
 * Reads the image path from the static EditActivity._url when created and again on each share tap,
 * so whoever starts this screen sets that field first. One click handler serves the three views
 * and tells them apart by id.
 */
package creative.tech.funnycamera.Splash_Exit.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.splashedit.act.EditActivity;

import java.io.File;

/**
 * Shows the saved image at EditActivity._url and shares it. Home returns RESULT_OK, which makes
 * the editor that started this screen (request code 1025) finish too; back only closes this
 * screen.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivShare) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditActivity._url)));
            startActivity(Intent.createChooser(intent, "Share Image"));
        } else if (id == R.id.tvHome) {
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.ivBack) {
            finish();
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.iv_final)).setImageBitmap(BitmapFactory.decodeFile(EditActivity._url));
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvHome).setOnClickListener(this);
        findViewById(R.id.ivShare).setOnClickListener(this);
    }
}
