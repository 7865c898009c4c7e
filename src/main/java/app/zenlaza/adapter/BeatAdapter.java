/*
 * Lists beats by name as a picker. Tapping a row saves the beat's name and id through
 * AppConstant.setPreferenceText and then finishes the hosting screen. The context must be an
 * Activity, because the tap casts it to one before calling finish().
 */
package app.zenlaza.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.BeatListModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class BeatAdapter extends RecyclerView.Adapter<BeatAdapter.ViewHolder> {
    /**
     * Holds the caller's list object once constructed, so add() writes into it and then redraws
     * every row.
     */
    List<BeatListModel> clubList = new ArrayList<>();
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;

    public BeatAdapter(Context context, List<BeatListModel> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    public void add(BeatListModel club) {
        clubList.add(club);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BeatListModel club = clubList.get(position);
        holder.txt_name.setText(club.getBeatName());
        holder.linear_beat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are saved before finish(), so they are already stored when the
                // picker closes.
                AppConstant.setPreferenceText("beat_name", club.getBeatName());
                AppConstant.setPreferenceText("beat_id", club.getBeatId());
                ((Activity) context).finish();

            }
        });
        // The arrow is hidden on every row, so rows show only the beat name.
        holder.img_arrow.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only reused for the same position; every type
        // inflates item_beat.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_name;
        ImageView img_arrow;
        RelativeLayout linear_beat;

        public ViewHolder(View view) {
            super(view);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
            linear_beat = (RelativeLayout) view.findViewById(R.id.linear_beat);
        }
    }
}
