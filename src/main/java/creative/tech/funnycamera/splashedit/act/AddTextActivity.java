package creative.tech.funnycamera.splashedit.act;

// SKELETON: to be written
public class AddTextActivity extends android.app.Activity { public static android.graphics.Bitmap textBitmap; }
