/*
 * Shows stock returns in a RecyclerView and narrows them by retailer name through a Filter. Each
 * row of item_stock_return gets retailer and dealer ("-" when blank), the stock id, the formatted
 * return date and the status code. A tap logs the return's guid and opens StockDetailsASEActivity
 * with the model as the "model" extra. clubList is what is displayed, while clubListFiltered keeps
 * the constructor's list so each search starts from every row; publishResults then swaps the
 * result in and redraws.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.ase.StockDetailsASEActivity;
import app.zenlaza.models.StockReturnModel;
import app.zenlaza.utill.AppConstant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AseStockListAdapter extends RecyclerView.Adapter<AseStockListAdapter.ClubViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows that are shown and counted; each search reassigns this list.
     */
    List<StockReturnModel> clubList = new ArrayList<>();
    /**
     * Source for every search. Only the constructor assigns it, so successive searches never
     * narrow an earlier result.
     */
    List<StockReturnModel> clubListFiltered = new ArrayList<>();

    DecimalFormat precision = new DecimalFormat("##.00");
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName,txt_return,txtLocation,txt_retailer,txt_dealer;
        LinearLayout linear_main;
        RelativeLayout relative_dealer;


        public ClubViewHolder(View view) {

            super(view);
            txtName = (TextView) view.findViewById(R.id.txt_sales_id);
            txt_return = (TextView) view.findViewById(R.id.txt_return);

            txtLocation = (TextView) view.findViewById(R.id.txt_status);
            txt_retailer = (TextView) view.findViewById(R.id.txt_retailer);
            txt_dealer = (TextView) view.findViewById(R.id.txt_dealer);

            linear_main = (LinearLayout) view.findViewById(R.id.linear_main);

            relative_dealer = (RelativeLayout) view.findViewById(R.id.relative_dealer);

        }
    }

    public AseStockListAdapter(Context context, List<StockReturnModel> clubList) {
        this.context = context;
        this.clubList = clubList;
        this.clubListFiltered = clubList;
    }

    @Override

    public ClubViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock_return, parent, false);

        return new ClubViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ClubViewHolder holder, final int position)
    {
        final StockReturnModel club = clubList.get(position);

        if(club.getRetailer()!=null&&!club.getRetailer().isEmpty())
        {
            holder.txt_retailer.setText(club.getRetailer());
        }

        else
        {
            holder.txt_retailer.setText("-");

        }

        // The stock id is set without a blank check, so a null value shows as an empty view.
        holder.txt_return.setText(club.getStockid());


        if(club.getDealer()!=null&&!club.getDealer().isEmpty())
        {
            holder.txt_dealer.setText(club.getDealer());
        }
        else {
            holder.txt_dealer.setText("-");
        }







        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("id",club.getStockreturnguid());

                Intent intent=new Intent(context, StockDetailsASEActivity.class);
                intent.putExtra("model",club);

                context.startActivity(intent);


            }
        });

        try
        {
            // A date that ChangeToformat cannot handle throws. The exception is swallowed so the
            // status line below still binds, and the date view keeps its old text.
            holder.txtName.setText(AppConstant.ChangeToformat(club.getReturndate()));
        }catch (Exception e){}

        // Shows the raw status code with no mapping to a label.
        holder.txtLocation.setText(club.getStatuscode());


        holder.relative_dealer.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is never rebound to a different row.
        return position;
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

                    String charString = charSequence.toString();
                    List<StockReturnModel> resultList;

                    if (charString.isEmpty()) {

                        // An empty query brings back the full source list.
                        resultList = clubListFiltered;
                    } else {

                        List<StockReturnModel> filteredList = new ArrayList<>();

                        for (StockReturnModel row : clubListFiltered) {


                           // Matching ignores case and finds the query anywhere in the retailer
                           // name, so "MART" keeps a row whose retailer is "City Mart". Rows with
                           // a null retailer are dropped.
                           if (row.getRetailer() != null && row.getRetailer().toLowerCase().contains(charString.toLowerCase()))  {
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

                    // Called on the UI thread. clubList now holds the result, so getItemCount and
                    // onBindViewHolder use it after notifyDataSetChanged.
                    clubList = (ArrayList<StockReturnModel>) filterResults.values;

                    notifyDataSetChanged();
                }
            };
        }
}
