/*
 * Fills the whole screen with a pager of keyboard preview pages. The pager gets a fixed id so the
 * framework can save and restore its view state when the activity is recreated.
 */
package com.bralerix.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import wallpaper.PreviewPagerAdapter;

/**
 * Keyboard try screen: the keyboard in the chat apps, page by page.
 */
public class KeyboardTryActivity extends AppCompatActivity {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(com.ikeyboard.theme.red.lightning.R.id.previewPager);
        pager.setAdapter(new PreviewPagerAdapter());
        setContentView(pager);
    }
}
