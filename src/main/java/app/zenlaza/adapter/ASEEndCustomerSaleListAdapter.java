/*
 * Lists end-customer sales in a RecyclerView, one row per model in the list handed to the
 * constructor. Each bind fills the row with the formatted sales date, the status reason and the
 * retailer, showing "-" when the retailer is blank. It also hides the dealer block. Tapping a row
 * opens EndCustomerSaleDetails with that sale's id under the "endCustomerSaleID" extra. The
 * caller's list object is kept as is, so later changes to it appear only once the adapter is
 * notified.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.ase.EndCustomerSaleDetails;
import app.zenlaza.models.EndCustomerSaleModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class ASEEndCustomerSaleListAdapter extends RecyclerView.Adapter<ASEEndCustomerSaleListAdapter.ClubViewHolder> {
    private Context context;
    /**
     * Backs both getItemCount and onBindViewHolder; the constructor replaces this empty list with
     * the caller's list.
     */
    List<EndCustomerSaleModel> clubList = new ArrayList<>();
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName,txtLocation,txt_retailer,txt_dealer;
        LinearLayout linear_main;
        RelativeLayout relative_dealer;


        public ClubViewHolder(View view) {

            super(view);
            txtName = (TextView) view.findViewById(R.id.txt_sales_id);
            txtLocation = (TextView) view.findViewById(R.id.txt_status);
            linear_main = (LinearLayout) view.findViewById(R.id.linear_main);
            txt_dealer = (TextView) view.findViewById(R.id.txt_dealer);

            txt_retailer = (TextView) view.findViewById(R.id.txt_retailer);
            relative_dealer = (RelativeLayout) view.findViewById(R.id.relative_dealer);

        }
    }

    public ASEEndCustomerSaleListAdapter(Context context, List<EndCustomerSaleModel> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    @Override

    public ClubViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_delaer, parent, false);

        return new ClubViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ClubViewHolder holder, final int position)
    {
        final EndCustomerSaleModel club = clubList.get(position);
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, EndCustomerSaleDetails.class);
                intent.putExtra("endCustomerSaleID",clubList.get(position).getEndCustomersalesId());
                context.startActivity(intent);

            }
        });

        try
        {
            // ChangeToformat may throw on an unexpected date. The exception is swallowed so the
            // status and retailer below still bind, and the date view keeps its earlier text.
            holder.txtName.setText(AppConstant.ChangeToformat(club.getSalesDate()));
        }catch (Exception e){}

        holder.txtLocation.setText(club.getStatusReason());

        // Null and empty retailers both show "-", so the column is never blank.
        if(club.getRetailer()!=null&&!club.getRetailer().isEmpty())
        {
            holder.txt_retailer.setText(club.getRetailer());
        }
        else {
            holder.txt_retailer.setText("-");
        }



        // This list has no dealer column, so the dealer block of the shared item layout is hidden
        // on every bind.
        holder.relative_dealer.setVisibility(View.GONE);

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView therefore never
        // hands a holder from one position to another, and onCreateViewHolder runs once per row.
        return position;
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }



}
