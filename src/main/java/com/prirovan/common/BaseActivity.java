package com.prirovan.common;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Parent of the app's screens: puts the layout's toolbar up as the action bar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Makes toolbar the action bar without its own title and shows text in the title view. With
     * back the up arrow is shown, and it closes the screen.
     */
    public void initToolbar(Toolbar toolbar, boolean back, TextView title, String text) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(back);
        title.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
