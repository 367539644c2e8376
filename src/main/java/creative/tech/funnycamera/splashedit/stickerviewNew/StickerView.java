package creative.tech.funnycamera.splashedit.stickerviewNew;

// SKELETON: to be written
public class StickerView extends android.view.View { public StickerView(android.content.Context c) { super(c); }
public void setImageResource(int r) {} public void setBitmap(android.graphics.Bitmap b) {} public void setInEdit(boolean e) {}
public void setOperationListener(OperationListener l) {}
public interface OperationListener { void onDeleteClick(); void onEdit(StickerView v); void onTop(StickerView v); } }
