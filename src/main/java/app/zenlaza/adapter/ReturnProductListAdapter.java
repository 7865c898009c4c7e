/*
 * Lists products on a return, showing name with unit of measure and the returned quantity to two
 * decimal places. The constructor chosen decides how rows behave. The three-argument int
 * constructor sets mode, where 100 adds a read-only received-quantity field. The callback
 * constructor enables swipe-to-reveal a trash icon whose tap reports the row's position back to
 * the caller. The list is not changed here, so after a removal the caller has to update the list
 * and notify the adapter.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.DealerLineListModel;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReturnProductListAdapter extends RecyclerView.Adapter<ReturnProductListAdapter.ClubViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    List<DealerLineListModel> clubList = new ArrayList<>();
    private Context context;
    DeleteProductFromOrder deleteProductFromOrder;
    /**
     * Two decimal places are always printed and leading integer digits are optional: 3 formats as
     * "3.00", and 0.5 as ".50".
     */
    DecimalFormat precision = new DecimalFormat("##.00");
    /**
     * 0 unless the mode constructor is used; onBindViewHolder checks only for 100.
     */
    int mode = 0;

    public ReturnProductListAdapter(Context context, List<DealerLineListModel> clubList) {
        this.context = context;
        this.clubList = clubList;

    }

    public ReturnProductListAdapter(Context context, List<DealerLineListModel> clubList, int mode) {
        this.context = context;
        this.clubList = clubList;
        this.mode = mode;

    }


    public ReturnProductListAdapter(Context context, List<DealerLineListModel> clubList, DeleteProductFromOrder deleteProductFromOrder) {
        this.context = context;
        this.clubList = clubList;
        this.deleteProductFromOrder = deleteProductFromOrder;

    }

    /**
     * Set by the boolean constructor.
     */
    boolean flag = false;

    public ReturnProductListAdapter(Context context, List<DealerLineListModel> clubList, boolean flag) {
        this.context = context;
        this.flag = flag;
        this.clubList = clubList;

    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_old, parent, false);
        return new ClubViewHolder(view1);

    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, final int position) {
        final DealerLineListModel club = clubList.get(position);


        // The unit of measure is shown in brackets after the product name, for example "Cement
        // (Bag) ".
        holder.txt_product_name.setText(club.getProdProdCatName() + " (" + club.getUOM() + ") ");

        try {
            // Quantities arrive as strings; if parsing fails the stack trace is printed and the
            // quantity view keeps its earlier text.
            double temp = Double.parseDouble(clubList.get(position).getReturnQuantity());
            holder.txt_product_quntity.setText(precision.format(temp));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Hidden first on every bind, so only mode 100 rows show the received quantity.
        holder.edt_recived_qty.setVisibility(View.GONE);

        // mode 100 shows the received quantity read-only
        if (mode == 100) {
            // Disabled and not focusable in touch mode, so the value can be read but not edited.
            holder.edt_recived_qty.setVisibility(View.VISIBLE);
            holder.edt_recived_qty.setEnabled(false);
            holder.edt_recived_qty.setFocusableInTouchMode(false);

            try {
                // A missing or non-numeric received quantity is ignored silently, leaving the
                // field's earlier text.
                double temp1 = Double.parseDouble(clubList.get(position).getReceivedQuantity());
                holder.edt_recived_qty.setText(precision.format(temp1));
            } catch (Exception e) {

            }


        }

        // Swipe is allowed only when a delete callback was supplied; the other constructors leave
        // it null.
        if (deleteProductFromOrder != null) {
            holder.swipeLayout.setSwipeEnabled(true);
        } else {
            holder.swipeLayout.setSwipeEnabled(false);
        }


        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);


        // The holder keeps its listener, so re-binding the same holder does not stack a second
        // listener that would replay the animation twice.
        if (holder.swipeListener == null) {
            holder.swipeListener = new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {

                    // When a row opens, the trash icon inside it plays a short shake animation:
                    // 500 ms long, starting after 100 ms.
                    YoYo.with(Techniques.Tada)
                            .duration(500)
                            .delay(100)
                            .playOn(layout.findViewById(R.id.trash));
                }
            };
            holder.swipeLayout.addSwipeListener(holder.swipeListener);
        }

        holder.trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at this bind; the caller is responsible for
                // removing that entry from its list.
                deleteProductFromOrder.removeProductsFromOrder(position);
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
        // all rows use the same layout.
        return position;
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_product_name, txt_product_quntity;
        RelativeLayout linear_main;
        ImageView trash;
        SwipeLayout swipeLayout;
        EditText edt_recived_qty;
        SimpleSwipeListener swipeListener;

        public ClubViewHolder(View itemView) {
            super(itemView);
            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            txt_product_quntity = itemView.findViewById(R.id.txt_product_quntity);
            edt_recived_qty = itemView.findViewById(R.id.edt_recived_qty);
            linear_main = itemView.findViewById(R.id.linear_main);
            trash = itemView.findViewById(R.id.trash);
            // The cast is needed because swipeLayout is typed as SwipeLayout, and the listener and
            // swipe settings in onBindViewHolder rely on it.
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);

        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the adapter position of the row
     * whose trash icon was tapped.
     */
    public interface DeleteProductFromOrder {
        void removeProductsFromOrder(int position);
    }


}
