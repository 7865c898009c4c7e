/*
 * Shows the products of an end-customer sale as read-only rows. Each row has a name with its unit
 * of measure and a whole-number quantity. The name comes from the most specific product or
 * category id present. It reuses the item_product layout and hides its received-quantity field.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.EndCustomerSaleProduct;

import java.util.ArrayList;
import java.util.List;

public class EndCustomerSaleProductListAdapter extends RecyclerView.Adapter<EndCustomerSaleProductListAdapter.ClubViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;

    List<EndCustomerSaleProduct> clubList = new ArrayList<EndCustomerSaleProduct>();

    public class ClubViewHolder extends RecyclerView.ViewHolder {

        /**
         * The quantity view is cast to TextView; this works for an EditText, since EditText is a
         * TextView subclass.
         */
        public TextView txt_product_name,txt_product_quntity;
        EditText edt_recived_qty;
        RelativeLayout linear_main;

        public ClubViewHolder(View v) {
            super(v);
            txt_product_name = (TextView) v.findViewById(R.id.txt_product_name);
            txt_product_quntity = (TextView) v.findViewById(R.id.txt_product_quntity);
            edt_recived_qty = (EditText) v.findViewById(R.id.edt_recived_qty);
            linear_main = (RelativeLayout) v.findViewById(R.id.linear_main);

        }
    }

    public EndCustomerSaleProductListAdapter(Context context, List<EndCustomerSaleProduct> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ClubViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ClubViewHolder holder, final int position) {
        final EndCustomerSaleProduct club = clubList.get(position);
        // The most specific category present determines the displayed name
        if (clubList.get(position).getProductId()!=null && !clubList.get(position).getProductId().isEmpty()) {

            holder.txt_product_name.setText(club.getProduct() + " (" + club.getUOM() + ")");
            // Quantity is rounded to a whole number, so "4.5" shows "5". A null quantity throws
            // NullPointerException, and non-numeric text throws NumberFormatException.
            holder.txt_product_quntity.setText(String.format("%.0f", Double.parseDouble(club.getQuantity())));
        }


        if (clubList.get(position).getProductCetagory1Id()!=null && !clubList.get(position).getProductCetagory1Id().isEmpty()) {

            holder.txt_product_name.setText(club.getProductCetagory1() + " (" + club.getUOM() + ")");
            holder.txt_product_quntity.setText(String.format("%.0f", Double.parseDouble(club.getQuantity())));
        }

        if (clubList.get(position).getProductCetagory2Id()!=null && !clubList.get(position).getProductCetagory2Id().isEmpty()) {

            holder.txt_product_name.setText(club.getProductCetagory2() + " (" + club.getUOM() + ")");
            holder.txt_product_quntity.setText(String.format("%.0f", Double.parseDouble(club.getQuantity())));
        }

        if (clubList.get(position).getProductCetagory3Id()!=null && !clubList.get(position).getProductCetagory3Id().isEmpty()) {

            holder.txt_product_name.setText(club.getProductCetagory3() + " (" + club.getUOM() + ")");
            holder.txt_product_quntity.setText(String.format("%.0f", Double.parseDouble(club.getQuantity())));
        }
        // Stops the quantity field from taking focus on touch, so it cannot be edited in this
        // list.
        holder.txt_product_quntity.setFocusableInTouchMode(false);
        // The received-quantity input from the shared layout is not used here, so it is hidden.
        holder.edt_recived_qty.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, so holders are reused only for the same position.
        return position;
    }


}
