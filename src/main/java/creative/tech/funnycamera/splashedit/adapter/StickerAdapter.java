/*
 * Adapts a list of drawable resource ids for a horizontal strip, inflating item_thumb whose root
 * is the ImageView and reusing recycled views. Unlike the other strip adapters, it keeps no
 * selection and draws no frame.
 */
package creative.tech.funnycamera.splashedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import creative.tech.funnycamera.R;

import java.util.ArrayList;

/**
 * The sticker strip of the editor: one cell a sticker, showing the sticker's drawable.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {

    public StickerAdapter(Context context, ArrayList<Integer> stickerList) {
        super(context, R.layout.item_thumb, stickerList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is and only its image is reset, so any other state set
        // on a cell would carry over.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_thumb, parent, false);
        }
        ((ImageView) convertView).setImageResource(getItem(position));
        return convertView;
    }
}
