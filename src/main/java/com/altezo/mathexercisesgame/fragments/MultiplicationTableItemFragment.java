/*
 * Shows one multiplication table, rows tableNumber × 1 through × 10, in a RecyclerView, with a
 * button that toggles whether results are shown. newInstance stores the table number in the
 * arguments and onCreate reads it back. onCreateView builds the adapter over the shared rows list
 * before filling that list. Each toggle flips showResults, refreshes the button alpha and rebuilds
 * the rows so the adapter sees the new flag.
 */
package com.altezo.mathexercisesgame.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.activities.MultiplicationTableActivity;
import com.altezo.mathexercisesgame.adapters.MultiplicationTableAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultiplicationTableItemFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays 1 when the fragment was created without arguments.
     */
    private int tableNumber = 1;

    /**
     * The adapter receives this same list instance, so it must be changed in place with clear and
     * add rather than replaced.
     */
    private List<ArrayList<Integer>> rows = new ArrayList<>();
    /**
     * This field outlives a recreated view, while onDestroyView clears only the rows.
     */
    private boolean showResults = false;
    @BindView(R.id.fragment_multiplication_table_item)
    RelativeLayout containerLayout;
    @BindView(R.id.btnMultiplicationTableItemToggleResults)
    Button btnMultiplicationTableItemToggleResults;
    @BindView(R.id.recyclerViewMultiplicationTableItem)
    RecyclerView recyclerViewMultiplicationTableItem;

    private MultiplicationTableAdapter adapter;

    public MultiplicationTableItemFragment() {
    }

    /**
     * Rebuilds all ten rows in place. For example, table 3 with results hidden gives [3,1,0]
     * through [3,10,0]. It notifies the adapter, so it may only run after onCreateView has created
     * one.
     */
    private void populateTable() {
        rows.clear();

        int i = tableNumber;
        int j = 1;
        // j runs from 1 to 10 inclusive, giving ten rows.
        for(; j < 11; ++j) {
            ArrayList<Integer> row = new ArrayList<>();
            row.add(i);
            row.add(j);
            // The third value of each row is 1 when results are shown and 0 when they are hidden.
            row.add(showResults ? 1 : 0);
            rows.add(row);
        }

        // A full refresh is used because the flag in every row may have changed.
        adapter.notifyDataSetChanged();
    }

    public static MultiplicationTableItemFragment newInstance(int tableNumber) {
        MultiplicationTableItemFragment fragment = new MultiplicationTableItemFragment();
        Bundle args = new Bundle();

        args.putInt(ARG_PARAM1, tableNumber);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_multiplication_table_item, container, false);

        ButterKnife.bind(this, v);

        // Colors cycle by table number. With a five-color array, table 7 would use index (7-1)%5 =
        // 1.
        int tabColor = MultiplicationTableActivity.tabColors[(tableNumber - 1) % MultiplicationTableActivity.tabColors.length];
        adapter = new MultiplicationTableAdapter(rows, tabColor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerViewMultiplicationTableItem.setLayoutManager(layoutManager);
        recyclerViewMultiplicationTableItem.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMultiplicationTableItem.setAdapter(adapter);

        // This must come after the adapter is created, since populateTable notifies it.
        populateTable();

        // update button alpha
        updateToggleAlpha();

        btnMultiplicationTableItemToggleResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResults = !showResults;

                updateToggleAlpha();

                populateTable();
            }
        });

        return v;
    }

    public void updateToggleAlpha() {
        if (showResults) {
            // Full opacity while results are shown, and half opacity while they are hidden.
            btnMultiplicationTableItemToggleResults.setAlpha(1f);
        } else {
            btnMultiplicationTableItemToggleResults.setAlpha(0.5f);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            tableNumber = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The next view's onCreateView refills the list through populateTable.
        rows.clear();
    }
}
