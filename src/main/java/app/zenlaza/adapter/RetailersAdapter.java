/*
 * Shows retailers as a searchable list with name, formatted creation date and status. A tap opens
 * one of two screens depending on status: the create screen with the retailer id for pending
 * retailers, and the details screen with name and id otherwise. Both lists start as the same
 * constructor argument. clubList is what is displayed and gets replaced by filter results, while
 * clubListFiltered keeps the full set that every search runs against.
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
import app.zenlaza.ase.CreateRetailerActivity;
import app.zenlaza.ase.RetailerDetailsActivity;
import app.zenlaza.models.RetailerModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class RetailersAdapter extends RecyclerView.Adapter<RetailersAdapter.ClubViewHolder> implements Filterable {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    /**
     * Displayed rows; both the click handler and onBindViewHolder index into this list by
     * position.
     */
    List<RetailerModel> clubList = new ArrayList<>();
    /**
     * Full list, assigned only in the constructor, so an empty query restores every retailer.
     */
    List<RetailerModel> clubListFiltered = new ArrayList<>();
    private Context context;

    public RetailersAdapter(Context context, List<RetailerModel> clubList) {
        this.context = context;
        this.clubList = clubList;
        clubListFiltered = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retailer, parent, false);
        return new ClubViewHolder(view1);

    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {

        // Final so the click listener can read this retailer's status when tapped.
        final RetailerModel club = clubList.get(position);

        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // retailers still pending approval open the edit screen
                if(club.getStatus().equals("Pending Approval")){
                    Intent myIntent = new Intent(context, CreateRetailerActivity.class);
                    // Reads from clubList by the position captured at bind time; after a filter,
                    // notifyDataSetChanged rebinds rows, so the captured position matches the new
                    // list.
                    myIntent.putExtra("retailer_id", clubList.get(position).getRetailerId());
                    context.startActivity(myIntent);

                }else {

                    Intent myIntent = new Intent(context, RetailerDetailsActivity.class);
                    // The details screen gets both the display name and the id, while the create
                    // screen above gets only the id.
                    myIntent.putExtra("retailer_name", clubList.get(position).getCustomerName());
                    myIntent.putExtra("retailer_id", clubList.get(position).getRetailerId());
                    context.startActivity(myIntent);

                }
            }
        });


        holder.txtName.setText(club.getCustomerName());
        // The date is converted for display by AppConstant.ChangeToformat from the raw
        // creation-date string.
        holder.txt_date.setText(AppConstant.ChangeToformat(club.getCreateddate()));
        holder.txt_status.setText(club.getStatus());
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
                // Example: the query "SH" keeps "Shree Traders" and "Akash Agency", because both
                // the name and the query are lowercased before the substring test.
                String charString = charSequence.toString();
                List<RetailerModel> resultList;
                if (charString.isEmpty()) {
                    resultList = clubListFiltered;
                } else {
                    List<RetailerModel> filteredList = new ArrayList<>();
                    // Each query scans the full list, not the previous result, so deleting
                    // characters from the query widens the matches again.
                    for (RetailerModel row : clubListFiltered) {

                        // match on the customer name
                        if (row.getCustomerName().toLowerCase().contains(charString.toLowerCase())) {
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
                // Swaps in the filtered list and rebinds every row, since the row count may have
                // changed.
                clubList = (ArrayList<RetailerModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    // Access method to get the current view item type
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are reused only at the same position;
        // viewType is ignored when inflating.
        return position;
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txt_status, txt_date;
        LinearLayout linear_main;

        public ClubViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_sales_id);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_date = itemView.findViewById(R.id.txt_date);
            linear_main = itemView.findViewById(R.id.linear_main);
        }
    }
}
