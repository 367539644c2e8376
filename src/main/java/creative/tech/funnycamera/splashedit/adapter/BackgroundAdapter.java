package creative.tech.funnycamera.splashedit.adapter;

// SKELETON: to be written
public class BackgroundAdapter extends android.widget.ArrayAdapter<creative.tech.funnycamera.splashedit.model.BackgroundModel> { public BackgroundAdapter(android.content.Context c, java.util.ArrayList<creative.tech.funnycamera.splashedit.model.BackgroundModel> l) { super(c, 0, l); } public void selectedPosition(int i) {} }
