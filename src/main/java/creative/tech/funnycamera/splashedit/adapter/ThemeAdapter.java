package creative.tech.funnycamera.splashedit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import creative.tech.funnycamera.R;

import java.util.ArrayList;

/**
 * A strip of effect or filter thumbnails. The selected cell gets a white frame; position 0, no
 * effect, is selected at the start.
 */
public class ThemeAdapter extends ArrayAdapter<Integer> {
    /**
     * Defaults to 0, so the first cell is framed before any tap. CommanUtil keeps the no-filter
     * entry at that position.
     */
    private int selected;

    public ThemeAdapter(Context context, ArrayList<Integer> themeList) {
        super(context, R.layout.item_thumb, themeList);
    }

    /**
     * Marks a cell as selected; the caller calls notifyDataSetChanged to redraw the strip.
     */
    public void selectedPosition(int position) {
        this.selected = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_thumb, parent, false);
        }
        ImageView imageView = (ImageView) convertView;
        // Each Integer is a drawable resource id.
        imageView.setImageResource(getItem(position));
        // Both colors are set on every call, since a recycled cell may carry another position's
        // frame.
        imageView.setBackgroundColor(position == selected ? Color.WHITE : Color.TRANSPARENT);
        return convertView;
    }
}
