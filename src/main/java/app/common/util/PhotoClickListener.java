package app.common.util;

import android.content.Intent;
import android.view.View;

import app.gallery.model.GalleryState;

import com.quabelio.marriegeanniversaryphotoframe.MyPhotoActivity;
import com.quabelio.marriegeanniversaryphotoframe.MyPhotoShareActivity;

/**
 * Album thumbnail: the pager opens at this photo. A loaded interstitial is shown first, and its
 * closed callback opens the pager.
 */
public class PhotoClickListener implements View.OnClickListener {
    public final MyPhotoActivity.PhotoAdapter adapter;
    public final int position;

    public PhotoClickListener(MyPhotoActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GalleryState.currentPosition = position;
        if (adapter.interstitialAd != null && adapter.interstitialAd.isLoaded()) {
            adapter.interstitialAd.show();
        } else {
            adapter.context.startActivity(new Intent(adapter.context, MyPhotoShareActivity.class));
        }
    }
}
