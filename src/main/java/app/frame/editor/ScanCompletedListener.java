/*
 * Callback from the media scanner once a saved picture is indexed; it only logs the scanned path
 * and the URI the scanner assigned, and never reads the task it holds.
 */
package app.frame.editor;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;

/**
 * Hears that the media scanner has indexed a saved picture.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PhotoFrameActivity.SaveImageTask task;

    public ScanCompletedListener(PhotoFrameActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The uri is null when the scan fails, and the concatenation then prints "null".
        Log.d("SaveImageTask", "Scanned " + path + " as " + uri);
    }
}
