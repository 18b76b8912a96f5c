/*
 * Handles a locked online frame row: it flags the activity for a frame (isLandscape true), stores
 * the row position as selectedFrameId, then shows the progress dialog and requests a rewarded ad.
 * The fields are set before the request, so they are in place whenever the ad's callbacks run.
 */
package app.frame.editor;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.quabelio.marriegeanniversaryphotoframe.PhotoFrameActivity;
import com.quabelio.marriegeanniversaryphotoframe.R;

/**
 * Locked online frame row: remembers the row and plays the rewarded ad, whose reward unlocks it.
 */
public class FrameUnlockClickListener implements View.OnClickListener {
    public final PhotoFrameActivity.FrameListAdapter adapter;
    public final int position;

    public FrameUnlockClickListener(PhotoFrameActivity.FrameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PhotoFrameActivity activity = (PhotoFrameActivity) adapter.context;
        activity.isLandscape = true;
        activity.selectedFrameId = position;
        loadRewardedAd(activity);
    }

    /**
     * Also called by the sticker unlock listener; the ad unit id comes from the RewardedAd string
     * resource, and each call builds a fresh request.
     */
    public static void loadRewardedAd(PhotoFrameActivity activity) {
        activity.progressDialog.show();
        activity.rewardedAd.loadAd(activity.getString(R.string.RewardedAd), new AdRequest.Builder().build());
    }
}
