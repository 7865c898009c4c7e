/*
 * Lists the product lines of an order. Depending on the constructor, rows show plain, show the
 * received quantity read-only, take a received quantity from the user, or can be swiped to reveal
 * a delete button. Each constructor sets only one of mode, receiving or the delete callback, so
 * one adapter uses one of these behaviours. Entered received quantities are written straight into
 * the DealerLineListModel objects of the shared list, while deletions go to the
 * DeleteProductFromOrder callback with the row position.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.models.DealerLineListModel;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderProductListAdapter extends RecyclerView.Adapter<OrderProductListAdapter.ClubViewHolder> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    /**
     * Set only by the constructor that takes it; when null, swiping is turned off.
     */
    DeleteProductFromOrder deleteProductFromOrder;
    /**
     * Compared only with 100, the value that turns on the read-only received quantity.
     */
    int mode = 0;
    /**
     * When true, the received field is editable and checked against the ordered quantity.
     */
    boolean receiving = false;

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for its own row.
        return position;
    }

    List<DealerLineListModel> clubList = new ArrayList<>();
    private Context context;

    public OrderProductListAdapter(Context context, List<DealerLineListModel> clubList) {
        this.context = context;
        this.clubList = clubList;
    }

    public OrderProductListAdapter(Context context, List<DealerLineListModel> clubList, int mode) {
        this.context = context;
        this.clubList = clubList;
        this.mode = mode;
    }

    public OrderProductListAdapter(Context context, List<DealerLineListModel> clubList, DeleteProductFromOrder deleteProductFromOrder) {
        this.context = context;
        this.clubList = clubList;
        this.deleteProductFromOrder = deleteProductFromOrder;
    }

    public OrderProductListAdapter(Context context, List<DealerLineListModel> clubList, boolean receiving) {
        this.context = context;
        this.receiving = receiving;
        this.clubList = clubList;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_old, parent, false);
        return new ClubViewHolder(view);


    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, final int position) {
        final DealerLineListModel club = clubList.get(position);


        // Shows the product name with its unit, e.g. "Cable (MTR) ".
        holder.txt_product_name.setText(club.getProdProdCatName() + " (" + club.getUOM() + ") ");


        try {
            // Quantities arrive as text; "%.0f" drops the decimals and rounds half up, so "10.00"
            // shows as "10" and "2.5" as "3". Text that fails to parse leaves the view unchanged.
            double myDoub = Double.parseDouble(club.getQuantity());
            holder.txt_product_quntity.setText(String.format("%.0f", myDoub));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The watcher from an earlier bind is detached first, so the setText calls below are not
        // taken as user input and only one watcher stays on the field.
        if (holder.recivedQtyWatcher != null) {
            holder.edt_recived_qty.removeTextChangedListener(holder.recivedQtyWatcher);
        }
        // Hidden by default; mode 100 or receiving makes it visible again.
        holder.edt_recived_qty.setVisibility(View.GONE);

        // read-only display of the received quantity
        if (mode == 100) {
            holder.edt_recived_qty.setVisibility(View.VISIBLE);
            // Disabled and not focusable by touch, so the value cannot be edited in this mode.
            holder.edt_recived_qty.setEnabled(false);
            holder.edt_recived_qty.setFocusableInTouchMode(false);
            try {


                double myDoub = Double.parseDouble(clubList.get(position).getReceivedQuantity());
                holder.edt_recived_qty.setText(String.format("%.0f", myDoub));
            } catch (Exception e) {

            }
        }
        // Prefills the editable field with any received quantity already stored, in the same
        // whole-number format.
        if (receiving) {
            holder.edt_recived_qty.setVisibility(View.VISIBLE);
            try {


                double myDoub = Double.parseDouble(clubList.get(position).getReceivedQuantity());
                holder.edt_recived_qty.setText(String.format("%.0f", myDoub));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The new watcher is attached only after the prefill. It stores edits on the model only
        // when receiving is true.
        holder.recivedQtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Outside receiving mode the text is neither parsed nor stored.
                    if (receiving) {


                        // A value above the ordered quantity clears the field; for example,
                        // ordered "10" and typed "12". Clearing fires this method again with "",
                        // which fails to parse, so the catch below empties the model's received
                        // value too, as it does for any non-numeric input.
                        if (Double.parseDouble(s.toString()) > Double.parseDouble(club.getQuantity())) {
                            holder.edt_recived_qty.setText("");
                            Toast.makeText(context, "Received Qty can not more than Order Qty", Toast.LENGTH_SHORT).show();
                        } else {
                            // Stores the raw text, not the formatted number, so "5" and "5.0" are
                            // kept as typed.
                            clubList.get(position).setReceivedQuantity(s.toString());
                        }
                    }
                } catch (Exception e) {
                    clubList.get(position).setReceivedQuantity("");
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.edt_recived_qty.addTextChangedListener(holder.recivedQtyWatcher);

        // Swiping is allowed only when a delete callback was given.
        if (deleteProductFromOrder != null) {
            holder.swipeLayout.setSwipeEnabled(true);
        } else {
            holder.swipeLayout.setSwipeEnabled(false);
        }


        // LayDown keeps the trash view fixed beneath the row while the row slides away to uncover
        // it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // The listener is stored on the holder and added only once, so rebinding the holder does
        // not stack animations.
        if (holder.swipeListener == null) {
            holder.swipeListener = new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {

                    // Plays the Tada animation on the trash icon for 500 ms, starting 100 ms after
                    // the row opens.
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
            public void onClick(View v) {
                // Passes the position captured at bind time; the callback decides how the line is
                // removed.
                deleteProductFromOrder.removeProductsFromOrder(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return clubList.size();
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_product_name, txt_product_quntity;
        RelativeLayout linear_main;
        EditText edt_recived_qty;
        ImageView trash;
        SwipeLayout swipeLayout;
        /**
         * Kept on the holder so the next bind can remove it before adding a new one.
         */
        TextWatcher recivedQtyWatcher;
        SimpleSwipeListener swipeListener;

        public ClubViewHolder(View view) {
            super(view);

            txt_product_name = (TextView) view.findViewById(R.id.txt_product_name);
            txt_product_quntity = (TextView) view.findViewById(R.id.txt_product_quntity);
            edt_recived_qty = (EditText) view.findViewById(R.id.edt_recived_qty);
            linear_main = (RelativeLayout) view.findViewById(R.id.linear_main);
            trash = (ImageView) view.findViewById(R.id.trash);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);

        }
    }

    public interface DeleteProductFromOrder {
        /**
         * Receives the position of the row whose trash button was tapped.
         */
        void removeProductsFromOrder(int position);
    }
}
