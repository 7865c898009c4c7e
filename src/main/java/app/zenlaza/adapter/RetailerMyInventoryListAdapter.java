/*
 * Shows a stock table with one row per product: the product name and its open, in-hand and sold
 * quantities, on alternating white and light gray backgrounds. Each quantity arrives as text and
 * is shown as a whole number, and the target column is hidden on every row.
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

public class RetailerMyInventoryListAdapter extends RecyclerView.Adapter<RetailerMyInventoryListAdapter.ClubViewHolder> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same row and
        // keeps that row's background.
        return position;
    }

    List<DealerMyInventoryModel> clubList = new ArrayList<>();
    private Context context;

    public RetailerMyInventoryListAdapter(Context context, List<DealerMyInventoryModel> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_inventory_dealer, parent, false);
        return new ClubViewHolder(view);


    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, final int position) {
        final DealerMyInventoryModel inventoryModel = clubList.get(position);

        // alternate row background colours
        if (position % 2 == 0) {
            // Even positions are white and odd ones light gray: position 0 white, 1 gray, 2 white.
            holder.linear_main.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.linear_main.setBackgroundColor(context.getResources().getColor(R.color.lightgray));

        }

        holder.txt_product.setText(inventoryModel.getProduct());
        // The target view exists in the layout but is hidden on every row.
        holder.txt_target.setVisibility(View.GONE);

        // Each quantity is parsed and printed with "%.0f", so "12.75" shows as "13". A value that
        // fails to parse leaves its view unchanged, and because each field has its own try, one
        // bad value does not stop the others from being set.
        try {
            holder.txt_open.setText(String.format("%.0f", Double.parseDouble(inventoryModel.getOpen())));

        } catch (Exception e) {

        }
        try {

            holder.txt_inhand.setText(String.format("%.0f", Double.parseDouble(inventoryModel.getInHand())));

        } catch (Exception e) {

        }
        try {
            holder.txt_sold.setText(String.format("%.0f", Double.parseDouble(inventoryModel.getSold())));

        } catch (Exception e) {

        }


    }


    @Override
    public int getItemCount() {
        return clubList.size();
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_product;
        public TextView txt_target;
        public TextView txt_open;
        public TextView txt_inhand;
        public TextView txt_sold;
        /**
         * Row container whose background carries the alternating colour.
         */
        LinearLayout linear_main;

        public ClubViewHolder(View view) {
            super(view);

            txt_product = (TextView) view.findViewById(R.id.txt_product);
            txt_target = (TextView) view.findViewById(R.id.txt_target);
            txt_open = (TextView) view.findViewById(R.id.txt_open);

            txt_inhand = (TextView) view.findViewById(R.id.txt_inhand);
            txt_sold = (TextView) view.findViewById(R.id.txt_sold);
            linear_main = (LinearLayout) view.findViewById(R.id.linear_main);

        }
    }
}
