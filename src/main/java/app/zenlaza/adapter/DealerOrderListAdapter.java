/*
 * Lists dealer orders and filters them by retailer name. clubList is what the list shows, and the
 * filter replaces it. clubListFiltered keeps the full list from the constructor and is always the
 * source searched. Tapping a row sends the whole order model to OrderDetailsRetaileActivity.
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
import app.zenlaza.dealer.OrderDetailsRetaileActivity;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class DealerOrderListAdapter extends RecyclerView.Adapter<DealerOrderListAdapter.ClubViewHolder> implements Filterable {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;

    /**
     * The currently displayed rows; all binding and counting read this field.
     */
    List<DealerOrderlistModel> clubList = new ArrayList<DealerOrderlistModel>();
    /**
     * Despite the name, this holds the unfiltered list; it is never replaced after construction.
     */
    List<DealerOrderlistModel> clubListFiltered = new ArrayList<DealerOrderlistModel>();

    public class ClubViewHolder extends RecyclerView.ViewHolder {

        public TextView txtName,txtLocation,txt_retailer,txt_dealer;
        LinearLayout linear_main;

        public ClubViewHolder(View v) {
            super(v);

            txtName = (TextView) v.findViewById(R.id.txt_sales_id);
            txtLocation = (TextView) v.findViewById(R.id.txt_status);
            linear_main = (LinearLayout) v.findViewById(R.id.linear_main);
            txt_retailer = (TextView) v.findViewById(R.id.txt_retailer);
            txt_dealer = (TextView) v.findViewById(R.id.txt_dealer);
        }
    }

    public DealerOrderListAdapter(Context context, List<DealerOrderlistModel> clubList) {
        this.context = context;
        this.clubList = clubList;
        // Both fields start as the same list object. A non-empty filter makes clubList point to a
        // new list, and an empty one points it back here.
        this.clubListFiltered = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_delaer_main, parent, false);
        return new ClubViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, final int position) {
        final DealerOrderlistModel club = clubList.get(position);
        // Retailer and dealer fall back to "-" when null or empty.
        if (club.getRetailer()!=null && !club.getRetailer().isEmpty()) {
            holder.txt_retailer.setText(club.getRetailer());
        }
        else {
            holder.txt_retailer.setText("-");
        }
        if (club.getDealer()!=null && !club.getDealer().isEmpty()) {
            holder.txt_dealer.setText(club.getDealer());
        }
        else {
            holder.txt_dealer.setText("-");
        }
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,OrderDetailsRetaileActivity.class);
                // The whole model goes in the extra, which compiles only because
                // DealerOrderlistModel is Serializable or Parcelable.
                intent.putExtra("model",club);
                context.startActivity(intent);
            }
        });
        // The view found under txt_sales_id shows the formatted sales date, and the txt_status
        // view shows the status.
        holder.txtName.setText(AppConstant.ChangeToformat(club.getSalesDate()));
        holder.txtLocation.setText(club.getStatus());
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, giving each row its own type.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query returns the full list unchanged.
                String charString = constraint.toString();
                List<DealerOrderlistModel> resultList;
                if (charString.isEmpty()) {
                    resultList = clubListFiltered;
                } else {
                    List<DealerOrderlistModel> filteredList = new ArrayList<>();
                    // This is a case-insensitive substring match, so "ram" matches "Ramesh
                    // Traders". Rows with a null retailer never match a non-empty query.
                    for (DealerOrderlistModel row : clubListFiltered) {

                        // case-insensitive match on the retailer name
                        if (row.getRetailer() != null && row.getRetailer().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Called on the UI thread with the list from performFiltering. All rows are
                // redrawn because the displayed list is replaced whole.
                clubList = (ArrayList<DealerOrderlistModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
