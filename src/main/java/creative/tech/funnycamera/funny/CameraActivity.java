package creative.tech.funnycamera.funny;

// SKELETON: to be written
public class CameraActivity extends android.app.Activity {}
