/*
 * Lists a dealer's orders with the order id, status reason and shipping date. Tapping a row opens
 * SingleOrderDetailsActivity for that order. Rows bind directly from the constructor's list.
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
import app.zenlaza.dealer.SingleOrderDetailsActivity;
import app.zenlaza.models.DealerMyOrderlistModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class DealerMyOrderListAdapter extends RecyclerView.Adapter<DealerMyOrderListAdapter.ClubViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;

    List<DealerMyOrderlistModel> clubList = new ArrayList<DealerMyOrderlistModel>();

    public class ClubViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_description;
        public TextView status;
        public TextView txt_date;
        LinearLayout linear_main;

        public ClubViewHolder(View v) {
            super(v);
            txt_description = (TextView) v.findViewById(R.id.txt_description);
            status = (TextView) v.findViewById(R.id.status);
            txt_date = (TextView) v.findViewById(R.id.txt_date);
            linear_main = (LinearLayout) v.findViewById(R.id.linear_main);
        }
    }

    public DealerMyOrderListAdapter(Context context, List<DealerMyOrderlistModel> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_dealer, parent, false);
        return new ClubViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, final int position) {
        final DealerMyOrderlistModel club = clubList.get(position);
        // The order id fills the description view.
        holder.txt_description.setText(club.getOrderID());
        holder.status.setText(club.getStatusReason());
        // The date goes through AppConstant.ChangeToformat only when present; null or empty shows
        // "-".
        if (club.getShippingdate()!=null && !club.getShippingdate().isEmpty()) {
            holder.txt_date.setText(AppConstant.ChangeToformat(club.getShippingdate()));
        }
        else
        {
            holder.txt_date.setText("-");
        }
        // The extra named "order_id" carries the DealerOrderGuid, not the order id shown in the
        // row.
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,SingleOrderDetailsActivity.class);
                intent.putExtra("order_id",club.getDealerOrderGuid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, so every row has its own type and holders are reused only
        // for that position.
        return position;
    }




}
