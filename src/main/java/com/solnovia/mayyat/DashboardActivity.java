/*
 * Entry activity that lists the categories in a vertical RecyclerView whose rows come from
 * DashboardAdapter.
 */
package com.solnovia.mayyat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

// launcher activity: shows the dashboard of categories
public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A RecyclerView lays out no rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the activity as its context.
        recyclerView.setAdapter(new DashboardAdapter(this));
    }
}
