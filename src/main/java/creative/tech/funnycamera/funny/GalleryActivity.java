package creative.tech.funnycamera.funny;

// SKELETON: to be written
public class GalleryActivity extends android.app.Activity {}
