/*
 * Keeps direct references to the child views of one sound item, so they can be filled and updated
 * without searching the layout on every bind. The constructor looks up each of the seventeen
 * fields once from the item view it is given. The fields are package-private, so code in the same
 * package reads and writes them directly.
 */
package com.selmevel.relaxingnaturesounds.ui.marketplace.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selmevel.lullabymusic.R;

/**
 * Holds only view references and no other state, so what each view shows is set entirely by
 * whoever binds this holder.
 */
public class OnlineSoundViewHolder extends BaseViewHolder {

    ImageView imageView_homeSoundItem_roundedImageView;
    TextView textView_homeSoundItem_soundName;
    ImageView imageView_homeSoundItem_volume;
    ImageView imageView_homeSoundItem_play;
    SeekBar seekBar_homeSoundItem_volume;
    LinearLayout container_fav_del;
    ImageView img_item_fav;
    FrameLayout frame_item_del;
    FrameLayout frameLayout_homeSoundItem_accent;
    TextView textView_homeSoundItem_soundPrice;
    ImageView imageView_homeSoundItem_download;
    CircularProgressIndicator circularProgressIndicator_homeSoundItem_downloadProgress;
    SpinKitView spinKitView_homeSoundItem_buffering;
    ImageView imageView_homeSoundItem_playDownloaded;
    ConstraintLayout constraintLayout_home_downloadContainer;
    TextView textView_home_downloadCount;
    FrameLayout frame_item_fav;

    /**
     * The view passed in must be the inflated item layout, because every lookup below searches
     * only inside it.
     */
    public OnlineSoundViewHolder(View view) {
        super(view);
        // No field here carries a binding annotation, so each one gets its value from the explicit
        // findViewById lookups that follow.
        ButterKnife.bind(this, view);
        // findViewById returns null when the layout has no view with that id. A layout used with
        // this holder therefore needs all seventeen ids, or code that touches the missing view
        // fails with a NullPointerException.
        imageView_homeSoundItem_roundedImageView = view.findViewById(R.id.imageView_homeSoundItem_roundedImageView);
        textView_homeSoundItem_soundName = view.findViewById(R.id.textView_homeSoundItem_soundName);
        imageView_homeSoundItem_volume = view.findViewById(R.id.imageView_homeSoundItem_volume);
        imageView_homeSoundItem_play = view.findViewById(R.id.imageView_homeSoundItem_play);
        seekBar_homeSoundItem_volume = view.findViewById(R.id.seekBar_homeSoundItem_volume);
        container_fav_del = view.findViewById(R.id.container_fav_del);
        img_item_fav = view.findViewById(R.id.img_item_fav);
        frame_item_del = view.findViewById(R.id.frame_item_del);
        frameLayout_homeSoundItem_accent = view.findViewById(R.id.frameLayout_homeSoundItem_accent);
        textView_homeSoundItem_soundPrice = view.findViewById(R.id.textView_homeSoundItem_soundPrice);
        imageView_homeSoundItem_download = view.findViewById(R.id.imageView_homeSoundItem_download);
        circularProgressIndicator_homeSoundItem_downloadProgress = view.findViewById(R.id.circularProgressIndicator_homeSoundItem_downloadProgress);
        spinKitView_homeSoundItem_buffering = view.findViewById(R.id.spinKitView_homeSoundItem_buffering);
        imageView_homeSoundItem_playDownloaded = view.findViewById(R.id.imageView_homeSoundItem_playDownloaded);
        constraintLayout_home_downloadContainer = view.findViewById(R.id.constraintLayout_home_downloadContainer);
        textView_home_downloadCount = view.findViewById(R.id.textView_home_downloadCount);
        frame_item_fav = view.findViewById(R.id.frame_item_fav);
    }
}
