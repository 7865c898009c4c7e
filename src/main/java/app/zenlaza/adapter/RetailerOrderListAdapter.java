/*
 * Shows dealer orders as a searchable list. Each row shows the retailer and dealer names (or "-"
 * when blank), the formatted sales date and the status, and tapping a row opens the order details
 * screen with the whole model. The constructor puts the same list into both clubList and
 * clubListFiltered. Rows bind from clubList, which the filter can replace, while clubListFiltered
 * keeps the full list that every search starts from. Filter results replace clubList and trigger a
 * full rebind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.retailer.OrderDetailsByRetailerActivity;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class RetailerOrderListAdapter extends RecyclerView.Adapter<RetailerOrderListAdapter.ClubViewHolder> implements Filterable {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    /**
     * Currently displayed rows; the positions used by onBindViewHolder and getItemCount index into
     * this list, not into the full list.
     */
    List<DealerOrderlistModel> clubList = new ArrayList<>();
    /**
     * Full, unfiltered list; only the constructor assigns it, so clearing the search always brings
     * back every order.
     */
    List<DealerOrderlistModel> clubListFiltered = new ArrayList<>();
    private Context context;

    public RetailerOrderListAdapter(Context context, List<DealerOrderlistModel> clubList) {
        this.context = context;
        this.clubList = clubList;
        clubListFiltered = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_delaer, parent, false);
        return new ClubViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {

        // Final so the click listener below can capture this row's model rather than look it up by
        // position later.
        final DealerOrderlistModel club = clubList.get(position);

        // A null name and an empty name both render as "-", so a blank cell never appears.
        if (club.getRetailer() == null || club.getRetailer().isEmpty()) {
            holder.txt_retailer.setText("-");
        } else {
            holder.txt_retailer.setText(club.getRetailer());
        }

        if (club.getDealer() == null || club.getDealer().isEmpty()) {
            holder.txt_dealer.setText("-");
        } else {
            holder.txt_dealer.setText(club.getDealer());
        }
        // A fresh listener is set on every bind, replacing the old one, so a tap always sends the
        // model most recently bound to this row.
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(context, OrderDetailsByRetailerActivity.class);
                // Passing a model object through putExtra compiles only if it is Serializable or
                // Parcelable; the details screen reads it under the key "model".
                myIntent.putExtra("model", club);
                context.startActivity(myIntent);
            }

        });

        holder.txtName.setText(AppConstant.ChangeToformat(club.getSalesDate()));
        holder.txtLocation.setText(club.getStatus());
        // Set on every bind so the dealer block is shown no matter what the inflated layout's
        // default visibility is.
        holder.relative_dealer.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query returns the full list. Otherwise matching ignores case, so "ram"
                // keeps a retailer named "Ramesh Stores".
                String charString = charSequence.toString();
                List<DealerOrderlistModel> resultList;
                if (charString.isEmpty()) {
                    resultList = clubListFiltered;
                } else {
                    List<DealerOrderlistModel> filteredList = new ArrayList<>();
                    // Each query scans the full list, not the previous result, so shortening the
                    // query widens the matches again; rows with a null retailer never match a
                    // non-empty query.
                    for (DealerOrderlistModel row : clubListFiltered) {

                        // match on the retailer name
                        if (row.getRetailer() != null
                                && row.getRetailer().toLowerCase().contains(charString.toLowerCase())) {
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
                // Replaces the displayed list wholesale; notifyDataSetChanged is used because any
                // number of rows may have appeared or disappeared.
                clubList = (ArrayList<DealerOrderlistModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    // Access method to get the current view item type
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores viewType, so all rows still share one layout.
        return position;
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_retailer, txt_dealer, txtName, txtLocation;
        LinearLayout linear_main;
        RelativeLayout relative_dealer;
        public ClubViewHolder(View itemView) {
            super(itemView);
            txt_retailer = itemView.findViewById(R.id.txt_retailer);
            txt_dealer = itemView.findViewById(R.id.txt_dealer);
            txtName = itemView.findViewById(R.id.txt_sales_id);
            txtLocation = itemView.findViewById(R.id.txt_status);
            linear_main = itemView.findViewById(R.id.linear_main);
            relative_dealer = itemView.findViewById(R.id.relative_dealer);
        }
    }
}
