/*
 * One Robolectric test that follows a gallery photo from the editor's save button to the share
 * screen and back. IsCamera is set to false and gallery_bit to a 200x100 bitmap before the editor
 * is built. Save starts the share screen for a result, which is built here from the recorded
 * intent. The test then checks the chooser and JPEG send intent, and that RESULT_OK from the home
 * button, handed back, finishes the editor.
 */
package creative.tech.funnycamera.Splash_Exit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.funny.CommanUtil;
import creative.tech.funnycamera.splashedit.act.EditActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void shareSendsSavedFileAndHomeClosesEditor() {
        SplashActivity.IsCamera = false;
        CommanUtil.gallery_bit = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.ivSave).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, request.intent).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.iv_final)).getDrawable());
        share.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // _url holds the path of the saved file, so the shared stream must point at that file.
        assertEquals(Uri.fromFile(new File(EditActivity._url)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(R.id.tvHome).performClick();
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        // The RESULT_OK that home set on the share screen is handed back, and the editor must
        // close on it.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(edit.isFinishing());
    }
}
