package creative.tech.funnycamera.splashedit.adapter;

// SKELETON: to be written
public class StickerAdapter extends android.widget.ArrayAdapter<Integer> { public StickerAdapter(android.content.Context c, java.util.ArrayList<Integer> l) { super(c, 0, l); } public void selectedPosition(int i) {} }
