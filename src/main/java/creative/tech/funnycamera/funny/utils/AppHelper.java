/*
 * Holds process-wide static state: a path, a font asset file name and a bitmap.
 */
package creative.tech.funnycamera.funny.utils;

import android.app.Application;
import android.graphics.Bitmap;

public class AppHelper extends Application {
    public static String path;
    public static String app_font_path = "Belgrano-Regular.ttf";
    public static Bitmap orignalbitmap;
}
