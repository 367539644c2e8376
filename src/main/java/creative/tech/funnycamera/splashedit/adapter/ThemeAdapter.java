package creative.tech.funnycamera.splashedit.adapter;

// SKELETON: to be written
public class ThemeAdapter extends android.widget.ArrayAdapter<Integer> { public ThemeAdapter(android.content.Context c, java.util.ArrayList<Integer> l) { super(c, 0, l); } public void selectedPosition(int i) {} }
