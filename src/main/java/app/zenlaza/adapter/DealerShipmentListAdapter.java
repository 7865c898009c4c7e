/*
 * Lists dealer shipments, showing each invoice's formatted date and id. Tapping a row opens
 * ShipmentInformationActivity for that invoice.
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
import app.zenlaza.dealer.ShipmentInformationActivity;
import app.zenlaza.models.DealerShipmentModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class DealerShipmentListAdapter extends RecyclerView.Adapter<DealerShipmentListAdapter.ClubViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;

    List<DealerShipmentModel> clubList = new ArrayList<DealerShipmentModel>();

    public class ClubViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_product;
        public TextView txt_retailer;
        public TextView txt_qty;
        public TextView txt_status;
        LinearLayout linear_main;

        public ClubViewHolder(View v) {
            super(v);
            txt_product = (TextView) v.findViewById(R.id.txt_product);
            txt_retailer = (TextView) v.findViewById(R.id.txt_retailer);
            txt_qty = (TextView) v.findViewById(R.id.txt_qty);
            txt_status = (TextView) v.findViewById(R.id.txt_status);
            linear_main = (LinearLayout) v.findViewById(R.id.linear_main);
        }
    }

    public DealerShipmentListAdapter(Context context, List<DealerShipmentModel> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dealer_shipment, parent, false);
        return new ClubViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, final int position) {
        final DealerShipmentModel club = clubList.get(position);
        // The invoice id travels under the extra name "id".
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ShipmentInformationActivity.class);
                intent.putExtra("id",club.getInvoiceId());
                context.startActivity(intent);
            }
        });
        // The view named txt_product shows the formatted invoice date, and txt_retailer shows the
        // invoice id.
        holder.txt_product.setText(AppConstant.ChangeToformat(club.getInvoiceDate()));
        holder.txt_retailer.setText(club.getInvoiceId());
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type.
        return position;
    }




}
