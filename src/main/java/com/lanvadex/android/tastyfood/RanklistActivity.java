/*
 * Shows a ranking screen: onCreate inflates the layout through findViews, then attaches a
 * RanklistAdapter to the grid to supply its cells. getUIHandler returns null, so no UI Handler is
 * provided.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import unnamed.RanklistAdapter;

public class RanklistActivity extends BaseBusinessActivity {

    private RanklistAdapter adapter;
    private GridView gvGrid;
    
    private void findViews() {
        setContentView(R.layout.activity_ranklist);
        gvGrid = (GridView) findViewById(R.id.ranklist_grid);
    }

    @Override
    public Handler getUIHandler() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        adapter = new RanklistAdapter(this);
        gvGrid.setAdapter(adapter);
    }
}
