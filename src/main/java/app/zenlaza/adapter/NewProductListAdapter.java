/*
 * Lists products with a quantity field on each row and reports every edit back to the caller
 * instead of writing it to the model. Each row shows the product name with its unit, and its field
 * is prefilled from the model. Each change to the ordered quantity is passed, with the row's
 * position, to AddQty.addQty. A second, hidden received-quantity field is wired the same way to
 * AddQty.receivedQty.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.ProductsModel;

import java.util.ArrayList;
import java.util.List;

public class NewProductListAdapter extends RecyclerView.Adapter<NewProductListAdapter.ViewHolder> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;
    AddQty addQty;

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is reused only for the same row.
        return position;
    }

    List<ProductsModel> clubList = new ArrayList<>();
    private Context context;

    /**
     * addQty is called without a null check on every edit, so it must not be null.
     */
    public NewProductListAdapter(Context context, List<ProductsModel> clubList, AddQty addQty) {
        this.context = context;
        this.clubList = clubList;
        this.addQty = addQty;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_new, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProductsModel club = clubList.get(position);


        // For example, name "Soap" and unit "BOX" show as "Soap( BOX )".
        holder.txt_name.setText(club.getName() + "( " + club.getUOM() + " )");


        // The watcher is added after this setText, so prefilling from the model is not reported by
        // the watcher this bind attaches.
        holder.edt_qty.setText(club.getQty());

        holder.edt_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each change with the whole current text, including an empty string once
                // everything is deleted; the caller receives the raw text to parse and store.
                addQty.addQty(position, s.toString());
            }
        });

        // The received field is hidden, but any text set into it still reaches AddQty.receivedQty
        // through the watcher below.
        holder.edt_recived_qty.setVisibility(View.GONE);
        holder.edt_recived_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addQty.receivedQty(position, s.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return clubList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_name;
        LinearLayout linear_main;
        EditText edt_qty, edt_recived_qty;

        public ViewHolder(View view) {
            super(view);

            txt_name = (TextView) view.findViewById(R.id.txt_name);
            edt_qty = (EditText) view.findViewById(R.id.edt_qty);
            edt_recived_qty = (EditText) view.findViewById(R.id.edt_recived_qty);

        }
    }

    /**
     * Both methods receive the row position and the raw text of the field that changed.
     */
    public interface AddQty {
        void addQty(int adapterPosition, String qty);

        void receivedQty(int position, String s);
    }
}
