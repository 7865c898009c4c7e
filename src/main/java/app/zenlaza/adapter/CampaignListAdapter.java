/*
 * Lists campaigns with retailer, approval status and date, reusing the item_campaing layout but
 * hiding its incentive, amount and sold sections. Tapping a row stores the model in the static
 * club field of CamPaignActivity and starts that screen.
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
import app.zenlaza.models.RetailerCampignlistModel;
import app.zenlaza.retailer.CamPaignActivity;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class CampaignListAdapter extends RecyclerView.Adapter<CampaignListAdapter.ClubViewHolder> {
    List<RetailerCampignlistModel> clubList = new ArrayList<>();
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;

    public CampaignListAdapter(Context context, List<RetailerCampignlistModel> clubList) {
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
                // Set before startActivity because the intent carries no extras; the field holds
                // only the last tapped campaign.
                CamPaignActivity.club = club;
                Intent intent = new Intent(context, CamPaignActivity.class);
                context.startActivity(intent);

            }
        });
        holder.txt_campaign.setText(club.getRetailer());
        holder.txt_approval.setText(club.getApprovalstatus());
        // The raw campaign date is reformatted by AppConstant.ChangeToformat before display.
        holder.txt_date.setText(AppConstant.ChangeToformat(club.getCampaigndate()));
        // These sections of the shared layout are filled by CampaignListASEAdapter; here they are
        // hidden on every row.
        holder.relative_incentive.setVisibility(View.GONE);
        holder.relative_amount.setVisibility(View.GONE);
        holder.relative_sold.setVisibility(View.GONE);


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
        /**
         * Looked up only so that onBindViewHolder can hide them.
         */
        RelativeLayout relative_amount, relative_sold, relative_incentive;
        public TextView txt_campaign, txt_approval, txt_date;

        public ClubViewHolder(View view) {
            super(view);
            txt_campaign = (TextView) view.findViewById(R.id.txt_campaign);
            txt_approval = (TextView) view.findViewById(R.id.txt_approval);
            txt_date = (TextView) view.findViewById(R.id.txt_date);
            linear_main = (LinearLayout) view.findViewById(R.id.linear_main);
            relative_amount = (RelativeLayout) view.findViewById(R.id.relative_amount);
            relative_sold = (RelativeLayout) view.findViewById(R.id.relative_sold);
            relative_incentive = (RelativeLayout) view.findViewById(R.id.relative_incentive);
        }
    }
}
