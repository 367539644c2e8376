package creative.tech.funnycamera.splashedit.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of all the adapter's views. The row is rebuilt whenever the
 * adapter reports a change, and a tap on a cell reports its position to the item click listener.
 * There is no AdapterView here, so the listener gets null as its parent.
 */
public class HorizontalListView extends HorizontalScrollView {
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private LinearLayout row;

    public HorizontalListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        row = new LinearLayout(context);
        // HorizontalScrollView hosts a single direct child, so every cell goes into row and never
        // into this view.
        addView(row);
    }

    private void fillRow() {
        // The row is rebuilt from nothing on each change. No convertView is passed, so views are
        // never reused.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(i, null, row);
            view.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // The click listener must be set before a cell is tapped. The position is
                    // captured per cell when the row is built.
                    onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
                }
            });
            row.addView(view);
        }
    }

    public void setAdapter(ListAdapter listAdapter) {
        this.adapter = listAdapter;
        listAdapter.registerDataSetObserver(new DataSetObserver() {
            // Only onChanged rebuilds the row; onInvalidated keeps its default and leaves the row
            // as it is.
            public void onChanged() {
                fillRow();
            }
        });
        fillRow();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
