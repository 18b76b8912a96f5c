// Stand-in for the EasyImage picker library: DefaultCallback; onMediaFilesPicked(files, source)
// gets the picked files.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(MediaFile[] files, MediaSource source);
}
