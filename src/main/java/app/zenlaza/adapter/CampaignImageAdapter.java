/*
 * Pages through attachment images with a PagerAdapter, each page loading its image with Glide and
 * offering to save it into a "stanvac" folder on external storage. A page's download icon shows
 * only while no file named after the attachment's order file name exists there. Tapping the image
 * opens ViewImageActivity with the remote path when the file exists. Otherwise it starts a
 * DownloadFileFromURL task that streams the URL into the file, shows progress in the page's
 * indicator, and puts the icon back if nothing was saved.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zenlaza.R;
import app.zenlaza.dealer.ViewImageActivity;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.utill.CircularProgressIndicator;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class CampaignImageAdapter extends PagerAdapter {

    private Context mContext;
    ArrayList<DealerOrderlistModel.Attachment> attachment;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    public CampaignImageAdapter(Context context, ArrayList<DealerOrderlistModel.Attachment> attachment) {
        mContext = context;
        this.attachment = attachment;
        imageLoader = ImageLoader.getInstance(); // Get singleton instance

        // Display options for images loaded through the ImageLoader
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .cacheOnDisc(true)
                .build();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {
        // Each call builds a fresh page; no view is reused between positions.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_campaing_image, collection, false);
        ImageView iv = (ImageView) layout.findViewById(R.id.item_campaign);
        final ImageView img_download = (ImageView) layout.findViewById(R.id.img_download);
        final CircularProgressIndicator circular_progress = (CircularProgressIndicator) layout.findViewById(R.id.circular_progress);
        Glide.with(mContext).load(attachment.get(position).getFilepath()).into(iv);

        // Checked on every page build; mkdir creates only the last folder level.
        File stan = new File(Environment.getExternalStorageDirectory() + "/stanvac");
        if (!stan.exists()) {
            stan.mkdir();
        }
        final File downloadedFile = new File(Environment.getExternalStorageDirectory() + "/stanvac/" +
                "" + attachment.get(position).getOrderfilename());
        if (downloadedFile.exists()) {
            img_download.setVisibility(View.GONE);
        } else {
            img_download.setVisibility(View.VISIBLE);
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a file saved after the page was built opens the viewer
                // instead of downloading again.
                if (downloadedFile.exists()) {
                    Intent intent = new Intent(mContext, ViewImageActivity.class);
                    intent.putExtra("image", attachment.get(position).getFilepath());
                    mContext.startActivity(intent);
                } else {
                    img_download.setVisibility(View.GONE);
                    // downloadIcon is set through the field after construction and before
                    // execute(), so onPostExecute can show the icon again if the save fails.
                    DownloadFileFromURL task = new DownloadFileFromURL(circular_progress, attachment.get(position).getOrderfilename());
                    task.downloadIcon = img_download;
                    task.execute(attachment.get(position).getFilepath());
                }

            }
        });
        // The page must be added to the container here. Returning the view itself makes it the
        // page key that isViewFromObject compares and destroyItem removes.
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return attachment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page reports the same fixed title.
        return "title";
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        CircularProgressIndicator circularProgressIndicator;
        String filename;
        ImageView downloadIcon;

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
            // Set only after the output stream was flushed and closed without error, which marks
            // that every byte reached the file.
            boolean complete = false;
            try {
                File baseDir = new File(Environment.getExternalStorageDirectory(), "stanvac");
                outFile = new File(baseDir, filename);
                // Rejects names resolving outside the folder; for example, "../a.jpg" points at
                // the storage root, so the IOException is caught below before any connection is
                // made.
                if (!outFile.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + filename);
                }
                URL url = new URL(f_url[0]);
                // Used only to read the content length; url.openStream() opens its own connection
                // for the data.
                URLConnection connection = url.openConnection();
                connection.connect();
// this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

// download the file
                input = new BufferedInputStream(url.openStream(), 8192);
// Output stream
                output = new FileOutputStream(outFile);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
// publishing the progress....
// After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // Integer division before the cast gives whole percents: 300 of 1200 bytes
                        // gives 30000 / 1200 = 25, sent as "25.0". No progress is sent when the
                        // length is -1, meaning unknown.
                        publishProgress("" + (double) ((total * 100) / lenghtOfFile));
                    }

// writing data to file
                    output.write(data, 0, count);
                }

// flushing output
                output.flush();

// closing streams
                output.close();
                complete = true;
                // If this close throws, complete is already true, so the fully written file is
                // kept.
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", "Download failed", e);
            } finally {
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // Runs after both closes, so the file is no longer held open when deleted; a
                // failure before the file was opened leaves the disk untouched.
                if (!complete && output != null) {
                    outFile.delete();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
// setting progress percentage
            circularProgressIndicator.setProgress(Double.parseDouble(progress[0]), 100);
        }


        @Override
        protected void onPostExecute(String file_url) {
            // This runs after success or failure alike. The download icon returns if no file was saved.
            circularProgressIndicator.setVisibility(View.GONE);
            // Looks at the disk rather than a flag, so a partial file already deleted in
            // doInBackground counts as not saved.
            if (downloadIcon != null && !new File(Environment.getExternalStorageDirectory() + "/stanvac/" + filename).exists()) {
                downloadIcon.setVisibility(View.VISIBLE);
            }

            Log.e("Image path", Environment.getExternalStorageDirectory().toString() + "/stanvac/" + filename);

        }
    }
}
