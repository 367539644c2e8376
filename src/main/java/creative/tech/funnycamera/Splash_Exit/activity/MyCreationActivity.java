/*
 * Scans the editor's output folder once in onCreate, keeps the ".jpg" files, sorts them newest
 * first and shows them in a three-column grid through an inner adapter that reads the same list. A
 * tap hands the file's path over in the static EditActivity._url, which ShareActivity reads when
 * it is created, so the field is set before that screen starts. Nothing reloads the list later, so
 * a file saved after this screen opens shows only when the screen is created again.
 */
package creative.tech.funnycamera.Splash_Exit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.parser.Globals;
import creative.tech.funnycamera.splashedit.act.EditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Grid of the JPEGs saved by EditActivity in <external storage>/Globals.Edit_Folder_name, newest
 * first. A tap shows the image in ShareActivity; an empty or missing folder shows a line instead.
 */
public class MyCreationActivity extends Activity {

    /**
     * Filled and sorted in onCreate, then read by position in CreationAdapter; the two share it,
     * so the list keeps its order while the grid shows.
     */
    private ArrayList<File> creationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_creation);
        // The path is the external storage root, a slash and the folder name, e.g. "<root>/Funny
        // Camera"; listFiles also returns subfolders, which the suffix check below drops.
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Globals.Edit_Folder_name).listFiles();
        // listFiles gives null when the folder was never created.
        if (files != null) {
            for (File file : files) {
                // The check is case-sensitive: "a.JPG" or "a.jpeg" is left out.
                if (file.getName().endsWith(".jpg")) {
                    creationList.add(file);
                }
            }
        }
        Collections.sort(creationList, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // The arguments are swapped to sort in descending order: for f1 modified at 1000
                // ms and f2 at 2000 ms, compare returns 1, so f2, the newer, comes first.
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });
        // The grid is still set up below with an empty adapter, so only this text shows.
        if (creationList.size() == 0) {
            findViewById(R.id.txt_no_creation).setVisibility(View.VISIBLE);
        }
        RecyclerView creationRecyclerView = (RecyclerView) findViewById(R.id.rv_creation);
        creationRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        creationRecyclerView.setAdapter(new CreationAdapter());
    }

    private class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_creation, parent, false)) {
            };
        }

        /**
         * EditActivity._url is what ShareActivity shows, so it is set before the screen opens.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Glide loads the File asynchronously into the cell, which is itself the ImageView of
            // cell_creation.
            Glide.with(MyCreationActivity.this).load(creationList.get(position)).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed at bind time, which holds because the list never
                    // changes after onCreate.
                    EditActivity._url = creationList.get(position).getAbsolutePath();
                    startActivity(new Intent(MyCreationActivity.this, ShareActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return creationList.size();
        }
    }
}
