/*
 * Shows a swipeable product list in which each row has an editable quantity, a hidden
 * received-quantity field, a trash icon revealed by swiping, and a tap action that opens
 * NewAddProductAseActivity. Quantity edits go straight to AddQty.addQty with the row's current
 * adapter position. Received-quantity edits go to AddQty.receivedQty only after a one-second
 * pause, from a Timer thread. A trash tap only reports the position through RemoveProduct. The
 * backing list, shared with the caller, changes only through removeItem.
 */
package app.zenlaza.adapter;

import android.content.Context;
import android.content.Intent;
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

import app.zenlaza.R;
import app.zenlaza.ase.NewAddProductAseActivity;
import app.zenlaza.models.ProductsModel;
import app.zenlaza.utill.ProductSharedPreference;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CreateRetailerProductListAdapter extends RecyclerSwipeAdapter<CreateRetailerProductListAdapter.ClubViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    private Context context;
    ProductSharedPreference productSharedPreference;
    /**
     * Replaced by the constructor argument, so the adapter and its caller hold the same list
     * object and see each other's changes.
     */
    List<ProductsModel> clubList = new ArrayList<ProductsModel>();
    RemoveProduct removeProduct;
    AddQty addQty;


    public class ClubViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_product_name;
        EditText txt_product_quntity,edt_recived_qty;
        RelativeLayout linear_main;
        ImageView trash;
        SwipeLayout swipeLayout;
        /**
         * Kept on the holder so a later bind can detach the previous watcher. Without this, a
         * recycled row would pile up watchers and report edits for several items.
         */
        TextWatcher qtyWatcher, receivedWatcher;
        SimpleSwipeListener swipeListener;

        public ClubViewHolder(View v) {
            super(v);
            txt_product_name = (TextView) v.findViewById(R.id.txt_product_name);
            txt_product_quntity = (EditText) v.findViewById(R.id.txt_product_quntity);
            edt_recived_qty = (EditText) v.findViewById(R.id.edt_recived_qty);
            linear_main = (RelativeLayout) v.findViewById(R.id.relative_main);
            trash = (ImageView) v.findViewById(R.id.trash);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);

        }
    }

    /**
     * No callback is assigned here, so addQty and removeProduct stay null, and the null checks in
     * onBindViewHolder make quantity edits and trash taps do nothing.
     */
    public CreateRetailerProductListAdapter(Context context, List<ProductsModel> clubList) {
        this.context = context;
        this.clubList = clubList;
        this.removeProduct = removeProduct;

    }
    public CreateRetailerProductListAdapter(Context context, List<ProductsModel> clubList, RemoveProduct removeProduct, AddQty addQty) {
        this.context = context;
        this.clubList = clubList;
        this.addQty = addQty;
        this.removeProduct = removeProduct;

    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ClubViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ClubViewHolder holder, final int position) {
        final ProductsModel club = clubList.get(position);
        holder.txt_product_name.setText(club.getName()+" ("+club.getUOM()+") ");
        // The old watcher must come off before setText below; otherwise the programmatic text
        // would be reported back as a user edit, possibly under another item's position.
        if (holder.qtyWatcher != null) holder.txt_product_quntity.removeTextChangedListener(holder.qtyWatcher);
        // The quantity string is parsed and printed with no decimals, rounding half up: "3.0"
        // shows "3", "2.5" shows "3". A null qty throws NullPointerException; a non-numeric qty
        // throws NumberFormatException.
        holder.txt_product_quntity.setText(String.format("%.0f", Double.parseDouble(club.getQty())));
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The position is read at edit time rather than captured at bind, because rows can
                // shift after binding. NO_POSITION (-1) during a pending removal or layout is
                // skipped.
                int pos = holder.getAdapterPosition();
                // The raw text is passed on, so the callback can receive an empty string when the
                // field is cleared.
                if (addQty != null && pos != RecyclerView.NO_POSITION) addQty.addQty(pos,editable.toString());
            }
        };
        holder.txt_product_quntity.addTextChangedListener(holder.qtyWatcher);

        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // The swipe listener does not depend on the item, so it is added once per holder; adding
        // it on every bind would stack listeners and replay the animation.
        if (holder.swipeListener == null) {
            holder.swipeListener = new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    // When the row is swiped open, the trash icon shakes for 500 ms, starting
                    // after 100 ms.
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.trash));
                }
            };
            holder.swipeLayout.addSwipeListener(holder.swipeListener);
        }


        // Hidden on every bind; its watcher below is still attached and fires on any text change.
        holder.edt_recived_qty.setVisibility(View.GONE);
        if (holder.receivedWatcher != null) holder.edt_recived_qty.removeTextChangedListener(holder.receivedWatcher);
        holder.receivedWatcher = new TextWatcher() {

            // Each watcher owns one timer. Every keystroke cancels the pending report, so only the
            // last text within the pause is sent.
            private Timer timer=new Timer();
            private final long DELAY = 1000; // milliseconds
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Debounce: report the received quantity only after typing pauses
                timer.cancel();
                // A cancelled Timer cannot schedule again (it throws IllegalStateException), so
                // each keystroke needs a fresh one.
                timer = new Timer();
                // Captured at keystroke time, not when the timer fires, so a row moved during the
                // one-second wait reports its older position.
                final int pos = holder.getAdapterPosition();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer's background thread, not the UI thread.
                                // editable is read when the task fires: typing "1" then "12"
                                // within a second reports only "12", 1000 ms after the last key.
                                if (addQty != null && pos != RecyclerView.NO_POSITION) addQty.receivedQty(pos,editable.toString());
                            }
                        },
                        DELAY
                );
            }
        };
        holder.edt_recived_qty.addTextChangedListener(holder.receivedWatcher);



        holder.trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                // Only reports the position; the list and the view change only if the receiver
                // calls removeItem.
                if (removeProduct != null && pos != RecyclerView.NO_POSITION) removeProduct.productDelete(pos);
            }
        });

        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the same screen with no extras.
                Intent intent=new Intent(context, NewAddProductAseActivity.class);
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
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores the type.
        return position;
    }

    public interface RemoveProduct{
        void productDelete(int pos);
    }

    /**
     * addQty fires on each change on the UI thread; receivedQty fires debounced on a timer thread.
     */
    public interface AddQty
    {
        void addQty(int pos, String qty);
        void receivedQty(int pos, String qty);
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The id of the SwipeLayout inside each row, which RecyclerSwipeAdapter uses to track open
        // and closed rows.
        return R.id.swipe;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ProductsModel> getData() {
        return clubList;
    }

    /**
     * The item is removed before notifyItemRemoved so the count matches the animation. A position
     * outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        clubList.remove(position);
        notifyItemRemoved(position);
    }
}
