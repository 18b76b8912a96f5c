/*
 * Lists the images stored under the app's folder in a single column, with a toolbar for going
 * back, sharing and rating the app, plus an adaptive banner ad. onCreate starts LoadPhotosTask,
 * which runs queryImages off the main thread. Back on the main thread, the task shows either the
 * list through PhotoAdapter or an empty-state layout. The banner is built in a posted runnable so
 * the container can report its laid-out width, and the lifecycle callbacks forward pause, resume
 * and destroy to it once it exists. Each row's thumbnail, share and delete buttons get listeners
 * built from the adapter and that row's position.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.common.util.DeleteClickListener;
import app.common.util.PhotoClickListener;
import app.common.util.PhotoItem;
import app.common.util.ShareClickListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MyPhotoActivity extends AppCompatActivity {
    /**
     * Filled by LoadPhotosTask on a background thread and read in onPostExecute; it stays null if
     * the query throws a SecurityException.
     */
    public ArrayList<PhotoItem> photoList;

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public AdView adView;
    public Toolbar toolbar;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_photo);

        toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("My Photo");

        // The menu must be inflated before the findItem calls below, because findItem returns null
        // for items that are not in the menu.
        toolbar.inflateMenu(R.menu.menu);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        toolbar.getMenu().findItem(R.id.action_share).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String appName = "Hey!Check Out ";
                String textToSend = appName + "Specially designed for weddings or anniversary photos to be decorated, so Get ready to make your wedding frame amazing!!!";
                String shareText = textToSend + "https://play.google.com/store/apps/details?id=com.quabelio.marriegeanniversaryphotoframe";
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(share);
                // Returning false leaves the click unconsumed, so the menu's normal handling still
                // runs after this listener.
                return false;
            }
        });

        toolbar.getMenu().findItem(R.id.action_rate).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                final String appName = "com.quabelio.marriegeanniversaryphotoframe";
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appName);
                Intent rate = new Intent(Intent.ACTION_VIEW, uri);
                // ACTION_VIEW on the listing URL opens whichever app handles it; if no app does,
                // the toast below is shown instead of the activity crashing.
                try {
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MyPhotoActivity.this, "unable to find market app",
                            Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.song_recycler);
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data_relative);
        // doInBackground ignores the empty string argument; loading runs off the main thread and
        // the list is set up when it finishes.
        new LoadPhotosTask().execute("");

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until the view is attached and laid out, so the container's
        // measured width is usually known by then.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

    }

    /**
     * Builds a new AdView on each call, replacing any child of the container, and sizes it as an
     * anchored adaptive banner for the width in dp.
     */
    private void loadBanner() {
        // Create the banner ad view.
        adView = new AdView(MyPhotoActivity.this);
        adView.setAdUnitId(getString(R.string.BannerAd));

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = MyPhotoActivity.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp: for example, 1080 px at density 3.0 yields a banner
        // 360 dp wide.
        int adWidth = (int) (widthPixels / density);

        // If the ad hasn't been laid out, default to the full screen width
        if (adContainer.getWidth() != 0) {
            // A laid-out container's own width takes priority, so 1000 px at density 2.5 gives 400
            // dp.
            adWidth = (int) (adContainer.getWidth() / density);
        }

        // Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyPhotoActivity.this, adWidth);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Requests from the listed test device receive test ads instead of live ones.
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBanner runs, so each lifecycle hook checks it
        // first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP brings an existing StartActivity forward and removes the activities above it,
        // and finish closes this screen in any case.
        Intent intent = new Intent(MyPhotoActivity.this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Loads each PhotoItem's path into a row thumbnail with Glide and wires the row's buttons; it
     * keeps a reference to the list it was given.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<PhotoItem> photos;
        public Context context;
        /**
         * Shared by all rows: each new view holder overwrites this field, so it holds the ad of
         * the most recently created holder.
         */
        public InterstitialAd interstitialAd;

        public PhotoAdapter(Context context2, ArrayList<PhotoItem> photoList) {
            this.photos = photoList;
            this.context = context2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_myphoto, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            // Glide loads the file asynchronously and handles the reuse of the ImageView when this
            // holder is recycled.
            Glide.with(this.context).load(photos.get(position).path).into(photoViewHolder.thumbnail);

            // Each listener receives the adapter and the position as of this bind, not a live
            // position.
            photoViewHolder.thumbnail.setOnClickListener(new PhotoClickListener(PhotoAdapter.this, position));

            photoViewHolder.shareButton.setOnClickListener(new ShareClickListener(PhotoAdapter.this, position));

            photoViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(PhotoAdapter.this, position));

        }


        @Override
        public int getItemCount() {
            return this.photos.size();
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public LinearLayout shareButton;
            public LinearLayout deleteButton;

            public PhotoViewHolder(View photo) {
                super(photo);
                this.thumbnail = (ImageView) photo.findViewById(R.id.list_item_video_thumb);
                this.shareButton = (LinearLayout) photo.findViewById(R.id.btnshare);
                this.deleteButton = (LinearLayout) photo.findViewById(R.id.btndelete);

                // A fresh interstitial is created and requested for each view holder; closing it
                // opens MyPhotoShareActivity with no extras.
                interstitialAd = new InterstitialAd(context);
                interstitialAd.setAdUnitId(getString(R.string.InterstitialAd));

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(PhotoAdapter.this.context, MyPhotoShareActivity.class);
                        PhotoAdapter.this.context.startActivity(intent);
                    }
                });
                if(!interstitialAd.isLoading() && !interstitialAd.isLoaded()){
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        }

        public class ScanListener implements MediaScannerConnection.OnScanCompletedListener {

            public ScanListener() {
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        }

    }

    /**
     * Runs queryImages on a background thread, then updates the views in onPostExecute, which runs
     * on the main thread where view changes are allowed.
     */
    public class LoadPhotosTask extends AsyncTask<String, Void, Object> {
        private LoadPhotosTask() {
        }

        @Override
        public Object doInBackground(String... strings) {
            try {
                MyPhotoActivity myPhotoActivity = MyPhotoActivity.this;
                myPhotoActivity.photoList = queryImages(myPhotoActivity, StartActivity.appFolderPath);
            } catch (SecurityException e) {
                // This is thrown when storage permission is missing, in which case photoList keeps
                // its previous value, null on the first run.
                e.printStackTrace();
            }
            return "Executed";
        }

        @Override
        public void onPostExecute(Object result) {
            // A null list means the query failed: the list is hidden but the empty-state layout is
            // not shown, while an empty list does show it.
            if (photoList == null) {
                recyclerView.setVisibility(View.GONE);
            } else if (photoList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                // StaggeredGridLayoutManager(1, 1) has a single span with orientation 1, which is
                // VERTICAL, so the photos form one scrolling column.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                PhotoAdapter objAdapter = new PhotoAdapter(MyPhotoActivity.this, photoList);
                recyclerView.setAdapter(objAdapter);
            }
        }

        @Override
        public void onPreExecute() {
        }
    }

    /**
     * Returns the media-store images whose file path starts with path and whose display name and
     * title are non-empty, sorted by title in descending order, as PhotoItems holding id, path and
     * title.
     */
    public static ArrayList<PhotoItem> queryImages(Context context, String path) {
        // The trailing % makes LIKE a prefix match: for path /sdcard/Frames the argument is
        // /sdcard/Frames%, which matches /sdcard/Frames/a.jpg and also /sdcard/Frames2/b.jpg.
        String[] selectionArgs = {path + "%"};
        String selectionClause = "_display_name != '' AND title != ''";
        // The tested literal is never empty, so the path condition is always appended and the
        // single selection argument always has a placeholder.
        if (!TextUtils.isEmpty("_data LIKE ?")) {
            selectionClause = selectionClause + " AND _data LIKE ?";
        }
        System.gc();
        Cursor tmpVideoCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "title"}, selectionClause, selectionArgs, "title DESC");
        ArrayList<PhotoItem> videos = new ArrayList<>();
        // moveToFirst returns false for an empty result, which gives an empty list; a null cursor
        // also returns an empty list.
        if (tmpVideoCursor != null && tmpVideoCursor.moveToFirst()) {
            do {
                // Column indexes follow the projection order: 0 is _id, 1 is _data and 2 is title.
                videos.add(new PhotoItem(tmpVideoCursor.getLong(0), tmpVideoCursor.getString(1), tmpVideoCursor.getString(2)));
            } while (tmpVideoCursor.moveToNext());
        } else if (tmpVideoCursor == null) {
            return videos;
        }
        tmpVideoCursor.close();
        return videos;
    }
}
