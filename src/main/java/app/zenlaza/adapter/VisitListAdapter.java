/*
 * Shows visits as a searchable list with retailer, beat (or "-" when missing) and formatted
 * creation date. Tapping a row opens the visit details screen with the row's model. The
 * constructor stores one list twice: clubList is what is displayed and gets replaced by filter
 * results, while clubListFiltered stays the full list that every query searches. publishResults
 * swaps the displayed list and rebinds all rows.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.ase.VisitDetailsActivity;
import app.zenlaza.models.VisitListModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class VisitListAdapter extends RecyclerView.Adapter<VisitListAdapter.ClubViewHolder> implements Filterable {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;

    /**
     * Displayed rows; positions in onBindViewHolder and getItemCount refer to this list.
     */
    List<VisitListModel> clubList = new ArrayList<>();
    /**
     * Full list, set only in the constructor, so an empty query brings back every visit.
     */
    List<VisitListModel> clubListFiltered = new ArrayList<>();
    private Context context;

    public VisitListAdapter(Context context, List<VisitListModel> clubList) {
        this.context = context;
        this.clubList = clubList;
        clubListFiltered = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visits, parent, false);
        return new ClubViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {
        // Final so the click listener below can capture this visit's model.
        final VisitListModel club = clubList.get(position);
        holder.txtName.setText(club.getRetailer());
        // A null beat and an empty beat both display as "-".
        if (club.getBeat() == null || club.getBeat().isEmpty()) {
            holder.txt_beat.setText("-");
        } else {
            holder.txt_beat.setText(club.getBeat());
        }

        holder.txtLocation.setText(AppConstant.ChangeToformat(club.getCreatedOn()));

        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(context, VisitDetailsActivity.class);
                // Passing the model via putExtra requires it to be Serializable or Parcelable; the
                // details screen reads it under "model".
                myIntent.putExtra("model", club);
                context.startActivity(myIntent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    // Filters visits by retailer or beat
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching ignores case and checks retailer first, then beat; for example, "north"
                // keeps a visit whose beat is "North Zone" even if the retailer name does not
                // match.
                String charString = charSequence.toString();
                List<VisitListModel> resultList;
                if (charString.isEmpty()) {
                    resultList = clubListFiltered;
                } else {
                    List<VisitListModel> filteredList = new ArrayList<>();
                    // Each query scans the full list rather than the last result, so shortening
                    // the query widens the matches again.
                    for (VisitListModel row : clubListFiltered) {

                        if (row.getRetailer().toLowerCase().contains(charString.toLowerCase())
                                || (row.getBeat() != null && row.getBeat().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list and rebinds everything, since the row count may
                // change.
                clubList = (ArrayList<VisitListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are reused only for the same position;
        // all rows share the item_visits layout.
        return position;
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtLocation, txt_beat;

        LinearLayout linear_main;

        public ClubViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_sales_id);
            txtLocation = itemView.findViewById(R.id.txt_status);
            txt_beat = itemView.findViewById(R.id.txt_beat);
            linear_main = itemView.findViewById(R.id.linear_main);
        }
    }
}
