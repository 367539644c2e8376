package creative.tech.funnycamera.funny;

// SKELETON: to be written
public class CommanUtil { public static android.graphics.Bitmap camera_bit, gallery_bit; }
