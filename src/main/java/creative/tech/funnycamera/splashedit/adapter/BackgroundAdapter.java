package creative.tech.funnycamera.splashedit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.splashedit.model.BackgroundModel;

import java.util.ArrayList;

/**
 * The strip of background frames. The selected cell gets a white frame; none is selected at the
 * start.
 */
public class BackgroundAdapter extends ArrayAdapter<BackgroundModel> {
    /**
     * -1 matches no position, so no cell is framed until a frame is chosen.
     */
    private int selected = -1;

    public BackgroundAdapter(Context context, ArrayList<BackgroundModel> backgroundList) {
        super(context, R.layout.item_thumb, backgroundList);
    }

    /**
     * Marks a cell as selected; the caller calls notifyDataSetChanged to redraw the strip.
     */
    public void selectedPosition(int position) {
        this.selected = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused. Both the image and the frame color are reset below, so
        // nothing carries over from another position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_thumb, parent, false);
        }
        // The root of item_thumb is an ImageView.
        ImageView imageView = (ImageView) convertView;
        imageView.setImageResource(getItem(position).getFrame());
        imageView.setBackgroundColor(position == selected ? Color.WHITE : Color.TRANSPARENT);
        return convertView;
    }
}
