/*
 * Shows one image, named by path in the "imagePath" extra, as the background of a layout and
 * shares that file. onCreate reads the path, measures the file without decoding pixels, caps the
 * size against the screen width, decodes and scales it, then wires the share buttons and a banner
 * ad. imageFile is the one file that btn_share and shareTo turn into a FileProvider Uri. A missing
 * extra raises a NullPointerException that is caught, leaving the layout without a background.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int defaultPosition = 0;
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Target background size, worked out in onCreate from the file's bounds and the screen width.
     */
    public int scaledHeight;
    public int scaledWidth;
    public LinearLayout backgroundLayout;

    /**
     * Set before any decoding, so it stays available to the share methods even if decoding later
     * fails.
     */
    public File imageFile;
    public String imagePath;
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        BackPressHandler.handle(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_share);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tv.setText("Preview");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through the same BackPressHandler path as the system
                // back key.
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
                startActivity(sharingIntent);
                // Returning false leaves the menu click unconsumed.
                return false;
            }
        });

        toolbar.getMenu().findItem(R.id.action_rate).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.quabelio.marriegeanniversaryphotoframe");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // Without an app for the store address, ActivityNotFoundException is caught
                    // and a toast shown.
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ShareActivity.this, "unable to find market app", Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });
        backgroundLayout = (LinearLayout) findViewById(R.id.ll_shareDrawing);
        try {
            // getExtras() returns null when the intent carries no extras; the resulting
            // NullPointerException is caught at the end of this block.
            imagePath = getIntent().getExtras().getString("imagePath");
            imageFile = new File(imagePath); // Convert path to file
            String path = imageFile.getPath().toString();
            // Keeps the text after the first colon, e.g. "file:/sdcard/a.png" gives
            // "/sdcard/a.png"; with no colon indexOf is -1, so the whole path is kept.
            String parse = path.substring(
                    path.indexOf(":") + 1, path.length());

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
            // allocated.
            options.inJustDecodeBounds = true;
            // load it here for dimension
            try (FileInputStream in = new FileInputStream(parse)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }
            final DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // heightPixels holds the screen width in pixels and is the cap for scaledWidth.
            int heightPixels = metrics.widthPixels;
            int thirdPartHeightPixels = getWindowManager().getDefaultDisplay().getWidth() * 2;
            // Height cap is width*2/3.3 rounded: a 1080 px wide screen gives 2160/3.3 = 654.5, so
            // 655.
            double storedHeight = Math.round(thirdPartHeightPixels / 3.3);
            // Each dimension is capped on its own, so the ratio can change: on that screen a
            // 2000x3000 image becomes 1080x655, while 800x500 stays 800x500.
            if (options.outHeight >= storedHeight) {
                scaledHeight = (int) storedHeight;
            } else {
                scaledHeight = options.outHeight;
            }
            if (options.outWidth >= heightPixels) {
                scaledWidth = heightPixels;
            } else {
                scaledWidth = options.outWidth;
            }
            BitmapFactory.Options temp = new BitmapFactory.Options();
            // inTempStorage is the decoder's scratch buffer, sized here from the target
            // dimensions; the file is still decoded at its full size.
            temp.inTempStorage = new byte[scaledWidth * scaledHeight];
            Bitmap bitmap = BitmapFactory.decodeFile(parse,temp);
            // The true flag turns on filtering while resizing to the capped size.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth,
                    scaledHeight, true);
            backgroundLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), scaledBitmap));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        ((ImageButton) findViewById(R.id.btn_fb)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_insta)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_whatsapp)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_twitter)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_share)).setOnClickListener(this);
        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers the banner until layout, so adContainer.getWidth() can report its
        // measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(ShareActivity.this);
                adView.setAdUnitId(getString(R.string.BannerAd));

                adContainer.removeAllViews();
                adContainer.addView(adView);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                // Zero means the container is unmeasured, so the screen width in pixels is used
                // instead.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Converts pixels to the dp the adaptive size needs: 1080 px at density 2.75 gives
                // 392.
                int adWidth = (int) (adWidthPixels / density);

                AdSize adSize1 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ShareActivity.this, adWidth);
                adView.setAdSize(adSize1);

                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
                final AdRequest adRequest1 = builder.build();
                adView.loadAd(adRequest1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // App buttons share only after isAppInstalled finds the fixed package; otherwise a toast
        // is shown and nothing is sent.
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
                    // FileProvider is used on every API level here; the authority must match the
                    // app's registered provider and imageFile must lie under its paths, or
                    // getUriForFile throws and the catch shows a toast.
                    Uri imageUri = FileProvider.getUriForFile(ShareActivity.this, "com.quabelio.marriegeanniversaryphotoframe.provider",imageFile);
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


    @SuppressLint("WrongConstant")
    public final void shareTo(String appName) {

        try {
            Intent shareIntent = new Intent(
                    android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Birthday Collections");
            shareIntent.setType("image/*");
            // Uses the same imageFile as btn_share, so both paths send whatever file onCreate was
            // given.
            Uri imageUri = FileProvider.getUriForFile(ShareActivity.this, "com.quabelio.marriegeanniversaryphotoframe.provider", imageFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey!Check Out Specially designed for weddings or anniversary photos to be decorated, so Get ready to make your wedding frame amazing!!!" + " " + "https://play.google.com/store/apps/details?id=com.quabelio.marriegeanniversaryphotoframe");

            // An empty appName leaves the chooser unrestricted; a package name limits it to that
            // app's matching activities.
            if (!"".equals(appName)) {
                shareIntent.setPackage(appName);
            }

            startActivity(Intent.createChooser(shareIntent, "Share"));

        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();

        }

    }

    public final boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            // Reaching the next line means the lookup succeeded; NameNotFoundException for an
            // unknown package yields false.
            pm.getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until the runnable posted from onCreate has created the banner.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is released before the activity's own teardown.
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
