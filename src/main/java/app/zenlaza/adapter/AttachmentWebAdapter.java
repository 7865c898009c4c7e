/*
 * Shows a list of attachment thumbnails and lets the user save each image into a "stanvac" folder
 * on external storage. Binding loads the remote image with Glide and shows the download icon only
 * while no file with the attachment's order file name exists in that folder. Tapping a thumbnail
 * opens ViewImageActivity with the remote path once the file exists. Otherwise it starts a
 * DownloadFileFromURL task that streams the URL into that file and drives the row's circular
 * progress indicator. When canDelete is set, a cancel icon reports the row position to the
 * DeleteItem callback.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zenlaza.R;
import app.zenlaza.dealer.ViewImageActivity;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.utill.CircularProgressIndicator;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class AttachmentWebAdapter extends RecyclerView.Adapter<AttachmentWebAdapter.ViewHolder> {
    /**
     * The constructors replace this empty list with the caller's own list object, so add() and the
     * caller change the same list.
     */
    List<DealerOrderlistModel.Attachment> clubList = new ArrayList<>();
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;
    /**
     * Stays null with the two-argument constructor, but canDelete then stays false, so the cancel
     * icon is hidden and its click listener cannot fire.
     */
    DeleteItem deleteItem;
    boolean canDelete = false;

    public AttachmentWebAdapter(Context context, List<DealerOrderlistModel.Attachment> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    public AttachmentWebAdapter(Context context, List<DealerOrderlistModel.Attachment> clubList, boolean canDelete,
                                DeleteItem deleteItem) {
        this.context = context;
        this.clubList = clubList;
        this.canDelete = canDelete;
        this.deleteItem = deleteItem;
    }

    /**
     * Appends to the shared list and redraws every row rather than notifying a single insertion.
     */
    public void add(DealerOrderlistModel.Attachment club) {
        clubList.add(club);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DealerOrderlistModel.Attachment club = clubList.get(position);
        holder.img_cancel.setVisibility(canDelete ? View.VISIBLE : View.GONE);

        holder.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound; the adapter removes
                // nothing itself.
                deleteItem.deleteItem(position);
            }
        });
        // Runs on every bind; mkdir creates only the last folder level and does nothing when the
        // folder already exists.
        File stan = new File(Environment.getExternalStorageDirectory() + "/stanvac");
        if (!stan.exists()) {
            stan.mkdir();
        }
        final File downloadedFile = new File(Environment.getExternalStorageDirectory() + "/stanvac/" + club.getOrderfilename());
        if (downloadedFile.exists()) {
            holder.img_download.setVisibility(View.GONE);
        } else {
            holder.img_download.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(club.getFilepath()).into(holder.img_file);
        holder.img_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Existence is checked again at tap time, so a file saved after the row was bound
                // opens the viewer instead of downloading again; the viewer still gets the remote
                // path, not the saved file.
                if (downloadedFile.exists()) {
                    Intent intent = new Intent(context, ViewImageActivity.class);
                    intent.putExtra("image", club.getFilepath());
                    context.startActivity(intent);
                } else {
                    // The icon is hidden before the task starts, and onPreExecute then shows the
                    // progress indicator in its place.
                    holder.img_download.setVisibility(View.GONE);
                    new DownloadFileFromURL(holder.circular_progress, club.getOrderfilename()).execute(club.getFilepath());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView only reuses a holder for that
        // same position; onCreateViewHolder ignores the type and always inflates item_file.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_file, img_cancel, img_download;
        public CircularProgressIndicator circular_progress;
        LinearLayout linear_main;

        public ViewHolder(View view) {
            super(view);
            img_file = (ImageView) view.findViewById(R.id.img_file);
            img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
            img_download = (ImageView) view.findViewById(R.id.img_download);
            circular_progress = (CircularProgressIndicator) view.findViewById(R.id.circular_progress);
        }
    }

    /**
     * Takes the URL as its single parameter and publishes percent strings as progress, and its
     * result is always null. The failed flag is written in doInBackground and read in
     * onPostExecute, which AsyncTask runs afterwards.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        CircularProgressIndicator circularProgressIndicator;
        String filename;
        boolean failed;

        public DownloadFileFromURL(CircularProgressIndicator circularProgressIndicator, String filename) {
            this.filename = filename;
            this.circularProgressIndicator = circularProgressIndicator;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            circularProgressIndicator.setMaxProgress(100);
            circularProgressIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            File outFile = null;
            try {
                File baseDir = new File(Environment.getExternalStorageDirectory(), "stanvac");
                outFile = new File(baseDir, filename);
                // Rejects a name whose canonical path leaves the folder. For example, "../a.jpg"
                // resolves to the storage root, so the IOException is caught below and marks the
                // task failed before any connection is made.
                if (!outFile.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + filename);
                }
                URL url = new URL(f_url[0]);
                // This connection only supplies the content length; url.openStream() below opens
                // its own connection for the bytes.
                URLConnection connection = url.openConnection();
                connection.connect();
// this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

// download the file
                input = new BufferedInputStream(url.openStream(), 8192);
// Output stream
                output = new FileOutputStream(outFile);

                byte data[] = new byte[1024];

                // A long, so total * 100 cannot overflow once a file passes about 21 MB.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
// publishing the progress....
// After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // Integer division happens before the cast, so progress is a whole
                        // percent: 512 of 2048 bytes gives 51200 / 2048 = 25, sent as "25.0".
                        // getContentLength returns -1 when the size is unknown, and then no
                        // progress is published.
                        publishProgress("" + (double) ((total * 100) / lenghtOfFile));
                    }

// writing data to file
                    output.write(data, 0, count);
                }

// flushing output
                output.flush();

// closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Every exception ends here, whether from the name check, the network or a write.
                failed = true;
                Log.e("Error: ", "Download failed", e);
            } finally {
                try {
                    // Closing again is harmless after the normal close above, and it releases the
                    // streams when an exception skipped that close.
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
            }
            // output is non-null only once the file was opened for writing, so only then is the
            // partial file removed; a failure before that leaves the disk untouched.
            if (failed && output != null) {
                outFile.delete();
            }

            return null;
        }

        /**
         * Runs on the UI thread and parses the percent string back into a double for the
         * indicator.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
// setting progress percentage
            circularProgressIndicator.setProgress(Double.parseDouble(progress[0]), 100);
        }


        @Override
        protected void onPostExecute(String file_url) {
            // This runs after success and failure alike. After a failure the rows are bound
            // again, so the download icon shows once more.
            circularProgressIndicator.setVisibility(View.GONE);
            if (failed) {
                notifyDataSetChanged();
            }

            Log.e("Image path", Environment.getExternalStorageDirectory().toString() + "/stanvac/" + filename);

        }
    }

    /**
     * Implemented by the screen that owns the list; the adapter only forwards the tapped position.
     */
    public interface DeleteItem {
        void deleteItem(int pos);
    }
}
