/*
 * Shows a multiplication table in which each row is a list of three integers: two factors and a
 * flag saying whether the product is revealed. Binding writes both factors, computes the product
 * on the fly, and shows either the product or a toggle image covering it. Tapping either view
 * rewrites the flag in the shared row list and asks the adapter to rebind that row, so the list
 * itself holds the reveal state across scrolling.
 */
package com.altezo.mathexercisesgame.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altezo.mathexercisesgame.R;

import java.util.ArrayList;
import java.util.List;

public class MultiplicationTableAdapter extends RecyclerView.Adapter<MultiplicationTableAdapter.MultiplicationViewHolder> {
    /**
     * Colour applied only to the first factor's text; the constructor always overwrites this
     * initial value.
     */
    int textColor = -1;
    private List<ArrayList<Integer>> rows;

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    public class MultiplicationViewHolder extends RecyclerView.ViewHolder {
        public TextView number1;
        public TextView number2;
        public TextView result;
        public ImageView toggle;

        public MultiplicationViewHolder(View convertView) {
            super(convertView);
            this.number1 = (TextView) convertView.findViewById(R.id.txtMultiplicationTableLineNumber1);
            this.number2 = (TextView) convertView.findViewById(R.id.txtMultiplicationTableLineNumber2);
            this.result = (TextView) convertView.findViewById(R.id.txtMultiplicationTableLineNumberResult);
            this.toggle = (ImageView) convertView.findViewById(R.id.imageViewMultiplicationItemLineToggleResult);
        }
    }

    @Override
    public MultiplicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultiplicationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_multiplication_table_item_row, parent, false));
    }

    public MultiplicationTableAdapter(List<ArrayList<Integer>> rows, int theTextColor) {
        this.textColor = theTextColor;
        this.rows = rows;
    }

    @Override
    public void onBindViewHolder(MultiplicationViewHolder holder, final int position) {
        ArrayList<Integer> row = this.rows.get(position);
        // Rows must hold at least three entries. For example, row [3, 4, 0] shows 3 and 4,
        // computes 12 and hides it.
        holder.number1.setText(Integer.toString(row.get(0).intValue()));
        holder.number2.setText(Integer.toString(row.get(1).intValue()));
        holder.number1.setTextColor(this.textColor);
        holder.result.setText(Integer.toString(row.get(0).intValue() * row.get(1).intValue()));
        // third value of a row: 0 hides the result behind the toggle image, 1 shows it
        if (row.get(2).intValue() == 0) {
            // INVISIBLE keeps the layout space so the row does not shift when toggled.
            holder.result.setVisibility(View.INVISIBLE);
            holder.toggle.setVisibility(View.VISIBLE);
        } else {
            holder.result.setVisibility(View.VISIBLE);
            holder.toggle.setVisibility(View.INVISIBLE);
        }
        holder.result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the visible product writes 0, which hides it again; the flag is set from
                // the tapped view's current visibility rather than flipped from the stored value.
                rows.get(position).set(2, Integer.valueOf(view.getVisibility() == View.INVISIBLE ? 1 : 0));
                notifyItemChanged(position);
            }
        });
        holder.toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the visible toggle writes 1, so [3, 4, 0] becomes [3, 4, 1] and the
                // rebind reveals 12.
                rows.get(position).set(2, Integer.valueOf(view.getVisibility() == View.INVISIBLE ? 0 : 1));
                notifyItemChanged(position);
            }
        });
    }
}
