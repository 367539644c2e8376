package creative.tech.funnycamera.splashedit.view;

// SKELETON: to be written
public class HorizontalListView extends android.widget.LinearLayout { public HorizontalListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
public void setAdapter(android.widget.ListAdapter a) {} public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener l) {} }
