/*
 * Lists campaigns with their retailer, approval status, start date, sold quantity, sales amount
 * and incentive. It also shows the number of days between each campaign's end and start dates.
 * Tapping a row hands the model to CamPaignASEActivity through its static club field and starts
 * that screen.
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
import app.zenlaza.ase.CamPaignASEActivity;
import app.zenlaza.models.RetailerCampignlistModel;
import app.zenlaza.utill.AppConstant;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CampaignListASEAdapter extends RecyclerView.Adapter<CampaignListASEAdapter.ClubViewHolder> {
    /**
     * Replaced by the caller's own list in the constructor.
     */
    List<RetailerCampignlistModel> clubList = new ArrayList<>();
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;
    DecimalFormat precision = new DecimalFormat("##.00");

    public CampaignListASEAdapter(Context context, List<RetailerCampignlistModel> clubList) {
        this.context = context;
        this.clubList = clubList;
    }


    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaing, parent, false);
        return new ClubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {
        final RetailerCampignlistModel club = clubList.get(position);
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model goes into the static field before the activity starts, since the
                // intent carries no extras; a later tap overwrites it.
                CamPaignASEActivity.club = club;
                Intent intent = new Intent(context, CamPaignASEActivity.class);
                context.startActivity(intent);

            }
        });
        holder.txt_campaign.setText(club.getRetailer());
        holder.txt_approval.setText(club.getApprovalstatus());
        // AppConstant.ChangeToformat reformats the raw campaign date for display.
        holder.txt_date.setText(AppConstant.ChangeToformat(club.getCampaigndate()));
        // %.2f rounds to two decimals, e.g. 12.5 shows as "12.50"; String.format uses the default
        // locale, so the decimal mark follows it.
        holder.txt_qty_sold.setText(String.format("%.2f",Double.valueOf(club.getTotalQuantitySold())));
        holder.txt_total_incentive.setText("\u20B9"+" "+String.format("%.2f",Double.valueOf(club.getTotalSalesIncentive())));
        holder.txt_sales_amount.setText("\u20B9"+" "+String.format("%.2f",Double.valueOf(club.getTotalSalesAmount())));

        try {
            // Passes the end date first, then the start date; on a ParseException the days text
            // keeps whatever it held before.
            holder.txt_no_days.setText(AppConstant.getDaysDiffernece(club.getCampaignTodate(),club.getCampaigndate())+" Days");
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {

        return clubList.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for that same position.
        return position;
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_main;
        public TextView txt_campaign, txt_approval, txt_date, txt_qty_sold,
                txt_sales_amount, txt_total_incentive,txt_no_days;

        public ClubViewHolder(View view) {
            super(view);
            txt_campaign = (TextView) view.findViewById(R.id.txt_campaign);
            txt_approval = (TextView) view.findViewById(R.id.txt_approval);
            txt_date = (TextView) view.findViewById(R.id.txt_date);
            txt_qty_sold = (TextView) view.findViewById(R.id.txt_qty_sold);
            txt_sales_amount = (TextView) view.findViewById(R.id.txt_sales_amount);
            txt_total_incentive = (TextView) view.findViewById(R.id.txt_total_incentive);
            txt_no_days = (TextView) view.findViewById(R.id.txt_no_days);

            linear_main = (LinearLayout) view.findViewById(R.id.linear_main);
        }
    }
}
