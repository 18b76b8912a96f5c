package app.common.util;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import com.quabelio.marriegeanniversaryphotoframe.MyPhotoActivity;

/**
 * Album share: sends this photo through the chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final MyPhotoActivity.PhotoAdapter adapter;
    public final int position;

    public ShareClickListener(MyPhotoActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // The position is fixed when the listener is made, so it must still index adapter.photos
        // at click time; getUriForFile throws if the path lies outside the provider's configured
        // roots.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(adapter.context, "com.quabelio.marriegeanniversaryphotoframe.provider", new File(adapter.photos.get(position).path)));
        adapter.context.startActivity(Intent.createChooser(share, "Share"));
    }
}
