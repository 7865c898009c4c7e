/*
 * Shows local files as image thumbnails in a RecyclerView, each row with a cancel icon. Rows are
 * bound from the FileModel list held by reference, so the caller's list and this adapter see the
 * same entries. add appends to that list and redraws every row. Tapping a row's cancel icon passes
 * that row's position to the DeleteFile callback, which does the removal. With the two-argument
 * constructor no callback is set, and the tap does nothing.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zenlaza.R;
import app.zenlaza.models.FileModel;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    DeleteFile deleteFile;

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position it was first built for.
        return position;
    }

    List<FileModel> clubList = new ArrayList<>();
    private Context context;

    public FileAdapter(Context context, List<FileModel> clubList) {
        this.context = context;
        // The list is kept by reference, not copied, so changes the caller makes to it appear
        // after a notify call.
        this.clubList = clubList;
    }

    public FileAdapter(Context context, List<FileModel> clubList,DeleteFile deleteFile) {
        this.context = context;
        this.clubList = clubList;
        this.deleteFile=deleteFile;
    }

    /**
     * Appends at the end and refreshes all rows, not just the inserted one.
     */
    public void add(FileModel file) {
        clubList.add(file);
        notifyDataSetChanged();
    }

    @Override
    public FileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(FileAdapter.ViewHolder holder, final int position) {
        FileModel file = clubList.get(position);
        // The download icon is hidden on every row; only the file image and the cancel icon are
        // shown.
        holder.img_download.setVisibility(View.GONE);

        // The stored path becomes a file Uri, so Glide loads the image from local storage.
        Uri imageUri = Uri
                .fromFile(new File(file
                        .getFile_path()));
        Glide.with(context).load(imageUri).into(holder.img_file);

            holder.img_cancel.setVisibility(View.VISIBLE);

            holder.img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null when the adapter was built without a DeleteFile, in which case the tap
                    // is ignored.
                    if (deleteFile != null) {
                        // The position passed is the one captured when this row was bound.
                        deleteFile.delete(position);
                    }
                }
            });



    }


    @Override
    public int getItemCount() {
        return clubList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_file, img_download, img_cancel;
        LinearLayout linear_main;

        public ViewHolder(View view) {
            super(view);

            img_file = (ImageView) view.findViewById(R.id.img_file);
            img_download = (ImageView) view.findViewById(R.id.img_download);
            img_cancel = (ImageView) view.findViewById(R.id.img_cancel);

        }
    }

    /**
     * Callback for removing the file at a position; the adapter itself never removes anything from
     * its list.
     */
    public interface DeleteFile {
        void delete(int position);
    }
}
