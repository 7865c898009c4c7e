/*
 * Lists dealer inventory rows showing the product name and its open, in-hand and sold quantities.
 * Each row is bound straight from the list passed to the constructor.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.DealerMyInventoryModel;

import java.util.ArrayList;
import java.util.List;

public class DealerMyInventoryListAdapter extends RecyclerView.Adapter<DealerMyInventoryListAdapter.ClubViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;

    List<DealerMyInventoryModel> clubList = new ArrayList<DealerMyInventoryModel>();

    public class ClubViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_product;
        public TextView txt_target;
        public TextView txt_open;
        public TextView txt_inhand;
        public TextView txt_sold;
        LinearLayout linear_main;

        public ClubViewHolder(View v) {
            super(v);
            txt_product = (TextView) v.findViewById(R.id.txt_product);
            txt_target = (TextView) v.findViewById(R.id.txt_target);
            txt_open = (TextView) v.findViewById(R.id.txt_open);
            txt_inhand = (TextView) v.findViewById(R.id.txt_inhand);
            txt_sold = (TextView) v.findViewById(R.id.txt_sold);
            linear_main = (LinearLayout) v.findViewById(R.id.linear_main);
        }
    }

    public DealerMyInventoryListAdapter(Context context, List<DealerMyInventoryModel> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_inventory_dealer, parent, false);
        return new ClubViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, final int position) {
        // Each quantity below follows one rule. A non-empty string is parsed and shown rounded to
        // a whole number, so "12.6" becomes "13". A null or empty string shows "-". Non-numeric
        // text throws NumberFormatException.
        final DealerMyInventoryModel club = clubList.get(position);
        holder.txt_product.setText(club.getProduct());
        if (club.getOpen()!=null && !club.getOpen().isEmpty()) {
            holder.txt_open.setText(String.format("%.0f",Double.parseDouble(club.getOpen())));
        }
        else
        {
            holder.txt_open.setText("-");
        }
        if (club.getInHand()!=null && !club.getInHand().isEmpty()) {
            holder.txt_inhand.setText(String.format("%.0f",Double.parseDouble(club.getInHand())));
        }
        else
        {
            holder.txt_inhand.setText("-");

        }
        if (club.getSold()!=null && !club.getSold().isEmpty()) {
            holder.txt_sold.setText(String.format("%.0f",Double.parseDouble(club.getSold())));
        }
        else
        {
            holder.txt_sold.setText("-");

        }
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are recycled only for the same
        // position.
        return position;
    }


}
