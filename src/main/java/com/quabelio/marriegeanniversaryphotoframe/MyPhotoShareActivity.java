/*
 * Loads the app's saved photos from MediaStore in a background task, shows them in a pager and
 * shares the photo on screen. LoadPhotosTask fills photoList and then installs PhotoPagerAdapter.
 * The page listener writes each selected index into the static GalleryState.currentPosition, and
 * both share paths read that index back to pick the file from photoList. A share made before
 * loading ends, or when no photos matched, throws inside a try block and is shown as a toast. A
 * banner ad is built after layout and follows the activity's resume, pause and destroy calls.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gallery.model.GalleryState;
import app.gallery.model.ImageItem;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the photos found under StartActivity.appFolderPath in a pager and shares whichever page
 * is current, either to one named app or through the system chooser.
 */
public class MyPhotoShareActivity extends AppCompatActivity implements View.OnClickListener {
    public FrameLayout adContainer;
    /**
     * Null until the runnable posted from onCreate runs, which is why onResume, onPause and
     * onDestroy check it before use.
     */
    public AdView adView;
    public static final int defaultPosition = 0;
    public Toolbar toolbar;
    /**
     * Null until LoadPhotosTask.doInBackground assigns it; afterwards it holds the query result in
     * descending title order, possibly empty.
     */
    public ArrayList<ImageItem> photoList;
    public ViewPager pager;

    /**
     * Only onPageSelected does work: it stores the chosen index so the share buttons act on the
     * visible photo.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageSelected(int i) {
            // Static state, so the index survives this activity and is clamped again in
            // onPostExecute the next time photos load.
            GalleryState.currentPosition = i;
        }
    };
    @Override
    public void onBackPressed() {
        // Back is handed to BackPressHandler and super is not called, so this method does not
        // finish the activity by itself; BackPressHandler finishes it.
        BackPressHandler.handle(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tv.setText("Share");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow down the same BackPressHandler path as the system back
                // key.
                onBackPressed();
            }
        });
        toolbar.inflateMenu(R.menu.menu);
        toolbar.getMenu().findItem(R.id.action_share).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                String shareBody = "Hey!Check Out Specially designed for weddings or anniversary photos to be decorated, so Get ready to make your wedding frame amazing!!!" + "https://play.google.com/store/apps/details?id=com.quabelio.marriegeanniversaryphotoframe";
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // This sends text only, no photo, and is started directly without a chooser.
                startActivity(sharingIntent);
                // Returning false leaves the click unconsumed, so other menu handling may still
                // run.
                return false;
            }
        });

        toolbar.getMenu().findItem(R.id.action_rate).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.quabelio.marriegeanniversaryphotoframe");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // If no app can open the store address, ActivityNotFoundException is caught and a
                // toast is shown instead.
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MyPhotoShareActivity.this, "unable to find market app", Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });

        pager = findViewById(R.id.pager);
        // Runs the MediaStore query off the main thread; until it finishes photoList is null and
        // the pager has no adapter.
        new LoadPhotosTask().execute("");

        adContainer = findViewById(R.id.ad_view_container);
        // post defers the banner setup to the view's message queue, so it runs after layout has
        // had a chance to measure adContainer.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(MyPhotoShareActivity.this);
                adView.setAdUnitId(getString(R.string.BannerAd));

                adContainer.removeAllViews();
                adContainer.addView(adView);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                // A width of zero means the container was not measured yet, so the full screen
                // width in pixels is used.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // The adaptive size takes dp: 1080 px at density 2.75 gives 392.7, truncated to
                // 392.
                int adWidth = (int) (adWidthPixels / density);

                // The ad library picks the banner height for this width and the current
                // orientation.
                AdSize adSize1 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyPhotoShareActivity.this, adWidth);
                adView.setAdSize(adSize1);

                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
                final AdRequest adRequest1 = builder.build();
                adView.loadAd(adRequest1);
            }
        });

        ((ImageButton) findViewById(R.id.btn_fb)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_insta)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_whatsapp)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_twitter)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_share)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each app button checks its fixed package first and toasts when it is absent, so shareTo
        // gets only installed packages; btn_share opens an unrestricted chooser.
        switch (v.getId()) {
            case R.id.btn_fb:
                if (isAppInstalled("com.facebook.katana")) {
                    shareTo("com.facebook.katana");
                } else {
                    Toast.makeText(this, "Application not found!!!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_whatsapp:
                if (isAppInstalled("com.whatsapp")) {
                    shareTo("com.whatsapp");
                } else {
                    Toast.makeText(this, "Application not found!!!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_twitter:
                if (isAppInstalled("com.twitter.android")) {
                    shareTo("com.twitter.android");
                } else {
                    Toast.makeText(this, "Application not found!!!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_insta:
                if (isAppInstalled("com.instagram.android")) {
                    shareTo("com.instagram.android");
                } else {
                    Toast.makeText(this, "Application not found!!!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_share:
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_SUBJECT, "Birthday Collections");
                    share.setType("image/*");
                    Uri imageUri;
                    if (Build.VERSION.SDK_INT < 24) {
                        // With photoList null or empty, get throws and the catch below shows the
                        // exception text.
                        imageUri = Uri.fromFile(new File(photoList.get(GalleryState.currentPosition).path));
                    } else {
                        // The authority must match the app's registered FileProvider and the file
                        // must lie under its configured paths, or getUriForFile throws
                        // IllegalArgumentException.
                        imageUri = FileProvider.getUriForFile(MyPhotoShareActivity.this, "com.quabelio.marriegeanniversaryphotoframe.provider", new File(photoList.get(GalleryState.currentPosition).path));
                    }
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Hey!Check Out Specially designed for weddings or anniversary photos to be decorated, so Get ready to make your wedding frame amazing!!!" + " " + "https://play.google.com/store/apps/details?id=com.quabelio.marriegeanniversaryphotoframe");
                    // The chooser lists every app that accepts an image share.
                    startActivity(Intent.createChooser(share, "Share"));
                } catch (Exception e) {
                    Toast.makeText(this, e.toString(),
                            Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * Builds the same image share as btn_share but may pin it to one package. Any failure,
     * including an empty photoList, is printed and its text shown in a toast.
     */
    @SuppressLint("WrongConstant")
    public final void shareTo(String appName) {

        try {
            Intent shareIntent = new Intent(
                    android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Birthday Collections");
            shareIntent.setType("image/*");
            Uri imageUri;
            if (Build.VERSION.SDK_INT < 24) {
                imageUri = Uri.fromFile(new File(photoList.get(GalleryState.currentPosition).path));
            } else {
                imageUri = FileProvider.getUriForFile(MyPhotoShareActivity.this, "com.quabelio.marriegeanniversaryphotoframe.provider", new File(photoList.get(GalleryState.currentPosition).path));
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey!Check Out Specially designed for weddings or anniversary photos to be decorated, so Get ready to make your wedding frame amazing!!!" + " " + "https://play.google.com/store/apps/details?id=com.quabelio.marriegeanniversaryphotoframe");

            // An empty name skips setPackage, so shareTo("") acts like btn_share; a package name
            // limits the chooser to that app's matching activities.
            if (!"".equals(appName)) {

                shareIntent.setPackage(appName);
            }

            startActivity(Intent.createChooser(shareIntent, "Share"));

        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Returns true when the lookup succeeds; getApplicationInfo throws NameNotFoundException for
     * an unknown package, which gives false.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Queries MediaStore for images under StartActivity.appFolderPath, newest title first, then
     * fills the pager on the main thread.
     */
    public class LoadPhotosTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... params) {
            // The trailing '%' turns the LIKE into a prefix match. An appFolderPath of "/a/b"
            // matches "/a/b/x.png" and also "/a/bc/y.png", and any '%' or '_' inside appFolderPath
            // acts as a wildcard.
            String[] selectionArgs1 = { StartActivity.appFolderPath + "%" };
            String selection1 = "";
            if (TextUtils.isEmpty("_data LIKE ?")) {
                selection1 = "_display_name != '' AND title != ''";
            } else {
                // The single ? in this selection binds to the one entry in selectionArgs1; rows
                // with an empty display name or title are left out.
                selection1 = "_display_name != '' AND title != ''" + " AND "
                        + "_data LIKE ?";
            }
            System.gc();
            // The projection order fixes the indexes read below: 0 is _id, 1 is _data (the file
            // path), 2 is title.
            Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "title"}, selection1, selectionArgs1, "title DESC");
            ArrayList<ImageItem> photos = new ArrayList<ImageItem>();
            // A null cursor or one with no rows leaves photos empty; a non-null cursor is closed
            // on both branches.
            if (imagecursor != null && imagecursor.moveToFirst()) {
                do {
                    photos.add(new ImageItem(imagecursor.getLong(0), imagecursor.getString(1),
                            imagecursor.getString(2)));
                } while (imagecursor.moveToNext());
                imagecursor.close();
            } else if (imagecursor != null) {
                imagecursor.close();
            }
            // Written on the worker thread; onPostExecute reads it afterwards on the main thread.
            photoList = photos;
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // An empty result hides the pager instead of giving it an adapter with no pages.
            if (photoList != null && photoList.size() != 0) {
                pager.setAdapter(new PhotoPagerAdapter(MyPhotoShareActivity.this,photoList));
                // This restores the stored position before the listener is attached. A stored
                // index past the end of the new list is clamped to its last photo.
                GalleryState.currentPosition = Math.min(GalleryState.currentPosition, photoList.size() - 1);
                pager.setCurrentItem(GalleryState.currentPosition);
                // Attached after setCurrentItem, so the restore itself is not reported; later
                // swipes update the stored index.
                pager.setOnPageChangeListener(pageListener);
            } else {
                pager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Page count is photos.size(), and each page shows its photo. The list is held by reference,
     * so a later reassignment of photoList does not reach an existing adapter.
     */
    public static class PhotoPagerAdapter extends PagerAdapter {
        public ArrayList<ImageItem> photos;
        public Context context;

        public PhotoPagerAdapter(Context context,ArrayList<ImageItem> photos) {
            this.photos = photos;
            this.context = context;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView, and Glide fills it from the file path asynchronously.
            ImageView page = new ImageView(context);
            Glide.with(context).load(photos.get(position).path).into(page);
            container.addView(page);
            // The returned view is the key object ViewPager passes back to destroyItem.
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            // Removes the same ImageView that instantiateItem added for this position.
            container.removeView((View) page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is still null if the posted banner setup has not run yet.
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity's own teardown in super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause, mirroring resume after super.onResume.
            adView.pause();
        }
        super.onPause();
    }


}
