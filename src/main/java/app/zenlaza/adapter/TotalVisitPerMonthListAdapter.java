/*
 * Shows this month's visits from the dashboard data as a read-only list. Each row shows the visit
 * name, the retailer, the beat (or "-" when missing) and the formatted creation date. Rows have no
 * click handling and the list is not filtered; it is shown in the order it is given.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.ASEDashBoardModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class TotalVisitPerMonthListAdapter extends RecyclerView.Adapter<TotalVisitPerMonthListAdapter.ClubViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;

    /**
     * Held by reference from the constructor; getItemCount and onBindViewHolder both read it
     * directly.
     */
    List<ASEDashBoardModel.Aseaspvisitsthismonth> clubList = new ArrayList<>();
    private Context context;

    public TotalVisitPerMonthListAdapter(Context context, List<ASEDashBoardModel.Aseaspvisitsthismonth> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visits_per_month, parent, false);
        return new ClubViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {
        // Every field is rewritten on each bind, so a reused holder shows nothing from an earlier
        // row.
        final ASEDashBoardModel.Aseaspvisitsthismonth club = clubList.get(position);
        holder.txt_visit_name.setText(club.getName());
        holder.txtName.setText(club.getRetailer());
        // A null beat and an empty beat both show as "-" instead of a blank cell.
        if (club.getBeat() == null || club.getBeat().isEmpty()) {
            holder.txt_beat.setText("-");
        } else {
            holder.txt_beat.setText(club.getBeat());
        }

        // The creation date is reformatted for display with AppConstant.ChangeToformat.
        holder.txtLocation.setText(AppConstant.ChangeToformat(club.getCreatedOn()));
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }


    // Access method to get the current view item type
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position;
        // viewType is ignored when inflating.
        return position;
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtLocation, txt_beat, txt_visit_name;
        LinearLayout linear_main;

        public ClubViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_sales_id);
            txtLocation = itemView.findViewById(R.id.txt_status);
            txt_beat = itemView.findViewById(R.id.txt_beat);
            txt_visit_name = itemView.findViewById(R.id.txt_visit_name);
            linear_main = itemView.findViewById(R.id.linear_main);
        }
    }
}
