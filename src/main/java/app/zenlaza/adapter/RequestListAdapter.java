/*
 * Lists requests with their id, creation date and type, and opens a detail screen for the one
 * tapped. A missing or empty id or type shows as "-", and the date is formatted by
 * AppConstant.ChangeToformat. The tapped RequestListModel is passed whole to
 * ASERequestDetailActivity as the "model" extra.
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
import app.zenlaza.ase.ASERequestDetailActivity;
import app.zenlaza.models.RequestListModel;
import app.zenlaza.utill.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class RequestListAdapter extends RecyclerView.Adapter<RequestListAdapter.ClubViewHolder> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same row.
        return position;
    }

    List<RequestListModel> clubList = new ArrayList<>();
    private Context context;

    public RequestListAdapter(Context context, List<RequestListModel> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request, parent, false);
        return new ClubViewHolder(view);


    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, final int position) {
        final RequestListModel club = clubList.get(position);

        // Null and empty ids both fall back to "-".
        if (club.getRequestId() != null && !club.getRequestId().isEmpty()) {
            holder.txtName.setText(club.getRequestId());
        } else {
            holder.txtName.setText("-");
        }
        // If formatting the date throws, the date view keeps whatever text it already had.
        try {
            holder.txt_date.setText(AppConstant.ChangeToformat(club.getCreatedDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (club.getRequestType() != null && !club.getRequestType().isEmpty()) {
            // The request type is shown in the row's status view, the one with id txt_status.
            holder.txtLocation.setText(club.getRequestType());
        } else {
            holder.txtLocation.setText("-");
        }
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ASERequestDetailActivity.class);
                // putExtra with an object requires RequestListModel to be Serializable or
                // Parcelable.
                intent.putExtra("model",club);
                // Started from the context given to the constructor.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public TextView txt_date;
        public TextView txtLocation;
        LinearLayout linear_main;

        public ClubViewHolder(View view) {
            super(view);

            // The id goes into the view with id txt_sales_id and the type into txt_status,
            // whatever the field names suggest.
            txtName = (TextView) view.findViewById(R.id.txt_sales_id);
            txtLocation = (TextView) view.findViewById(R.id.txt_status);
            linear_main = (LinearLayout) view.findViewById(R.id.linear_main);
            txt_date = (TextView) view.findViewById(R.id.txt_date);
        }
    }
}
