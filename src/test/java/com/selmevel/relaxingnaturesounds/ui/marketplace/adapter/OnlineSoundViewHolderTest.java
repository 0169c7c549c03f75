/*
 * Inflates the real row layout and checks that constructing the holder fills every field it
 * declares, naming each failure by its field.
 */
package com.selmevel.relaxingnaturesounds.ui.marketplace.adapter;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevel.lullabymusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OnlineSoundViewHolderTest {

    @Test
    public void theHolderBindsEveryViewOfTheRow() throws IllegalAccessException {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        // A RecyclerView without a layout manager cannot create its LayoutParams, which inflating
        // with it as parent needs.
        list.setLayoutManager(new LinearLayoutManager(context));
        View row = LayoutInflater.from(context).inflate(R.layout.item_online_sound, list, false);

        OnlineSoundViewHolder holder = new OnlineSoundViewHolder(row);

        for (Field field : OnlineSoundViewHolder.class.getDeclaredFields()) {
            // Fields are read without setAccessible, which this same-package test can do for
            // non-private fields; a private one would throw IllegalAccessException. Inherited
            // fields are not checked.
            assertNotNull(field.getName(), field.get(holder));
        }
    }
}
