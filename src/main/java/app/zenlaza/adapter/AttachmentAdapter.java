/*
 * Shows order attachments as thumbnails and lets the user fetch each one into a "stanvac" folder
 * on external storage. At bind time the adapter checks whether that folder already holds a file
 * named after the attachment's order file name. If it does, the download icon is hidden and a tap
 * opens ViewImageActivity with the remote path. If not, a tap hides the icon and starts a
 * DownloadFileFromURL task that streams the file there while driving the row's circular progress
 * indicator. Glide always loads the thumbnail from the remote path.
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
import app.zenlaza.models.DealerOrderDetailsModel;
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

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {

    List<DealerOrderDetailsModel.Attachment> clubList = new ArrayList<>();
    private Context context;
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_file,img_download;
        LinearLayout linear_main;
        public CircularProgressIndicator circular_progress;
        public ViewHolder(View view) {
            super(view);

            img_file = (ImageView) view.findViewById(R.id.img_file);
            img_download = (ImageView) view.findViewById(R.id.img_download);
            circular_progress = (CircularProgressIndicator) view.findViewById(R.id.circular_progress);

        }
    }

    public AttachmentAdapter(Context context, List<DealerOrderDetailsModel.Attachment> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    /**
     * Appends one attachment and redraws every row, since no item-level notify is used.
     */
    public void add(DealerOrderDetailsModel.Attachment m) {
        clubList.add(m);
        notifyDataSetChanged();
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        final DealerOrderDetailsModel.Attachment club = clubList.get(position);

        // Runs on every bind and creates the folder if it is missing, before the local-copy check
        // below.
        File folder = new File(Environment.getExternalStorageDirectory() +"/stanvac");
        if (!folder.exists()){
            folder.mkdir();
        }

        // The click listener checks this same File again. A download that finishes after binding
        // is therefore seen on the next tap, which opens the viewer instead of downloading again.
        final File f1 = new File(Environment.getExternalStorageDirectory() +"/stanvac"+"/"+club.getOrderfilename());

        if (f1.exists()){

            holder.img_download.setVisibility(View.GONE);

        }

        else {
            holder.img_download.setVisibility(View.VISIBLE);

        }

        Glide.with(context).load(club.getFilepath()).into(holder.img_file);

        holder.img_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (f1.exists()){
                    Intent intent=new Intent(context, ViewImageActivity.class);
                    intent.putExtra("image",club.getFilepath());
                    context.startActivity(intent);

                }

                else {

                    // The icon is hidden as the download starts; only a later bind, which rechecks
                    // the file, shows it again.
                    holder.img_download.setVisibility(View.GONE);
                    DownloadFileFromURL d = new DownloadFileFromURL(holder.circular_progress,club.getOrderfilename());
                    d.execute(club.getFilepath());
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder and its progress indicator stay tied to
        // one row.
        return position;
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. The trailing
     * separator stops a sibling such as "stanvac2/x" from passing as inside "stanvac". A name like
     * "../a.jpg" resolves outside the folder and returns false.
     */
    private static boolean isInsideFolder(File folder, File target) throws IOException {
        String folderPath = folder.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(folderPath);
    }



    /**
     * Runs in the background with the download URL as its one argument, publishes percentages as
     * strings and returns nothing. It holds the row's indicator and the file name passed in at
     * creation.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        CircularProgressIndicator circularProgressIndicator;
        String filename;
        public DownloadFileFromURL(CircularProgressIndicator circular_progress,String name) {
            filename = name;
            this.circularProgressIndicator = circular_progress;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            circularProgressIndicator.setMaxProgress(100);
            circularProgressIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            File target = null;
            InputStream input = null;
            OutputStream output = null;
            boolean complete = false;
            try {
                File folder = new File(Environment.getExternalStorageDirectory().toString()+"/stanvac");
                target = new File(folder.getPath() + "/" + filename);
                // Checked before any network access, so a file name from the model that points
                // outside the folder aborts the task with nothing written.
                if (!isInsideFolder(folder, target)) {
                    throw new IOException("Invalid file name: " + filename);
                }

                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                // getContentLength returns -1 when the server sends no length. Progress is then
                // skipped, but the copy still runs.
                int lenghtOfFile = conection.getContentLength();


                input = new BufferedInputStream(url.openStream(),
                        8192);


                // Output is opened only after the path check, so target is non-null whenever
                // output is; the finally block relies on this.
                output = new FileOutputStream(target);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Long integer division happens before the cast, so 512 of 2048 bytes gives
                    // 25, published as "25.0". When the length is known, progress is published
                    // once per read of up to 1024 bytes.
                    if (lenghtOfFile > 0) {
                        publishProgress(""+(double)(total*100/lenghtOfFile));
                    }
                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();
                // Set only after every byte is written and both streams are closed; any exception
                // before this point leaves it false.
                complete = true;

            } catch (Exception e) {
                Log.e("Error: ", "Download failed", e);
            } finally {
                if (input != null) {
                    try { input.close(); } catch (IOException ignored) { }
                }
                if (output != null) {
                    try { output.close(); } catch (IOException ignored) { }
                    // A partly written file is removed so the next bind does not take it for a
                    // finished download and hide the icon.
                    if (!complete) {
                        target.delete();
                    }
                }
            }

            // Success and failure both return null, so onPostExecute cannot tell them apart.
            return null;
        }


        protected void onProgressUpdate(String... progress) {

            // Parses the string back to a number, so "25.0" fills a quarter of the indicator.
            circularProgressIndicator.setProgress(Double.parseDouble(progress[0]), 100);

        }


        @Override
        protected void onPostExecute(String s)
        {
            circularProgressIndicator.setVisibility(View.GONE);
            Log.e("Image path",Environment.getExternalStorageDirectory().toString() + "/stanvac/"+filename);

        }

    }



}
