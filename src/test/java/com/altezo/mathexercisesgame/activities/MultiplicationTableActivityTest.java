/*
 * Opens the multiplication table screen from the home screen under Robolectric and checks its
 * rows, the two ways of showing results, and what changes when another tab is selected. The
 * helpers locate views on the ViewPager's currently shown page and read the TextViews of one row,
 * so each call goes through the page that is visible at that moment. Because of that, the test
 * fetches the RecyclerView again after switching tabs rather than reusing the old reference.
 */
package com.altezo.mathexercisesgame.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.altezo.mathexercisesgame.AppTest;
import com.altezo.mathexercisesgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The h1200dp qualifier gives a tall screen; the helpers use findViewHolderForAdapterPosition,
 * which only finds rows that are laid out, so all ten rows must fit on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MultiplicationTableActivityTest extends AppTest {

    /**
     * Asks the adapter for the fragment at the pager's current index and returns its root view;
     * the cast assumes the adapter is a FragmentPagerAdapter.
     */
    private static View page(MultiplicationTableActivity table) {
        ViewPager pager = (ViewPager) table.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static RecyclerView rows(MultiplicationTableActivity table) {
        return (RecyclerView) page(table).findViewById(R.id.recyclerViewMultiplicationTableItem);
    }

    private static View result(RecyclerView rows, int row) {
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.txtMultiplicationTableLineNumberResult);
    }

    /**
     * Joins the three number TextViews of one row into a single string such as "1x1=1", so that
     * one assertion checks the whole row.
     */
    private static String line(RecyclerView rows, int row) {
        View item = rows.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(R.id.txtMultiplicationTableLineNumber1)).getText() + "x"
                + ((TextView) item.findViewById(R.id.txtMultiplicationTableLineNumber2)).getText() + "="
                + ((TextView) item.findViewById(R.id.txtMultiplicationTableLineNumberResult)).getText();
    }

    @Test
    public void tableShowsAndHidesResultsPerTab() {
        MultiplicationTableActivity table = open(home(), R.id.btnOpenMultiplicationTableActivity, MultiplicationTableActivity.class);
        RecyclerView rows = rows(table);
        // The first tab is the table of 1, so row 0 reads 1x1=1 and row 9 reads 1x10=10; every
        // result starts hidden.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("1x1=1", line(rows, 0));
        assertEquals("1x10=10", line(rows, 9));
        for (int i = 0; i < 10; i++) assertEquals(View.INVISIBLE, result(rows, i).getVisibility());

        // The page-level toggle flips every row at once, and a second click hides them all again.
        View toggle = page(table).findViewById(R.id.btnMultiplicationTableItemToggleResults);
        click(toggle);
        for (int i = 0; i < 10; i++) assertEquals(View.VISIBLE, result(rows, i).getVisibility());
        click(toggle);
        for (int i = 0; i < 10; i++) assertEquals(View.INVISIBLE, result(rows, i).getVisibility());

        // The per-row toggle on row 2 shows only that row's result, while row 3 stays hidden.
        click(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageViewMultiplicationItemLineToggleResult));
        assertEquals(View.VISIBLE, result(rows, 2).getVisibility());
        assertEquals(View.INVISIBLE, result(rows, 3).getVisibility());

        // Records the toolbar colour before the tab switch; the cast assumes the background is a
        // ColorDrawable.
        int color = ((ColorDrawable) table.toolbar.getBackground()).getColor();
        TabLayout tabs = (TabLayout) table.findViewById(R.id.tabs);
        // Tab index 6 is zero-based, so it selects the table of 7, whose rows run from 7x1=7 to
        // 7x10=70.
        tabs.getTabAt(6).select();
        wait(1000);
        // Fetches the rows again because the newly shown page has its own RecyclerView.
        rows = rows(table);
        assertEquals("7x1=7", line(rows, 0));
        assertEquals("7x10=70", line(rows, 9));
        // Switching tabs must change the toolbar colour and set the tab strip to the colour at the
        // same index in tabColors.
        assertNotEquals(color, ((ColorDrawable) table.toolbar.getBackground()).getColor());
        assertEquals(MultiplicationTableActivity.tabColors[6], ((ColorDrawable) tabs.getBackground()).getColor());
    }
}
