package app.common.util;

import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import com.quabelio.marriegeanniversaryphotoframe.MyPhotoActivity;

/**
 * Album delete: removes the file and its media row, drops the photo from the list and binds the
 * list again, so the positions match the photos. The last delete shows the no-data view.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final MyPhotoActivity.PhotoAdapter adapter;
    public final int position;

    public DeleteClickListener(MyPhotoActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String path = adapter.photos.get(position).path;
        new File(path).delete();
        adapter.context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", new String[]{path});
        adapter.photos.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.photos.isEmpty()) {
            ((MyPhotoActivity) adapter.context).noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
