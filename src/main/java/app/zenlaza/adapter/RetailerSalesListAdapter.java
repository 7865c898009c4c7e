/*
 * Lists a retailer's end-customer sales, one row per sale, showing the formatted sales date and
 * the status reason. Tapping a row opens the sale details screen and passes only the sale's id
 * under "endCustomerSaleId". There is no filtering; the rows follow the list handed to the
 * constructor, in its order.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.RetailerEndCustomerSale;
import app.zenlaza.retailer.EndCustomerSaleDetailsInRetailer;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class RetailerSalesListAdapter extends RecyclerView.Adapter<RetailerSalesListAdapter.ClubViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;

    /**
     * Held by reference, so changes the caller makes to its list show up here once the caller
     * notifies the adapter.
     */
    List<RetailerEndCustomerSale> clubList = new ArrayList<>();
    private Context context;

    public RetailerSalesListAdapter(Context context, List<RetailerEndCustomerSale> clubList) {
        this.context = context;
        this.clubList = clubList;

    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retaile_sales, parent, false);
        return new ClubViewHolder(view1);

    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {
        // Final so the click listener can read this row's sale id when tapped.
        final RetailerEndCustomerSale club = clubList.get(position);

        // Any exception from the date conversion is swallowed, so a bad date never stops the row
        // from binding; the date view then keeps whatever text it already had.
        try {
            holder.txtName.setText(AppConstant.ChangeToformat(club.getSalesDate()));
        } catch (Exception e) {
        }
        holder.txtLocation.setText(club.getStatusReason());


        // Only the id is passed, so the details screen gets the sale by id rather than through a
        // serialized model.
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EndCustomerSaleDetailsInRetailer.class);
                intent.putExtra("endCustomerSaleId", club.getEndCustomersalesId());
                context.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        return clubList.size();
    }


    // Access method to get the current view item type
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position;
        // all rows still inflate the same layout.
        return position;
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtLocation;
        LinearLayout linear_main;

        public ClubViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_sales_id);
            txtLocation = itemView.findViewById(R.id.txt_status);
            linear_main = itemView.findViewById(R.id.linear_main);
        }
    }
}
