/*
 * Shows dealer orders in a RecyclerView and narrows them by retailer name through a Filter.
 * clubList is what is displayed and counted. clubListFiltered keeps the list given to the
 * constructor, so every search starts from the full set rather than from the last result. Binding
 * writes retailer, dealer, quantity, amount, formatted date and status into item_order_delaer_new
 * and shows the dealer block; a row tap opens OrderDetailsASEActivity with the whole model as the
 * "model" extra. A search runs performFiltering off the UI thread, then publishResults swaps
 * clubList and redraws all rows.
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
import app.zenlaza.ase.OrderDetailsASEActivity;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.utill.AppConstant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ASEOrderListAdapter extends RecyclerView.Adapter<ASEOrderListAdapter.ClubViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows currently shown; publishResults replaces this list after each search.
     */
    List<DealerOrderlistModel> clubList = new ArrayList<>();
    /**
     * Every search reads from this list, and nothing reassigns it after the constructor.
     */
    List<DealerOrderlistModel> clubListFiltered = new ArrayList<>();

    DecimalFormat precision = new DecimalFormat("##.00");
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName,txtLocation,txt_retailer,txt_dealer,txt_sales_value,txt_sales_qty;
        LinearLayout linear_main;
        RelativeLayout relative_dealer;


        public ClubViewHolder(View view) {

            super(view);
            txtName = (TextView) view.findViewById(R.id.txt_sales_id);
            txt_sales_qty = (TextView) view.findViewById(R.id.txt_sales_qty);
            txt_sales_value = (TextView) view.findViewById(R.id.txt_sales_value);

            txtLocation = (TextView) view.findViewById(R.id.txt_status);
            txt_retailer = (TextView) view.findViewById(R.id.txt_retailer);
            txt_dealer = (TextView) view.findViewById(R.id.txt_dealer);

            linear_main = (LinearLayout) view.findViewById(R.id.linear_main);
            relative_dealer = (RelativeLayout) view.findViewById(R.id.relative_dealer);

        }
    }

    public ASEOrderListAdapter(Context context, List<DealerOrderlistModel> clubList) {
        this.context = context;
        this.clubList = clubList;
        // Both fields start as the same list object, so before any search the displayed list and
        // the source list are identical.
        this.clubListFiltered = clubList;
    }

    @Override

    public ClubViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_delaer_new, parent, false);

        return new ClubViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ClubViewHolder holder, final int position)
    {
        final DealerOrderlistModel club = clubList.get(position);

        if(club.getRetailer()!=null&&!club.getRetailer().isEmpty())
        {
            holder.txt_retailer.setText(club.getRetailer());
        }

        else
        {
            holder.txt_retailer.setText("-");

        }

        if(club.getDealer()!=null&&!club.getDealer().isEmpty())
        {
            holder.txt_dealer.setText(club.getDealer());
        }
        else {
            holder.txt_dealer.setText("-");
        }
        // When the quantity is null or empty, the text is not set at all. "0" is shown as is. Any
        // other value is parsed and rounded to two decimals in the default locale, so "12.5"
        // becomes "12.50".
        if (club.getExpectedQty()!=null&&!club.getExpectedQty().isEmpty()) {
            if(club.getExpectedQty().equals("0")){
                holder.txt_sales_qty.setText("0");
            }else {
                double doubleq = Double.parseDouble(club.getExpectedQty());
                String formattedString = String.format("%.2f", doubleq); holder.txt_sales_qty.setText(formattedString);

                 }
        }

        if(club.getExpectedAmnt()!=null&&!club.getExpectedAmnt().isEmpty())
        {
            if(club.getExpectedAmnt().equals("0"))
            {
                holder.txt_sales_value.setText("0");
            }
            else
            {
                // Amounts get the same handling plus a rupee prefix: "1500" shows as "₹ 1500.00",
                // while "0" shows as plain "0" with no symbol.
                double doubleq = Double.parseDouble(club.getExpectedAmnt()); String formattedString = String.format("%.2f", doubleq); holder.txt_sales_value.setText("₹ "+formattedString);

            }

        }

        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, OrderDetailsASEActivity.class);
                // club is captured as final at bind time, so a tap sends the model this holder was
                // last bound with.
                intent.putExtra("model",club);

                context.startActivity(intent);


            }
        });

        try
        {
            holder.txtName.setText(AppConstant.ChangeToformat(club.getSalesDate()));
        }catch (Exception e){}

        holder.txtLocation.setText(club.getStatus());


        // Orders carry dealer details, so the dealer block is shown here.
        holder.relative_dealer.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are not reused across rows.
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
                    List<DealerOrderlistModel> resultList;

                    // An empty query restores the full source list instead of filtering it.
                    if (charString.isEmpty()) {

                        resultList = clubListFiltered;
                    } else {

                        List<DealerOrderlistModel> filteredList = new ArrayList<>();

                        for (DealerOrderlistModel row : clubListFiltered) {


                           // Matches a case-insensitive substring of the retailer only, and rows
                           // without a retailer never match a non-empty query. For example, "mart"
                           // keeps a row whose retailer is "City Mart".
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

                    // Runs on the UI thread. Swapping clubList and notifying together keeps
                    // getItemCount and binding in step with the new result.
                    clubList = (ArrayList<DealerOrderlistModel>) filterResults.values;

                    notifyDataSetChanged();
                }
            };
        }
}
