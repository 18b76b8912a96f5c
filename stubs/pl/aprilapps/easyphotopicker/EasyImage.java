// Stand-in for the EasyImage picker library: EasyImage. onPickedExistingPictures handles a gallery
// result and onPickedExistingPicturesFromLocalStorage a documents result: each picked Uri is
// copied into a file in the app's cache, and the files go to callbacks.onMediaFilesPicked (an
// empty pick gives an empty array). cleanup() and removeCameraFileAndCleanup() clear the library's
// pending camera file; this stand-in takes no pictures, so they have nothing to clear.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    public final boolean allowMultiple;
    private final String folderName;

    public EasyImage(Context context, String chooserTitle, String folderName, boolean allowMultiple, ChooserType chooserType,
                     boolean copyImagesToPublicGalleryFolder, Object launcher) {
        this.allowMultiple = allowMultiple;
        this.folderName = folderName;
    }

    public static class Builder {
        public String chooserTitle;
        public String folderName;
        public boolean allowMultiple;
        public ChooserType chooserType;
        public boolean copyImagesToPublicGalleryFolder;

        public Builder(Context context) {
        }
    }

    public void cleanup() {
    }

    public void removeCameraFileAndCleanup() {
    }

    public void onPickedExistingPictures(Intent data, Activity activity, DefaultCallback callbacks) {
        callbacks.onMediaFilesPicked(copy(data, activity), MediaSource.GALLERY);
    }

    public void onPickedExistingPicturesFromLocalStorage(Intent data, Activity activity, DefaultCallback callbacks) {
        callbacks.onMediaFilesPicked(copy(data, activity), MediaSource.DOCUMENTS);
    }

    private MediaFile[] copy(Intent data, Activity activity) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int index = 0; clip != null && index < clip.getItemCount(); index++) {
            uris.add(clip.getItemAt(index).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        List<MediaFile> files = new ArrayList<>();
        File folder = new File(activity.getCacheDir(), folderName);
        folder.mkdirs();
        for (Uri uri : uris) {
            File file = new File(folder, System.nanoTime() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                files.add(new MediaFile(file));
            } catch (Exception e) {
                file.delete();
            }
        }
        return files.toArray(new MediaFile[0]);
    }
}
