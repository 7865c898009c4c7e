/*
 * Shows a searchable list of retailers by name. A tap either opens the retailer's details or, in
 * selection mode, saves the retailer to preferences and closes the screen. Two lists are kept:
 * clubListFiltered holds every retailer and is what a search runs over, while clubList holds the
 * rows on screen and is what binding and the item count use. Both start as the same list object. A
 * search replaces clubList with a new list of matches, and an empty query points it back at the
 * full list.
 */
package app.zenlaza.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.ase.RetailerDetailsActivity;
import app.zenlaza.models.BeatRetailerModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class RetailerAdapter extends RecyclerView.Adapter<RetailerAdapter.ViewHolder> implements Filterable {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    /**
     * Rows on screen; after a non-empty search this is a separate list of matches.
     */
    List<BeatRetailerModel.BeatRetailer> clubList = new ArrayList<>();
    /**
     * All retailers and the source every search filters; despite its name, filtering never
     * replaces it.
     */
    List<BeatRetailerModel.BeatRetailer> clubListFiltered = new ArrayList<>();

    /**
     * Any non-empty value switches taps to selection mode; its content is not otherwise read.
     */
    String mode;

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same row.
        return position;
    }

    private Context context;

    public RetailerAdapter(Context context, List<BeatRetailerModel.BeatRetailer> clubList) {
        this.context = context;
        this.clubList = clubList;
        // Same object as clubList until the first non-empty search.
        this.clubListFiltered = clubList;
    }

    public RetailerAdapter(Context context, List<BeatRetailerModel.BeatRetailer> clubList, String mode) {
        this.context = context;
        this.clubList = clubList;
        this.clubListFiltered = clubList;
        this.mode = mode;
    }

    /**
     * An added retailer goes into the full list, and also into the shown list when a search
     * result is displayed, so it stays searchable.
     */
    public void add(BeatRetailerModel.BeatRetailer beatRetailer) {
        clubListFiltered.add(beatRetailer);
        // A reference comparison: when both fields point to one list, a second add would put the
        // retailer in twice.
        if (clubList != clubListFiltered) {
            clubList.add(beatRetailer);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beat, parent, false);
        return new RetailerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int posit) {
        // Reads from the shown list, so positions match the rows currently displayed.
        final BeatRetailerModel.BeatRetailer club = clubList.get(posit);

        holder.txt_name.setText(club.getRetailerName());
        holder.linear_beat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // in selection mode, store the chosen retailer and return
                if (mode != null && !mode.isEmpty()) {
                    AppConstant.setPreferenceText("change", "yes");
                    AppConstant.setPreferenceText("retailer_name", club.getRetailerName());
                    // The retailer id is preferred; a null or empty one falls back to the account
                    // id, so id "" with account "A12" stores "A12".
                    if (club.getRetailerId() != null && !club.getRetailerId().isEmpty()) {
                        AppConstant.setPreferenceText("retailer_id", club.getRetailerId());
                    } else {
                        AppConstant.setPreferenceText("retailer_id", club.getAccountId());
                    }
                    ((Activity) context).finish();
                } else {
                    Intent intent = new Intent(context, RetailerDetailsActivity.class);
                    intent.putExtra("retailer_name", club.getRetailerName());
                    // Same id fallback as in selection mode.
                    if (club.getRetailerId() != null && !club.getRetailerId().isEmpty()) {
                        intent.putExtra("retailer_id", club.getRetailerId());
                    } else {
                        intent.putExtra("retailer_id", club.getAccountId());
                    }
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it keeps no state of its own and reads the adapter's
        // lists directly.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeatRetailerModel.BeatRetailer> resultList;
                // An empty query returns the full list itself, so clubList and clubListFiltered
                // become the same object again.
                if (charString.isEmpty()) {
                    resultList = clubListFiltered;
                } else {
                    List<BeatRetailerModel.BeatRetailer> filteredList = new ArrayList<>();
                    // For example, the query "green" matches "Green Mart" and "Evergreen Stores",
                    // because the match ignores case and may fall anywhere in the name.
                    for (BeatRetailerModel.BeatRetailer row : clubListFiltered) {

                        // case-insensitive match on the retailer name
                        if (row.getRetailerName().toLowerCase().contains(charString.toLowerCase()) || row.getRetailerName().toLowerCase().contains(charString.toLowerCase())) {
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
                // Swaps the shown list for the result and redraws every row.
                clubList = (ArrayList<BeatRetailerModel.BeatRetailer>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_name;
        RelativeLayout linear_beat;
        ImageView img_arrow;
        public ViewHolder(View view) {
            super(view);

            img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            linear_beat = (RelativeLayout) view.findViewById(R.id.linear_beat);
        }
    }


}
