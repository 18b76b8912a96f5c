/*
 * Runs the home screen: it sizes a square frame area, shows a native ad when a network is up, and
 * starts the photo flow. PhotoFrame opens the gallery with request code 34962, and
 * onActivityResult passes the picked file through easyImage to the callbacks. The callbacks send
 * the first file to uCrop under request code 69, and a successful crop opens PhotoFrameActivity
 * with the cropped image's URI as a string. easyImage is built at the end of onCreate, and the
 * other methods rely on it. nativeAd holds the ad on display, so it can be destroyed when a newer
 * ad arrives and in onDestroy. The back key and the album, rate and share buttons lead to other
 * screens or apps.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.d.k;
import c.c.b.b.g.a.fk2;
import c.c.b.b.g.a.gb;
import c.c.b.b.g.a.hj2;
import c.c.b.b.g.a.i5;
import c.c.b.b.g.a.jk2;
import c.c.b.b.g.a.rk2;
import c.c.b.b.g.a.xj2;
import c.c.b.b.g.a.y4;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.photoframe.common.FeedbackClickListener;
import com.photoframe.common.FontHolder;
import com.photoframe.common.LaterClickListener;
import com.photoframe.common.RateAppClickListener;
import com.yalantis.ucrop.UCropActivity;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

import java.io.File;

public class StartActivity extends AppCompatActivity {
    /**
     * Static and null until onCreate runs, when it is set to storageRoot plus the app folder name.
     */
    public static String appFolderPath;
    public static String storageRoot;
    /**
     * The ad on display: it is replaced and the old one destroyed when another ad loads, and it is
     * destroyed in onDestroy.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Shown together with backgroundView hidden when an ad loads, and the reverse when offline or
     * when loading fails.
     */
    public FrameLayout adContainer;
    public EasyImage easyImage;
    public ImageView backgroundView;
    /**
     * Set from uCrop's output extra in onActivityResult, and only used there.
     */
    public Uri croppedImageUri;
    /**
     * Made square, as wide as the screen, in onCreate.
     */
    public FrameLayout mainFrameLayout;

    /**
     * Request code 34962 sends the result to easyImage.onPickedExistingPictures in
     * onActivityResult. This depends on easyImage having been built at the end of onCreate.
     */
    public void PhotoFrame(View view) {
        this.easyImage.cleanup();
        boolean allowMultiple = this.easyImage.allowMultiple;
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // allowMultiple is true as set in onCreate, so the gallery may return several images, but
        // the callbacks only crop the first one.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
        startActivityForResult(intent, 34962);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The callbacks are built on every call, but only the branches for 34961 to 34963 hand
        // them to easyImage.
        EasyImage easyImage = this.easyImage;
        // Picked images are passed on to uCrop before framing
        DefaultCallback callbacks = new DefaultCallback() {
            public void onMediaFilesPicked(MediaFile[] mediaFiles, MediaSource source) {
                // An empty result shows a "Not Found" toast and starts no crop.
                if (mediaFiles.length > 0) {
                    Uri sourceUri = Uri.fromFile(new File(mediaFiles[0].file.toString()));
                    // The crop output always goes to the same cache file name, so each crop
                    // overwrites the last.
                    Uri destinationUri = Uri.fromFile(new File(StartActivity.this.getCacheDir(), "SampleCropImage"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("com.yalantis.ucrop.ToolbarColor", StartActivity.this.getResources().getColor(R.color.colorPrimary));
                    bundle2.putInt("com.yalantis.ucrop.StatusBarColor", StartActivity.this.getResources().getColor(R.color.colorPrimary));
                    bundle2.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", StartActivity.this.getResources().getColor(R.color.white));
                    // The colour settings are merged into the same extras as the input and output
                    // URIs, so uCrop gets them all in one bundle.
                    bundle.putAll(bundle2);
                    intent.setClass(StartActivity.this, UCropActivity.class);
                    intent.putExtras(bundle);
                    // Request code 69 sends uCrop's result to the check further down in this
                    // method.
                    StartActivity.this.startActivityForResult(intent, 69);
                    return;
                }
                Toast.makeText(StartActivity.this, "Not Found", Toast.LENGTH_LONG).show();
            }
        };
        // Request codes 34961..34965 belong to the image picker
        if (34961 <= requestCode && 34965 >= requestCode) {
            // Any result code other than RESULT_OK, such as a cancel, goes to
            // easyImage.removeCameraFileAndCleanup() instead.
            if (resultCode == RESULT_OK) {
                if (requestCode == 34961 && intent != null) {
                    easyImage.onPickedExistingPicturesFromLocalStorage(intent, this, callbacks);
                } else if (requestCode == 34962 && intent != null) {
                    easyImage.onPickedExistingPictures(intent, this, callbacks);
                } else if (requestCode == 34963) {
                    Log.d("EasyImage", "File returned from chooser");
                    // The whole test comes down to intent != null and intent.getData() != null, so
                    // a result that has only ClipData passes nothing to the callbacks here.
                    if (intent != null && !(intent.getData() == null && intent.getClipData() == null)
                            && intent.getData() != null) {
                        easyImage.onPickedExistingPictures(intent, this, callbacks);
                        easyImage.removeCameraFileAndCleanup();
                    }
                } else if (requestCode == 34964) {
                    Log.d("EasyImage", "Picture returned from camera");
                    easyImage.cleanup();
                } else if (requestCode == 34965) {
                    Log.d("EasyImage", "Video returned from camera");
                    easyImage.cleanup();
                }
            } else {
                easyImage.removeCameraFileAndCleanup();
            }
        }
        // This check is separate from the picker range, and any non-OK crop result, such as a
        // cancel, is ignored.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            try {
                this.croppedImageUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (this.croppedImageUri == null) {
                    Toast.makeText(this, "Cannot retrieve cropped image", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent2 = new Intent(getApplicationContext(), PhotoFrameActivity.class);
                // The URI goes as a string under the key "imageUri", and PhotoFrameActivity has to
                // parse it back.
                intent2.putExtra("imageUri", this.croppedImageUri.toString());
                startActivity(intent2);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        String string = getString(R.string.app_name);
        // The dialog does not finish the activity, and each of its three buttons hands control to
        // its own listener class.
        new AlertDialog.Builder(this).setPositiveButton("Rate App", new RateAppClickListener(this)).setNegativeButton("Your Feedback", new FeedbackClickListener(this)).setNeutralButton("Later", new LaterClickListener(this)).setMessage("If you like our app, please take a moment to rate it in play store!").setTitle(string).create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature has to run before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        // FontHolder.typeface is a shared static, and the ad callback below uses it for the
        // call-to-action button.
        FontHolder.typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "FontRobotoRegular.ttf");
        // storageRoot ends with a separator, so the next line joins the folder name without adding
        // one.
        storageRoot = Environment.getExternalStorageDirectory() + File.separator;
        appFolderPath = storageRoot + "Marriage Anniversary Photo Frame";
        this.mainFrameLayout = findViewById(R.id.mainframelayout);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The cast needs the frame's parent in activity_start to be a RelativeLayout. A screen
        // 1080 pixels wide gives a 1080 by 1080 frame.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mainFrameLayout.getLayoutParams();
        layoutParams.height = displayMetrics.widthPixels;
        layoutParams.width = displayMetrics.widthPixels;
        this.mainFrameLayout.setLayoutParams(layoutParams);
        this.adContainer = findViewById(R.id.fl_adplaceholder);
        this.backgroundView = findViewById(R.id.bg);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        // getActiveNetworkInfo returning null means no network, which leads to the offline branch
        // that shows the background and sends no ad request.
        boolean isConnected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        if (isConnected) {
            // The ad unit id comes from the string resource R.string.Native.
            String string = getString(R.string.Native);
            xj2 adClient = jk2.j.b;
            gb mediationAdapter = new gb();
            // The loaded-ad listener and the failure listener are both attached to this object
            // before the AdLoader is built from it.
            rk2 adLoaderBuilder = (rk2) new fk2(adClient, this, string, mediationAdapter).b(this, false);
            try {
                adLoaderBuilder.P1(new i5(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // The earlier ad is destroyed before its field is overwritten, so only one
                        // ad is held at a time.
                        UnifiedNativeAd previousAd = StartActivity.this.nativeAd;
                        if (previousAd != null) {
                            try {
                                ((y4) previousAd).a.destroy();
                            } catch (RemoteException e) {
                                k.H2("", e);
                            }
                        }
                        StartActivity.this.nativeAd = ad;
                        // If the headline call throws, headline stays null and the headline view
                        // shows no text.
                        String headline = null;
                        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) StartActivity.this.getLayoutInflater().inflate(R.layout.native_ads, null);
                        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
                        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
                        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
                        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
                        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_icon));
                        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
                        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
                        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
                        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
                        TextView headlineView = (TextView) unifiedNativeAdView.getHeadlineView();
                        y4 adImpl = (y4) ad;
                        try {
                            headline = adImpl.a.d();
                        } catch (RemoteException e) {
                            k.H2("", e);
                        }
                        headlineView.setText(headline);
                        // Visibility 4 is INVISIBLE and keeps the view's space, 0 is VISIBLE, and
                        // 8 is GONE and removes the space. A missing body therefore leaves a blank
                        // gap.
                        if (ad.getBody() == null) {
                            unifiedNativeAdView.getBodyView().setVisibility(4);
                        } else {
                            unifiedNativeAdView.getBodyView().setVisibility(0);
                            ((TextView) unifiedNativeAdView.getBodyView()).setText(ad.getBody());
                        }
                        if (ad.getCallToAction() == null) {
                            unifiedNativeAdView.getCallToActionView().setVisibility(4);
                        } else {
                            unifiedNativeAdView.getCallToActionView().setVisibility(0);
                            ((Button) unifiedNativeAdView.getCallToActionView()).setText(ad.getCallToAction());
                            ((Button) unifiedNativeAdView.getCallToActionView()).setTypeface(FontHolder.typeface);
                        }
                        // Unlike the other optional fields, a missing icon is set to GONE, so the
                        // layout closes up around it.
                        if (adImpl.c_4 == null) {
                            unifiedNativeAdView.getIconView().setVisibility(8);
                        } else {
                            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(adImpl.c_4.b);
                            unifiedNativeAdView.getIconView().setVisibility(0);
                        }
                        if (ad.getPrice() == null) {
                            unifiedNativeAdView.getPriceView().setVisibility(4);
                        } else {
                            unifiedNativeAdView.getPriceView().setVisibility(0);
                            ((TextView) unifiedNativeAdView.getPriceView()).setText(ad.getPrice());
                        }
                        if (ad.getStore() == null) {
                            unifiedNativeAdView.getStoreView().setVisibility(4);
                        } else {
                            unifiedNativeAdView.getStoreView().setVisibility(0);
                            ((TextView) unifiedNativeAdView.getStoreView()).setText(ad.getStore());
                        }
                        if (ad.getStarRating() == null) {
                            unifiedNativeAdView.getStarRatingView().setVisibility(4);
                        } else {
                            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                            unifiedNativeAdView.getStarRatingView().setVisibility(0);
                        }
                        if (ad.getAdvertiser() == null) {
                            unifiedNativeAdView.getAdvertiserView().setVisibility(4);
                        } else {
                            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
                            unifiedNativeAdView.getAdvertiserView().setVisibility(0);
                        }
                        // setNativeAd is called after every asset view is filled and bound.
                        unifiedNativeAdView.setNativeAd(ad);
                        // Clearing the container first means a later ad replaces the earlier view
                        // instead of stacking under it.
                        StartActivity.this.adContainer.removeAllViews();
                        StartActivity.this.adContainer.addView(unifiedNativeAdView);
                        StartActivity.this.adContainer.setVisibility(0);
                        StartActivity.this.backgroundView.setVisibility(8);
                    }
                }));
            } catch (RemoteException e) {
                k.M2("Failed to add google native ad listener", e);
            }
            try {
                adLoaderBuilder.M1(new hj2(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // On failure the static background takes the ad's place, the same state as
                        // the offline branch.
                        StartActivity.this.adContainer.setVisibility(8);
                        StartActivity.this.backgroundView.setVisibility(0);
                    }
                }));
            } catch (RemoteException e) {
                k.M2("Failed to set AdListener.", e);
            }
            // adLoader is only assigned if building it throws no RemoteException.
            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(this, adLoaderBuilder.T2());
            } catch (RemoteException e2) {
                k.H2("Failed to build AdLoader.", e2);
            }
            // The request is a default AdRequest with no extra targeting.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            this.adContainer.setVisibility(8);
            this.backgroundView.setVisibility(0);
        }
        EasyImage.Builder builder = new EasyImage.Builder(this);
        builder.chooserTitle = "Pick media";
        builder.copyImagesToPublicGalleryFolder = false;
        builder.chooserType = ChooserType.CAMERA_AND_GALLERY;
        builder.folderName = "EasyImage sample";
        builder.allowMultiple = true;
        // The builder's fields are copied into the EasyImage constructor one by one. chooserType
        // is stored, but PhotoFrame starts a gallery pick directly instead of a chooser.
        this.easyImage = new EasyImage(this, builder.chooserTitle, builder.folderName, builder.allowMultiple, builder.chooserType, builder.copyImagesToPublicGalleryFolder, null);
    }

    public void MyAlbum(View view) {
        // Opens MyPhotoActivity with no extras.
        startActivity(new Intent(this, MyPhotoActivity.class));
    }

    public void RateUs(View view) {
        Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoeditor");
        // The store page opens through ACTION_VIEW, and if no app can handle it, a toast says so.
        Intent intent = new Intent("android.intent.action.VIEW", marketUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public void ShareApp(View view) {
        // The share message and the store link are joined with no separator between them.
        String shareText = "Hey!Check Out Specially designed for weddings or anniversary photos to be decorated, so Get ready to make your wedding frame amazing!!!" + "https://play.google.com/store/apps/details?id=com.example.photoeditor";
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        // The share intent is started directly, without a chooser.
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The ad held last is destroyed with the screen, as a replaced one is when a new ad loads.
        if (nativeAd != null) {
            try {
                ((y4) nativeAd).a.destroy();
            } catch (RemoteException e) {
                k.H2("", e);
            }
        }
        // The ad is destroyed before super.onDestroy runs.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only calls the superclass, with no ad or picker handling.
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only calls the superclass.
        super.onResume();
    }
}
