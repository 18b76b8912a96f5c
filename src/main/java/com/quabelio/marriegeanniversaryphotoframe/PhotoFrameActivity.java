/*
 * Runs a photo-frame editor: the chosen image sits inside a frame's mask window, and image and
 * text stickers can be laid over it before the whole layout is saved as a PNG and passed to a
 * share screen. onCreate reads the image URI from the intent, draws bundled frame 0 through
 * applyFrame, wires the frame, sticker and text panels, and loads online frames and stickers from
 * Firebase when a network is up. Online items start locked; onRewarded writes the chosen list
 * position to a local table, and the list adapters read that table on each bind to pick the lock
 * state. Static fields such as photoView, stickerLayer, selectedText and stickerViews are shared
 * with the nested sticker views and the imported listeners, so they must be set before those views
 * touch them. SaveImageTask draws the layout on the main thread, writes it in the background, then
 * shows an interstitial ad or opens the share screen.
 */
package com.quabelio.marriegeanniversaryphotoframe;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frame.editor.ColorItemClickListener;
import app.frame.editor.DbHelper;
import app.frame.editor.FontItemClickListener;
import app.frame.editor.FrameItemClickListener;
import app.frame.editor.FrameResources;
import app.frame.editor.FrameUnlockClickListener;
import app.frame.editor.FreeFrameClickListener;
import app.frame.editor.FreeStickerClickListener;
import app.frame.editor.LockedFrameClickListener;
import app.frame.editor.LockedStickerClickListener;
import app.frame.editor.MultiTouchDetector;
import app.frame.editor.RewardStickerTarget;
import app.frame.editor.ScanCompletedListener;
import app.frame.editor.StickerItemClickListener;
import app.frame.editor.StickerUnlockClickListener;
import app.frame.editor.TextStickerClickListener;
import app.frame.editor.Vector2D;
import app.frame.editor.text.Shadow;

import c.c.b.b.g.a.ch;
import c.c.b.b.g.a.gb;
import c.c.b.b.g.a.ik2;
import c.c.b.b.g.a.jk2;
import c.c.b.b.g.a.lh;
import c.c.b.b.g.a.pm2;
import c.c.b.b.g.a.qh;
import c.c.b.b.g.a.xj2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quabelio.marriegeanniversaryphotoframe.autoresizetextsview.AutoResizeTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoFrameActivity extends AppCompatActivity {
    /**
     * Shared by the add-text dialog and the edit dialog of each text sticker; it is rebound to the
     * new dialog's field each time one opens, so it holds the field of the last dialog opened.
     */
    public static EditText addTextInput;
    /**
     * Replaced by a new ImageView each time applyFrame or applyLandscapeFrame lays out a frame;
     * onActivityResult loads picked images into whichever view it holds at that moment.
     */
    public static ImageView photoView;
    /**
     * Holds the text stickers; clearTextSelection walks its children, and new text stickers from
     * the add-text dialog are added here.
     */
    public static RelativeLayout stickerLayer;
    public static RelativeLayout textOptionPanel;
    /**
     * The text sticker the handlers treat as current: the add-text dialog sets it to the new
     * sticker, clearTextSelection reassigns it to each text child it visits, and the edit dialog
     * writes new text into it.
     */
    public static TextStickerView selectedText;
    /**
     * Image stickers in the order their touch handler expects: a sticker whose id minus one equals
     * its index here is the one that shows its controls on touch.
     */
    public static ArrayList<ImageStickerView> stickerViews;
    public RecyclerView colorPalette;
    public View activeView;
    /**
     * ColorAdapter shows the pressed icon only on the row whose position equals this value.
     */
    public int selectedColorIndex;
    public Uri imageUri;
    public RecyclerView freeFrameRecycler;
    public RecyclerView frameRecycler;
    public RecyclerView freeStickerRecycler;
    public RecyclerView stickerRecycler;
    /**
     * Display width in pixels, read once in onCreate.
     */
    public int screenWidth;
    public TextView frameRetry;
    public TextView stickerRetry;
    public RelativeLayout frameOptionPanel;
    public RelativeLayout freeFrameLayout;
    public RelativeLayout onlineFrameLayout;
    public RelativeLayout frameContainer;
    public RelativeLayout stickerOptionPanel;
    public RelativeLayout freeStickerLayout;
    public RelativeLayout onlineStickerLayout;
    public RelativeLayout stickerContainer;
    public LinearLayout frameNoInternet;
    public LinearLayout stickerNoInternet;
    public ProgressBar framePb;
    public ProgressBar stickerPb;
    public RelativeLayout colorOpacityLayout;
    public View listView;
    public View colorView;
    public View freeFrameView;
    public View onlineFrameView;
    public View freeStickerView;
    public View onlineStickerView;
    public InterstitialAd interstitialAd;
    public List<FrameInfo> frameInfos;
    public FrameListAdapter frameAdapter;
    /**
     * List position in frameInfos of the frame the reward is for; onRewarded both stores it in the
     * landscape table and reads that entry back to apply the frame.
     */
    public int selectedFrameId;
    public List<StickerInfo> stickerInfos;
    public StickerListAdapter stickerAdapter;
    /**
     * List position in stickerInfos of the sticker the reward is for; onRewarded stores it in the
     * sticker table and loads that entry's URL.
     */
    public int selectedStickerId;
    public ImageStickerView lastImageSticker;
    public DbHelper dbHelper;
    public Dialog textDialog;
    public ProgressDialog progressDialog;
    public File savedFile;
    public RewardedVideoAd rewardedAd;
    /**
     * Picks the branch in onRewarded: true unlocks and applies a frame, false unlocks and loads a
     * sticker. It is unboxed there, so it needs a value before a reward arrives.
     */
    public Boolean isLandscape;
    public ImageView frameImage;
    public FrameLayout imageContainer;
    /**
     * Set once a picked image is loaded into photoView; addImageClick opens the picker only while
     * it is false.
     */
    public boolean hasImage;
    public FrameLayout framesLayer;
    public FrameLayout mainFrameLayout;
    public RecyclerView fontRecycler;
    /**
     * Filled by loadFontAssets in step with fontPaths, so index i names the same asset in both
     * lists.
     */
    public ArrayList<String> assetUrls = new ArrayList<>();
    /**
     * Asset-relative font paths as Typeface.createFromAsset takes them; entry 0 is the default
     * typeface for new text stickers.
     */
    public ArrayList<String> fontPaths = new ArrayList<>();
    public int selectedFontIndex = 0;
    /**
     * Palette shown by ColorAdapter; entry 0 is the text colour a new text sticker starts with.
     */
    public String[] colorHexes = {"#373737", "#ffffff", "#FDA3A4", "#FD786A", "#DDA0DD", "#EE82EE", "#FF1493", "#FECC52", "#FEC675", "#F4A460", "#B8860B", "#A0522D", "#FFFF00", "#ADD577", "#63AEDD", "#97D9E6", "#6E87AC", "#6A5ACD", "#9400D3", "#663399"};
    /**
     * Holds the drawing-cache bitmap from onPreExecute until doInBackground has compressed and
     * recycled it.
     */
    public Bitmap drawnBitmap = null;


    /**
     * Places the photo inside the mask window of an online frame. The mask values are in the frame
     * artwork's own pixel units and are scaled to frameImage's laid-out size; note the argument
     * order, height before width, which onRewarded follows. Example: maskX 100, framesWidth 1000
     * and a frameImage 540 px wide give a left margin of 100 * 540 / 1000 = 54.
     */
    public void applyLandscapeFrame(String frameUrl, int maskX, int maskY, int maskHeight, int maskWidth, int framesWidth, int framesHight) {
        // Drops the previous photo container so only the new one sits in the frame layer.
        framesLayer.removeAllViews();
        // The scaling needs frameImage's measured width and height, which exist only after layout,
        // so the work runs in a global layout callback. The callback removes itself only after the
        // last step succeeds; a caught exception leaves it registered, and it runs again on the
        // next layout pass.
        frameImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // A fresh view and container per frame; assigning the static photoView makes
                    // later picked images land in this new view.
                    photoView = new ImageView(PhotoFrameActivity.this);
                    imageContainer = new FrameLayout(PhotoFrameActivity.this);

                    // With a URI the photo is loaded and gets the pan, zoom and rotate handler;
                    // without one a placeholder is shown whose click opens the picker.
                    if (imageUri != null) {
                        // override(Integer.MIN_VALUE, Integer.MIN_VALUE) is Glide's
                        // Target.SIZE_ORIGINAL, so the image is decoded at its own size instead of
                        // the view's; memory caching is skipped for it.
                        Glide.with(PhotoFrameActivity.this)
                                .load(imageUri)
                                .apply(new RequestOptions()
                                        .g()
                                        .error(R.drawable.add_image)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .skipMemoryCache(true)
                                        .format(DecodeFormat.PREFER_ARGB_8888)
                                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                                .into(photoView);
                        hasImage = true;
                        photoView.setOnTouchListener(imageTouchListener);
                    } else {
                        photoView.setImageResource(R.drawable.add_image);
                        photoView.setOnClickListener(addImageClick);
                    }

                    // The container is added to framesLayer before the photo goes into it, so both
                    // views receive FrameLayout.LayoutParams; the two casts below depend on that.
                    framesLayer.addView(imageContainer);
                    imageContainer.addView(photoView);
                    FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) imageContainer.getLayoutParams();
                    // The multiplication comes before the division so integer truncation loses at
                    // most one pixel; maskX * width / framesWidth keeps the mask's left offset in
                    // proportion.
                    containerParams.leftMargin = maskX * frameImage.getWidth() / framesWidth;
                    // Same scaling on the vertical axis: maskY in artwork pixels times the shown
                    // height, divided by the artwork height.
                    containerParams.topMargin = frameImage.getHeight() * maskY / framesHight;
                    // WRAP_CONTENT: the container takes the photo view's size.
                    containerParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                    containerParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;

                    FrameLayout.LayoutParams photoParams = (FrameLayout.LayoutParams) photoView.getLayoutParams();
                    // The photo's size is scaled like the offsets. Example: maskWidth 600 of a
                    // 1000-wide artwork shown 540 wide gives 600 * 540 / 1000 = 324 px.
                    photoParams.width = frameImage.getWidth() * maskWidth / framesWidth;
                    photoParams.height = frameImage.getHeight() * maskHeight / framesHight;

                    ViewTreeObserver observer = PhotoFrameActivity.this.frameImage.getViewTreeObserver();
                    // Removing the listener here keeps later layout passes, such as those caused
                    // by the new photo, from rebuilding the container again.
                    observer.removeOnGlobalLayoutListener(this);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e2) {
                    e2.printStackTrace();
                }
            }
        });
        // model and isModelSet are set directly on the builder, making frameUrl the request's
        // source before into() starts the load into frameImage.
        RequestBuilder frameRequest = Glide.with(this).asDrawable();
        frameRequest.model = frameUrl;
        frameRequest.isModelSet = true;
        frameRequest.into(frameImage);
    }

    /**
     * Needs savedFile from a successful save; it is reached from onPostExecute when no
     * interstitial is shown, or from onAdClosed after one is.
     */
    public final void openShareScreen() {
        Intent intent = new Intent(PhotoFrameActivity.this, ShareActivity.class);
        // The share screen receives the saved PNG's absolute path under the "imagePath" extra.
        intent.putExtra("imagePath", savedFile.getAbsolutePath().toString());
        startActivity(intent);
    }

    public final void loadFontAssets(String assetDir) {
        this.fontPaths.clear();
        this.assetUrls.clear();
        String[] assetList;
        try {
            assetList = getAssets().list(assetDir);
        } catch (IOException e) {
            e.printStackTrace();
            assetList = null;
        }
        for (int i = 0; i < assetList.length; i++) {
            this.assetUrls.add("assets://" + assetDir + "/" + assetList[i]);
            this.fontPaths.add(new StringBuilder().append(assetDir).append("/").append(assetList[i]).toString());
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network; a network still
     * connecting also counts as online here.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Ends editing on every text sticker in stickerLayer: hides its five control buttons, turns
     * off focus, selection and cursor, removes it if its text is empty, and hides the soft
     * keyboard for its window. selectedText is reassigned to each text child as it goes.
     */
    public void clearTextSelection() {
        for (int i = 0; i < stickerLayer.getChildCount(); i++) {
            if ((stickerLayer.getChildAt(i) instanceof TextStickerView)) {
                selectedText = (TextStickerView) stickerLayer.getChildAt(i);
                selectedText.closeButton.setVisibility(8);
                selectedText.rotateButton.setVisibility(8);
                selectedText.zoomButton.setVisibility(8);
                selectedText.outRingButton.setVisibility(8);
                selectedText.editButton.setVisibility(8);
                selectedText.textView.setFocusable(false);
                selectedText.textView.setFocusableInTouchMode(false);
                selectedText.textView.setClickable(false);
                selectedText.textView.setSelected(false);
                selectedText.textView.setCursorVisible(false);
                // An empty sticker would be an invisible box on the picture, so it is removed
                // instead of kept.
                if (selectedText.textView.getText().toString().isEmpty()) {
                    stickerLayer.removeView(selectedText);
                    // The next child has moved into this index.
                    i--;
                }
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(selectedText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Slides the view down by its own height (RELATIVE_TO_SELF) over 700 ms, then hides
     * it. It acts only on VISIBLE views. The view ends INVISIBLE, not GONE, because INVISIBLE is
     * the state SetVisibility looks for.
     */
    public void SetInVisibility(View iView) {
        if (iView.getVisibility() == 0) {
            TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            slideUp.setDuration(700);
            slideUp.setInterpolator(new AccelerateInterpolator());
            iView.startAnimation(slideUp);
            iView.setVisibility(4);
        }
    }

    /**
     * The reverse of SetInVisibility: it acts only on INVISIBLE views and slides them up from one
     * own-height below to their place over 700 ms. A GONE view is left as it is, so panels shown
     * through here must be hidden with INVISIBLE.
     */
    public void SetVisibility(View iView) {
        if (iView.getVisibility() == 4) {
            TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            slideUp.setDuration(700);
            slideUp.setInterpolator(new AccelerateInterpolator());
            iView.startAnimation(slideUp);
            iView.setVisibility(0);
        }
    }

    /**
     * Handles the bottom-bar buttons and the panel tabs by view id. Branches that set
     * relativeLayout fall through to the final SetInVisibility, which hides that panel; the other
     * branches return before it.
     */
    public void myClickHandler(View view) {
        RelativeLayout relativeLayout;
        int id = view.getId();
        // Frames button: shows the frame panel and slides the other two panels away.
        if (id == R.id.button_background) {
            clearStickerSelection();
            SetInVisibility(stickerOptionPanel);
            SetInVisibility(textOptionPanel);
            SetVisibility(frameOptionPanel);
            return;
        } else if (id == R.id.button_sticker) {
            clearStickerSelection();
            SetVisibility(stickerOptionPanel);
            SetInVisibility(textOptionPanel);
            relativeLayout = frameOptionPanel;

        } else if (id == R.id.button_text) {
            clearStickerSelection();
            SetInVisibility(stickerOptionPanel);
            SetInVisibility(frameOptionPanel);
            this.textDialog = new Dialog(this);
            // FEATURE_NO_TITLE must be requested before setContentView.
            this.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the dialog closes only through its two buttons.
            this.textDialog.setCancelable(false);
            this.textDialog.setContentView(R.layout.dialog_addtext);
            addTextInput = (EditText) this.textDialog.findViewById(R.id.edit_add_Text);
            ((MetaFont) this.textDialog.findViewById(R.id.addtext_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input only shows a toast and keeps the dialog open.
                    if (addTextInput.getText().toString().isEmpty()) {
                        Toast.makeText(PhotoFrameActivity.this, "Add Text", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Opens the text panel on its font-list tab, the same state the listTab branch
                    // sets.
                    listView.setVisibility(View.VISIBLE);
                    colorView.setVisibility(View.INVISIBLE);
                    fontRecycler.setVisibility(View.VISIBLE);
                    colorOpacityLayout.setVisibility(View.INVISIBLE);
                    SetVisibility(textOptionPanel);
                    PhotoFrameActivity activity = PhotoFrameActivity.this;
                    String text = addTextInput.getText().toString();
                    // Existing text stickers lose their controls, and empty ones are removed,
                    // before the new one is added.
                    activity.clearTextSelection();
                    // The new sticker becomes selectedText, so later font and colour choices from
                    // the text panel apply to it.
                    TextStickerView textSticker = selectedText = activity.new TextStickerView(activity);
                    stickerLayer.addView(textSticker);
                    selectedText.textView.setText(text);
                    selectedText.textView.setTextColor(Color.parseColor(activity.colorHexes[0]));
                    // Uses fontPaths entry 0, so loadFontAssets must have found at least one font
                    // before a text sticker is added.
                    selectedText.textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths.get(0)));
                    RelativeLayout textLayout = selectedText;
                    activity.activeView = textLayout;
                    textLayout.setOnClickListener(new TextStickerClickListener(activity));
                    textDialog.cancel();
                }
            });
            ((MetaFont) this.textDialog.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textDialog.cancel();
                }
            });
            this.textDialog.show();
            return;
        } else if (id == R.id.frameclose_Tab) {
            relativeLayout = frameOptionPanel;
        } else if (id == R.id.stickerclose_Tab) {
            relativeLayout = stickerOptionPanel;
        } else if (id == R.id.doneTab) {
            relativeLayout = textOptionPanel;
        } else {
            // The free and online tabs swap which underline view and which list layout are
            // visible; INVISIBLE keeps the hidden one's space.
            if (id == R.id.FreeFrameTab) {
                freeFrameView.setVisibility(View.VISIBLE);
                onlineFrameView.setVisibility(View.INVISIBLE);
                freeFrameLayout.setVisibility(View.VISIBLE);
                onlineFrameLayout.setVisibility(View.INVISIBLE);
            } else if (id == R.id.OnlineFrameTab) {
                freeFrameView.setVisibility(View.INVISIBLE);
                onlineFrameView.setVisibility(View.VISIBLE);
                freeFrameLayout.setVisibility(View.INVISIBLE);
                onlineFrameLayout.setVisibility(View.VISIBLE);
            } else if (id == R.id.FreeStickerTab) {
                freeStickerView.setVisibility(View.VISIBLE);
                onlineStickerView.setVisibility(View.INVISIBLE);
                freeStickerLayout.setVisibility(View.VISIBLE);
                onlineStickerLayout.setVisibility(View.INVISIBLE);
            } else if (id == R.id.OnlineStickerTab) {
                freeStickerView.setVisibility(View.INVISIBLE);
                onlineStickerView.setVisibility(View.VISIBLE);
                freeStickerLayout.setVisibility(View.INVISIBLE);
                onlineStickerLayout.setVisibility(View.VISIBLE);
            } else if (id == R.id.listTab) {
                listView.setVisibility(View.VISIBLE);
                colorView.setVisibility(View.INVISIBLE);
                fontRecycler.setVisibility(View.VISIBLE);
                colorOpacityLayout.setVisibility(View.INVISIBLE);
            } else if (id == R.id.colorTab) {
                listView.setVisibility(View.INVISIBLE);
                colorView.setVisibility(View.VISIBLE);
                fontRecycler.setVisibility(View.INVISIBLE);
                colorOpacityLayout.setVisibility(View.VISIBLE);
            } else if (id == R.id.button_change_image) {
                Intent changeImageIntent = new Intent();
                changeImageIntent.setType("image/*");
                changeImageIntent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(Intent.createChooser(changeImageIntent, "Select Picture"), 1);
            } else if (id == R.id.button_save) {
                clearStickerSelection();
                SetInVisibility(stickerOptionPanel);
                SetInVisibility(textOptionPanel);
                SetInVisibility(frameOptionPanel);
                // doInBackground does not read its arguments, so the empty string only fills the
                // varargs.
                new SaveImageTask().execute(new String[]{""});
            }
            return;
        }
        SetInVisibility(relativeLayout);
    }

    /**
     * Asks before leaving: the dialog_back layout's yes button dismisses the dialog and passes the
     * back press to the activity's dispatcher, the no button only dismisses it.
     */
    @Override
    public void onBackPressed() {
        View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_back, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialogView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ComponentActivity activity = PhotoFrameActivity.this;
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        dialogView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Handles three request codes; only RESULT_OK results are used, and exceptions while loading
     * are logged without a message to the user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the picker, and the chosen image replaces the
        // photo in the frame.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // getData is the content URI the picker returned; it is kept in imageUri as well
                // as loaded.
                this.imageUri = data.getData();
                if (imageUri != null) {
                    Glide.with(this)
                            .load(imageUri)
                            .apply(new RequestOptions()
                                    .g()
                                    .error(R.drawable.add_image)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                            .into(photoView);
                    hasImage = true;
                    photoView.setOnTouchListener(imageTouchListener);
                } else {
                    Toast.makeText(this, "", Toast.LENGTH_LONG).show();
                }
            } catch (NullPointerException nullPe) {
                nullPe.printStackTrace();
            } catch (IndexOutOfBoundsException outOfBe) {
                outOfBe.printStackTrace();
            } catch (Resources.NotFoundException notFountE) {
                notFountE.printStackTrace();
            }
        }


        // Request 69 carries the new image URI in a parcelable extra instead of getData; it then
        // replaces the photo the same way as request 1.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            try {
                this.imageUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (imageUri != null) {
                    Glide.with(PhotoFrameActivity.this)
                            .load(imageUri)
                            .apply(new RequestOptions()
                                    .g()
                                    .error(R.drawable.add_image)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                            .into(photoView);
                    hasImage = true;
                    photoView.setOnTouchListener(imageTouchListener);
                } else {
                    Toast.makeText(this, "Cannot retrieve cropped image", Toast.LENGTH_LONG).show();
                }
            } catch (IndexOutOfBoundsException outberE) {
                outberE.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 96 && resultCode == RESULT_OK) {
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
        }
    }

    /**
     * Builds the screen in a fixed order: window flags and setContentView come first, the frame
     * views must be found before applyFrame(0) lays out the first frame, and the panels and lists
     * follow. Online lists are loaded only when a network is up, and the rewarded ad is set up
     * last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // FEATURE_NO_TITLE and FLAG_FULLSCREEN must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frame);
        // The caller must pass the picked image as a string extra named "imageUri"; without extras
        // getExtras() returns null and the call throws.
        imageUri = Uri.parse(getIntent().getExtras().getString("imageUri"));
        dbHelper = new DbHelper(this);
        progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Please wait video is loading");
        this.mainFrameLayout = (FrameLayout) findViewById(R.id.mainframelayout);
        this.framesLayer = (FrameLayout) findViewById(R.id.framesImages);
        this.frameImage = (ImageView) findViewById(R.id.imgFrame);
        stickerLayer = (RelativeLayout) findViewById(R.id.flSticker);
        stickerViews = new ArrayList<>();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // screenWidth is read from the same metrics that size the main layout.
        this.screenWidth = displayMetrics.widthPixels;
        // The main layout is sized to the full display in pixels; the saved PNG is drawn from this
        // layout, so its size follows these params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mainFrameLayout.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = displayMetrics.heightPixels;
        this.mainFrameLayout.setLayoutParams(layoutParams);
        // Frame 0 of the bundled frames is shown on start, with the photo placed in its mask.
        applyFrame(0);
        final LinearLayout buttonBg = (LinearLayout) findViewById(R.id.button_background);
        final LinearLayout buttonSticker = (LinearLayout) findViewById(R.id.button_sticker);
        final LinearLayout buttonText = (LinearLayout) findViewById(R.id.button_text);
        final LinearLayout buttonChange = (LinearLayout) findViewById(R.id.button_change_image);
        final LinearLayout buttonSave = (LinearLayout) findViewById(R.id.button_save);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.InterstitialAd));
        // When onAdClosed runs, the share screen opens; this is the path after a save when the ad
        // is shown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                openShareScreen();
            }
        });
        // A load starts only if none is running and none is ready, so a fresh request is not sent
        // over a pending one.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        this.frameOptionPanel = (RelativeLayout) findViewById(R.id.rl_frameoption);
        final RelativeLayout closeTab = (RelativeLayout) findViewById(R.id.frameclose_Tab);
        final RelativeLayout freeFrameTab = (RelativeLayout) findViewById(R.id.FreeFrameTab);
        final RelativeLayout onlineFrameTab = (RelativeLayout) findViewById(R.id.OnlineFrameTab);
        this.freeFrameView = findViewById(R.id.FreeFrame_view);
        this.onlineFrameView = findViewById(R.id.OnlineFrame_view);
        this.freeFrameLayout = (RelativeLayout) findViewById(R.id.rl_free_frame);
        this.freeFrameRecycler = (RecyclerView) findViewById(R.id.rv_free_frame);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the frame thumbnails scroll
        // sideways.
        this.freeFrameRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        // The bundled frames are resource ids from FrameResources.frames; they are never locked.
        this.freeFrameRecycler.setAdapter(new FreeFrameAdapter(this, FrameResources.frames));
        this.freeFrameLayout.setVisibility(View.VISIBLE);
        this.freeFrameView.setVisibility(View.VISIBLE);
        this.onlineFrameLayout = (RelativeLayout) findViewById(R.id.rl_online_frame);
        this.frameContainer = (RelativeLayout) findViewById(R.id.rl_frame);
        this.frameRecycler = (RecyclerView) findViewById(R.id.rv_frame);
        this.framePb = (ProgressBar) findViewById(R.id.pb_frame);
        this.frameNoInternet = (LinearLayout) findViewById(R.id.frame_no_internet_port);
        this.frameRetry = (TextView) findViewById(R.id.frame_retry);
        this.frameRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        // Retry reloads the online frames if a network is up; otherwise it shows the no-internet
        // panel again.
        this.frameRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    loadFrames();
                    return;
                }
                Toast.makeText(PhotoFrameActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                frameNoInternet.setVisibility(View.VISIBLE);
                frameContainer.setVisibility(View.GONE);
            }
        });

        this.stickerOptionPanel = (RelativeLayout) findViewById(R.id.rl_stickeroption);
        final RelativeLayout stickerCloseTab = (RelativeLayout) findViewById(R.id.stickerclose_Tab);
        final RelativeLayout freeStickerTab = (RelativeLayout) findViewById(R.id.FreeStickerTab);
        final RelativeLayout onlineStickerTab = (RelativeLayout) findViewById(R.id.OnlineStickerTab);
        this.freeStickerView = findViewById(R.id.FreeSticker_view);
        this.onlineStickerView = findViewById(R.id.OnlineSticker_view);
        this.freeStickerLayout = (RelativeLayout) findViewById(R.id.rl_free_sticker);
        this.freeStickerRecycler = (RecyclerView) findViewById(R.id.rv_free_sticker);
        this.freeStickerRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        // Bundled stickers come from FrameResources.stickers, listed the same way as bundled
        // frames.
        this.freeStickerRecycler.setAdapter(new FreeStickerAdapter(this, FrameResources.stickers));
        this.freeStickerLayout.setVisibility(View.VISIBLE);
        this.freeStickerView.setVisibility(View.VISIBLE);
        this.onlineStickerLayout = (RelativeLayout) findViewById(R.id.rl_online_sticker);
        this.stickerContainer = (RelativeLayout) findViewById(R.id.rl_sticker);
        this.stickerRecycler = (RecyclerView) findViewById(R.id.rv_sticker);
        this.stickerPb = (ProgressBar) findViewById(R.id.pb_sticker);
        this.stickerNoInternet = (LinearLayout) findViewById(R.id.sticker_no_internet_port);
        this.stickerRetry = (TextView) findViewById(R.id.sticker_retry);
        this.stickerRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        // Same retry rule as for frames, for the online sticker list.
        this.stickerRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    loadStickers();
                    return;
                }
                Toast.makeText(PhotoFrameActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                stickerNoInternet.setVisibility(View.VISIBLE);
                stickerContainer.setVisibility(View.GONE);
            }
        });

        textOptionPanel = (RelativeLayout) findViewById(R.id.rl_textoption);
        final RelativeLayout listTab = (RelativeLayout) findViewById(R.id.listTab);
        final RelativeLayout colorTab = (RelativeLayout) findViewById(R.id.colorTab);
        final RelativeLayout doneTab = (RelativeLayout) findViewById(R.id.doneTab);
        this.listView = findViewById(R.id.list_view);
        this.colorView = findViewById(R.id.color_view);
        this.fontRecycler = (RecyclerView) findViewById(R.id.font_type_view);
        this.colorOpacityLayout = (RelativeLayout) findViewById(R.id.colorOpacityLayout);
        this.fontRecycler.setVisibility(View.VISIBLE);
        try {
            // Fonts must be listed before FontAdapter is built, since the adapter holds the same
            // fontPaths list.
            loadFontAssets("fonts");
            // Orientation 1 is LinearLayoutManager.VERTICAL, so the font samples scroll up and
            // down.
            this.fontRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 1, false));
            this.fontRecycler.setAdapter(new FontAdapter(this.fontPaths, "Sample Text"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.colorPalette = (RecyclerView) findViewById(R.id.color_palette);
        this.colorPalette.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        this.colorPalette.setAdapter(new ColorAdapter(this.colorHexes));


        // Without a network neither Firebase request is made; the no-internet panels with their
        // retry links are shown instead.
        if (isOnline()) {
            loadFrames();
            loadStickers();
        } else {
            this.frameNoInternet.setVisibility(View.VISIBLE);
            this.frameContainer.setVisibility(View.GONE);
            this.stickerNoInternet.setVisibility(View.VISIBLE);
            this.stickerContainer.setVisibility(View.GONE);
        }

        // Rewarded video ad instance, created once and shared
        pm2 adsManager = pm2.a();
        Object adsLock = adsManager.a;
        RewardedVideoAd videoAd;
        // The check and the creation run under the object held in adsManager.a, so two callers
        // cannot each build an instance; the result is kept in adsManager.b for later reuse.
        synchronized (adsLock) {
            videoAd = adsManager.b;
            if (videoAd == null) {
                gb adapterCreator = new gb();
                xj2 clientFactory = jk2.j.b;
                ch adService = (ch) new ik2(clientFactory, this, adapterCreator).b(this, false);
                videoAd = new qh(this, adService);
                adsManager.b = videoAd;
            }
        }
        this.rewardedAd = videoAd;
        // Handles the rewarded video. When it reports loaded, a check is made through the service
        // inside the ad under its lock object c_4; only if that returns true is progressDialog
        // dismissed and a second call made through the same service. RemoteExceptions are logged
        // and leave the dialog as it is.
        RewardedVideoAdListener rewardListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                qh loadedAd = (qh) PhotoFrameActivity.this.rewardedAd;
                boolean loaded;
                synchronized (loadedAd.c_4) {
                    ch adService = loadedAd.a;
                    loaded = false;
                    if (adService != null) {
                        try {
                            loaded = adService.H0();
                        } catch (RemoteException e) {
                            c.c.b.b.d.k.Q2("#007 Could not call remote method.", e);
                        }
                    }
                }
                if (loaded) {
                    progressDialog.dismiss();
                    qh shownAd = (qh) PhotoFrameActivity.this.rewardedAd;
                    synchronized (shownAd.c_4) {
                        ch adService = shownAd.a;
                        if (adService != null) {
                            try {
                                adService.w();
                            } catch (RemoteException e) {
                                c.c.b.b.d.k.Q2("#007 Could not call remote method.", e);
                            }
                        }
                    }
                }
            }

            @Override
            public void D() {
            }

            @Override
            public void k0() {
            }

            @Override
            public void j0() {
            }

            @Override
            public void h0() {
            }

            // A load failure does nothing here, so progressDialog is not dismissed by this
            // listener in that case.
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
            }

            @Override
            public void B() {
            }

            // Grants the reward: isLandscape picks between frames and stickers. The chosen list
            // position is inserted into the matching table first, so when the adapter is notified
            // its rebinds find the entry and show the item unlocked.
            @Override
            public void onRewarded(RewardItem rewardItem) {
                if (PhotoFrameActivity.this.isLandscape) {
                    PhotoFrameActivity activity = PhotoFrameActivity.this;
                    SQLiteOpenHelper helper = activity.dbHelper;
                    int frameId = activity.selectedFrameId;
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("frameid", Integer.valueOf(frameId));
                    writableDatabase.insert("landscape", null, values);
                    // Mask and size fields are stored as strings and parsed here; a non-numeric
                    // value throws NumberFormatException. The arguments follow the method's
                    // height-before-width order.
                    PhotoFrameActivity.this.applyLandscapeFrame(((FrameInfo) PhotoFrameActivity.this.frameInfos.get(PhotoFrameActivity.this.selectedFrameId)).getURL(), Integer.parseInt(((FrameInfo) PhotoFrameActivity.this.frameInfos.get(PhotoFrameActivity.this.selectedFrameId)).get1MaskX()), Integer.parseInt(((FrameInfo) PhotoFrameActivity.this.frameInfos.get(PhotoFrameActivity.this.selectedFrameId)).get1MaskY()), Integer.parseInt(((FrameInfo) PhotoFrameActivity.this.frameInfos.get(PhotoFrameActivity.this.selectedFrameId)).get1MaskHight()), Integer.parseInt(((FrameInfo) PhotoFrameActivity.this.frameInfos.get(PhotoFrameActivity.this.selectedFrameId)).get1MaskWidth()), Integer.parseInt(((FrameInfo) PhotoFrameActivity.this.frameInfos.get(PhotoFrameActivity.this.selectedFrameId)).getFramesWidth()), Integer.parseInt(((FrameInfo) PhotoFrameActivity.this.frameInfos.get(PhotoFrameActivity.this.selectedFrameId)).getFramesHight()));
                    PhotoFrameActivity.this.frameAdapter.notifyDataSetChanged();
                    return;
                }
                PhotoFrameActivity activity = PhotoFrameActivity.this;
                SQLiteOpenHelper helper = activity.dbHelper;
                int stickerId = activity.selectedStickerId;
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("stickerid", Integer.valueOf(stickerId));
                writableDatabase.insert("sticker", null, values);
                // The unlocked sticker is fetched as a Bitmap and handed to RewardStickerTarget,
                // given this listener.
                RequestBuilder<Bitmap> stickerRequest = Glide.with(PhotoFrameActivity.this).asBitmap();
                stickerRequest.load(((StickerInfo) PhotoFrameActivity.this.stickerInfos.get(PhotoFrameActivity.this.selectedStickerId)).getURL());
                stickerRequest.into(new RewardStickerTarget(this));
                PhotoFrameActivity.this.stickerAdapter.notifyDataSetChanged();
            }
        };
        // The listener is stored in the ad's listener holder and passed to the ad's service under
        // the same lock; with no service yet, only the holder keeps it.
        qh listenedAd = (qh) videoAd;
        synchronized (listenedAd.c_4) {
            lh listenerHolder = listenedAd.d;
            listenerHolder.c = rewardListener;
            ch adService = listenedAd.a;
            if (adService != null) {
                try {
                    adService.U(listenerHolder);
                } catch (RemoteException e) {
                    c.c.b.b.d.k.Q2("#007 Could not call remote method.", e);
                }
            }
        }
    }

    /**
     * Hides the controls of selectedText and of each image sticker. Unlike clearTextSelection it
     * touches only the current text sticker and removes nothing; a failure on one image sticker is
     * logged and the loop goes on.
     */
    public void clearStickerSelection() {
        TextStickerView textSticker = PhotoFrameActivity.selectedText;
        int i = 0;
        if (textSticker != null) {
            textSticker.closeButton.setVisibility(8);
            PhotoFrameActivity.selectedText.rotateButton.setVisibility(8);
            PhotoFrameActivity.selectedText.zoomButton.setVisibility(8);
            PhotoFrameActivity.selectedText.outRingButton.setVisibility(8);
            PhotoFrameActivity.selectedText.editButton.setVisibility(8);
            PhotoFrameActivity.selectedText.textView.setFocusable(false);
        }
        for (; i < stickerViews.size(); i++) {
            try {
                stickerViews.get(i).hideControls();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the "Landscape/" children once from Firebase into a new frameInfos list and builds a
     * new adapter from it. Each child is turned into a FrameInfo by its property names. A child's
     * list position is what the landscape table stores when unlocked, so unlocks follow positions,
     * not content.
     */
    public final void loadFrames() {
        (frameInfos = new ArrayList<>()).clear();
        frameContainer.setVisibility(View.VISIBLE);
        frameNoInternet.setVisibility(View.GONE);
        framePb.setVisibility(View.VISIBLE);
        FirebaseDatabase.getInstance().getReference("Landscape/").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Iterator<DataSnapshot> childIterator = snapshot.getChildren().iterator();
                while (childIterator.hasNext()) {
                    FrameInfo info = childIterator.next().getValue(FrameInfo.class);
                    PhotoFrameActivity.this.frameInfos.add(info);
                }
                // The progress bar is hidden and the list shown only after every child has been
                // read.
                PhotoFrameActivity.this.framePb.setVisibility(View.GONE);
                PhotoFrameActivity.this.frameRecycler.setVisibility(View.VISIBLE);
                PhotoFrameActivity activity = PhotoFrameActivity.this;
                activity.frameAdapter = activity.new FrameListAdapter(activity, activity.frameInfos);
                activity.frameRecycler.setAdapter(activity.frameAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                PhotoFrameActivity.this.frameNoInternet.setVisibility(View.VISIBLE);
                PhotoFrameActivity.this.frameContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The sticker twin of loadFrames: reads "Sticker/" into a new stickerInfos list, and list
     * positions are what the sticker table stores.
     */
    public final void loadStickers() {
        (stickerInfos = new ArrayList<>()).clear();
        stickerContainer.setVisibility(View.VISIBLE);
        stickerNoInternet.setVisibility(View.GONE);
        stickerPb.setVisibility(View.VISIBLE);
        FirebaseDatabase.getInstance().getReference("Sticker/").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Iterator<DataSnapshot> childIterator = snapshot.getChildren().iterator();
                while (childIterator.hasNext()) {
                    StickerInfo info = childIterator.next().getValue(StickerInfo.class);
                    PhotoFrameActivity.this.stickerInfos.add(info);
                }
                PhotoFrameActivity.this.stickerPb.setVisibility(View.GONE);
                PhotoFrameActivity.this.stickerRecycler.setVisibility(View.VISIBLE);
                PhotoFrameActivity activity = PhotoFrameActivity.this;
                activity.stickerAdapter = activity.new StickerListAdapter(activity, activity.stickerInfos);
                activity.stickerRecycler.setAdapter(activity.stickerAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                PhotoFrameActivity.this.stickerNoInternet.setVisibility(View.VISIBLE);
                PhotoFrameActivity.this.stickerContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows bundled frame shapeIndex and fits the photo to its mask. The mask comes from the first
     * object of the "frame_" + shapeIndex array under "dimensions" in the JSON from
     * FrameResources.loadDimensions, in the artwork's own pixels. Example: x 60, w 480,
     * Frame_Width 600 and a 1080 px wide frameImage give a left margin of 108 and a photo width of
     * 864.
     */
    public void applyFrame(final int shapeIndex) {
        this.framesLayer.removeAllViews();

        this.frameImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // The JSON is read inside the layout callback, so a JSONException skips the
                    // removal at the end and the parse is tried again on the next layout pass.
                    JSONArray jarray = new JSONObject(FrameResources.loadDimensions(PhotoFrameActivity.this)).getJSONObject("dimensions").getJSONArray("frame_" + shapeIndex);
                    PhotoFrameActivity.photoView = new ImageView(PhotoFrameActivity.this);
                    imageContainer = new FrameLayout(PhotoFrameActivity.this);
                    int x = jarray.getJSONObject(0).getInt("x");
                    int y = jarray.getJSONObject(0).getInt("y");
                    int h = jarray.getJSONObject(0).getInt("h");
                    int w = jarray.getJSONObject(0).getInt("w");
                    int width = jarray.getJSONObject(0).getInt("Frame_Width");
                    int hight = jarray.getJSONObject(0).getInt("Frame_Height");

                    if (imageUri != null) {
                        Glide.with(PhotoFrameActivity.this)
                                .load(imageUri)
                                .apply(new RequestOptions()
                                        .g()
                                        .error(R.drawable.add_image)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .skipMemoryCache(true)
                                        .format(DecodeFormat.PREFER_ARGB_8888)
                                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                                .into(PhotoFrameActivity.photoView);
                        PhotoFrameActivity.this.hasImage = true;
                        PhotoFrameActivity.photoView.setOnTouchListener(imageTouchListener);
                    } else {
                        PhotoFrameActivity.photoView.setImageResource(R.drawable.add_image);
                        PhotoFrameActivity.photoView.setOnClickListener(addImageClick);
                    }

                    PhotoFrameActivity.this.framesLayer.addView(imageContainer);
                    PhotoFrameActivity.this.imageContainer.addView(PhotoFrameActivity.photoView);
                    FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) imageContainer.getLayoutParams();
                    // Same proportional scaling as applyLandscapeFrame; multiplying before
                    // dividing limits integer truncation to one pixel.
                    containerParams.leftMargin = x * frameImage.getWidth() / width;
                    containerParams.topMargin = frameImage.getHeight() * y / hight;
                    containerParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                    containerParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;

                    FrameLayout.LayoutParams photoParams = (FrameLayout.LayoutParams) PhotoFrameActivity.photoView.getLayoutParams();
                    photoParams.width = frameImage.getWidth() * w / width;
                    photoParams.height = frameImage.getHeight() * h / hight;

                    PhotoFrameActivity.this.frameImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (OutOfMemoryError e3) {
                    e3.printStackTrace();
                }
            }
        });

        // FrameResources.frames[shapeIndex] must exist; this index is used both for the artwork
        // and for the "frame_" key.
        Glide.with(PhotoFrameActivity.this).load(FrameResources.frames[shapeIndex]).into(PhotoFrameActivity.this.frameImage);
    }

    /**
     * Saves mainFrameLayout as a PNG and hands it on. onPreExecute captures the pixels on the main
     * thread, doInBackground writes and scans the file, and onPostExecute either shows the
     * interstitial or opens the share screen; a null result from doInBackground means nothing was
     * saved.
     */
    public class SaveImageTask extends AsyncTask<String, Object, String> {

        public ProgressDialog savingDialog;

        private SaveImageTask() {
        }

        @Override
        protected void onPreExecute() {
            // A non-cancelable dialog blocks input while the file is written; onPostExecute
            // dismisses it on both outcomes.
            this.savingDialog = new ProgressDialog(PhotoFrameActivity.this);
            this.savingDialog.setCancelable(false);
            this.savingDialog.setMessage("Please wait...");
            this.savingDialog.show();
            // The layout is drawn here, on the main thread; the background step writes the bitmap.
            FrameLayout frameLayout = PhotoFrameActivity.this.mainFrameLayout;
            // buildDrawingCache draws the layout as it is now, with controls already hidden by the
            // save branch of myClickHandler; getDrawingCache returns that bitmap.
            frameLayout.setDrawingCacheEnabled(true);
            frameLayout.buildDrawingCache();
            drawnBitmap = frameLayout.getDrawingCache();
        }

        @Override
        protected String doInBackground(String... result) {
            // A random UUID name means one save never overwrites another.
            String imageName = UUID.randomUUID().toString() + ".png";
            FrameLayout frameLayout = PhotoFrameActivity.this.mainFrameLayout;
            // StartActivity.appFolderPath is the folder the PNG goes to; savedFile is built below
            // from the same parts.
            String saveTo = StartActivity.appFolderPath + File.separator + imageName;

            try {
                // mkdirs creates a missing folder; if it cannot, opening the file fails.
                new File(StartActivity.appFolderPath + File.separator).mkdirs();
                // try-with-resources closes the stream on success and on failure.
                try (OutputStream fOutputStream = new FileOutputStream(saveTo)) {
                    // PNG is lossless, so the quality value 100 is ignored. compress reports a
                    // failed write, such as a full storage, by returning false.
                    if (!PhotoFrameActivity.this.drawnBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream)) {
                        throw new IOException("The picture was not written to " + saveTo);
                    }
                    fOutputStream.flush();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Clearing saveTo is what marks the save as failed for the code after the try.
                saveTo = null;

            } finally {
                // The cache is destroyed in finally so it is released whether or not the write
                // worked.
                frameLayout.destroyDrawingCache();
            }
            frameLayout.setDrawingCacheEnabled(false);
            // The captured bitmap is recycled after use; drawnBitmap must not be drawn again.
            PhotoFrameActivity.this.drawnBitmap.recycle();
            System.gc();
            // A failed write leaves savedFile as it was and scans nothing.
            if (saveTo == null) {
                return null;
            }
            // savedFile points at the same path as saveTo and is what openShareScreen sends on.
            PhotoFrameActivity.this.savedFile = new File(new StringBuilder()
                    .append(StartActivity.appFolderPath).append(File.separator).append(imageName).toString());
            // Asks the media scanner to index the new PNG so other apps can find it;
            // ScanCompletedListener receives the result.
            MediaScannerConnection.scanFile(PhotoFrameActivity.this, new String[]{PhotoFrameActivity.this.savedFile.toString()}, null, new ScanCompletedListener(this));
            return saveTo;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog from onPreExecute is dismissed before either branch runs.
            this.savingDialog.dismiss();
            // A null result means the picture was not saved, so there is nothing to share.
            if (result == null) {
                Toast.makeText(PhotoFrameActivity.this, "Image not saved", Toast.LENGTH_LONG).show();
                return;
            }
            // When interstitialAd.isLoaded() returns true, the share screen is not opened here;
            // onAdClosed, set in onCreate, opens it.
            if (PhotoFrameActivity.this.interstitialAd != null && PhotoFrameActivity.this.interstitialAd.isLoaded()) {
                PhotoFrameActivity.this.interstitialAd.show();
            } else {
                PhotoFrameActivity.this.openShareScreen();
            }
        }
    }

    /**
     * Lists bundled fonts, each row drawing the sample text in its own typeface.
     */
    public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The same list object as the activity's fontPaths, so a later loadFontAssets changes this
         * adapter's data too.
         */
        public List<String> fontPathList;
        public String sampleText;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_font, viewGroup, false));
        }

        public FontAdapter(ArrayList<String> fontList, String text) {
            this.fontPathList = fontList;
            this.sampleText = text;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            FontViewHolder viewHolder = (FontViewHolder) holder;
            viewHolder.previewText.setText(this.sampleText);
            // A Typeface is created from the asset on each bind, not cached.
            viewHolder.previewText.setTypeface(Typeface.createFromAsset(PhotoFrameActivity.this.getApplication().getAssets(), this.fontPathList.get(i)));
            // Only rows other than selectedFontIndex get a plain white background; the selected
            // row keeps whatever background its view already has.
            if (i != PhotoFrameActivity.this.selectedFontIndex) {
                viewHolder.previewText.setBackground(null);
                viewHolder.previewText.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // Each row's listener is given this adapter and the row position.
            viewHolder.previewText.setOnClickListener(new FontItemClickListener(this, i));
        }

        @Override
        public int getItemCount() {
            return this.fontPathList.size();
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView previewText;

            public FontViewHolder(View itemView) {
                super(itemView);
                this.previewText = (TextView) itemView.findViewById(R.id.tv_preview);
            }
        }
    }

    /**
     * Shows the palette as round swatches; each swatch's background drawable is tinted to its hex
     * value.
     */
    public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public String[] colors;

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            public TextView colorText;
            public ImageView pressedIcon;

            public ColorViewHolder(View holder) {
                super(holder);
                this.colorText = (TextView) holder.findViewById(R.id.color);
                this.pressedIcon = (ImageView) holder.findViewById(R.id.pressed_btn);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color, viewGroup, false));
        }

        public ColorAdapter(String[] colors) {
            this.colors = colors;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ColorViewHolder viewHolder = (ColorViewHolder) holder;
            viewHolder.colorText.setOnClickListener(new ColorItemClickListener(this, i));
            // SRC_IN keeps the drawable's shape and replaces its colour with the palette entry.
            viewHolder.colorText.getBackground().setColorFilter(Color.parseColor(this.colors[i]), PorterDuff.Mode.SRC_IN);
            // The pressed icon marks the row equal to selectedColorIndex and is hidden on the
            // rest.
            viewHolder.pressedIcon.setVisibility(PhotoFrameActivity.this.selectedColorIndex == i ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return this.colors.length;
        }
    }

    /**
     * Lists online stickers with lock overlays. Each bind reads the whole sticker table to pick
     * one of three states; the thumbnail is loaded into unlockView in all three.
     */
    public class StickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<StickerInfo> stickers;

        public class StickerListViewHolder extends RecyclerView.ViewHolder {
            public ImageView lockIconView;
            public ImageView lockView;
            public ImageView unlockView;

            public StickerListViewHolder(View view) {
                super(view);
                this.lockView = (ImageView) view.findViewById(R.id.lock);
                this.lockIconView = (ImageView) view.findViewById(R.id.lock_icon);
                this.unlockView = (ImageView) view.findViewById(R.id.unlock);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickerListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
        }

        public StickerListAdapter(Context context, List<StickerInfo> stickerList) {
            this.stickers = stickerList;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            StickerListViewHolder holder = (StickerListViewHolder) viewHolder;
            StickerInfo sticker = this.stickers.get(position);
            // Collects the stored sticker ids; the list is used only for its size.
            SQLiteOpenHelper helper = PhotoFrameActivity.this.dbHelper;
            ArrayList<RewordModel> rewards = new ArrayList<>();
            Cursor cursor = helper.getReadableDatabase().rawQuery("select * from sticker", null);
            if (cursor.moveToFirst()) {
                do {
                    rewards.add(new RewordModel(cursor.getInt(cursor.getColumnIndex("stickerid"))));
                } while (cursor.moveToNext());
            }
            cursor.close();
            // An empty table means nothing is unlocked yet; the lock overlay opens the unlock flow
            // through StickerUnlockClickListener with the position.
            if (rewards.size() <= 0) {
                Glide.with(this.context).load(sticker.getURL()).placeholder(R.drawable.placebackground).into(holder.unlockView);
                holder.lockIconView.setVisibility(View.VISIBLE);
                holder.lockView.setVisibility(View.VISIBLE);
                holder.lockView.setOnClickListener(new StickerUnlockClickListener(this, position));
            } else if (PhotoFrameActivity.this.dbHelper.hasEntry("sticker", "stickerid", position)) {
                Glide.with(this.context).load(sticker.getURL()).placeholder(R.drawable.placebackground).into(holder.unlockView);
                holder.lockIconView.setVisibility(View.INVISIBLE);
                holder.lockView.setVisibility(View.INVISIBLE);
                holder.unlockView.setOnClickListener(new StickerItemClickListener(this, sticker));
            } else {
                Glide.with(this.context).load(sticker.getURL()).placeholder(R.drawable.placebackground).into(holder.unlockView);
                holder.lockIconView.setVisibility(View.VISIBLE);
                holder.lockView.setVisibility(View.VISIBLE);
                holder.lockView.setOnClickListener(new LockedStickerClickListener(this, position));
            }
        }

        @Override
        public int getItemCount() {
            return this.stickers.size();
        }
    }

    /**
     * The frame twin of StickerListAdapter: the same three states, read from the landscape table
     * by the frameid column.
     */
    public class FrameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<FrameInfo> frames;

        public class FrameListViewHolder extends RecyclerView.ViewHolder {
            public ImageView lockIconView;
            public ImageView lockView;
            public ImageView unlockView;

            public FrameListViewHolder(View view) {
                super(view);
                this.lockView = (ImageView) view.findViewById(R.id.lock);
                this.lockIconView = (ImageView) view.findViewById(R.id.lock_icon);
                this.unlockView = (ImageView) view.findViewById(R.id.unlock);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FrameListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_landscape, viewGroup, false));
        }

        public FrameListAdapter(Context context, List<FrameInfo> frameList) {
            this.frames = frameList;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FrameListViewHolder holder = (FrameListViewHolder) viewHolder;
            FrameInfo frame = this.frames.get(position);
            SQLiteOpenHelper helper = PhotoFrameActivity.this.dbHelper;
            ArrayList<RewordModel> rewards = new ArrayList<>();
            Cursor cursor = helper.getReadableDatabase().rawQuery("select * from landscape", null);
            if (cursor.moveToFirst()) {
                do {
                    rewards.add(new RewordModel(cursor.getInt(cursor.getColumnIndex("frameid"))));
                } while (cursor.moveToNext());
            }
            cursor.close();
            // No unlocked frames yet: the lock overlay gets FrameUnlockClickListener with the
            // position.
            if (rewards.size() <= 0) {
                Glide.with(this.context).load(frame.getURL()).placeholder(R.drawable.placebackground).into(holder.unlockView);
                holder.lockIconView.setVisibility(View.VISIBLE);
                holder.lockView.setVisibility(View.VISIBLE);
                holder.lockView.setOnClickListener(new FrameUnlockClickListener(this, position));
            } else if (PhotoFrameActivity.this.dbHelper.hasEntry("landscape", "frameid", position)) {
                Glide.with(this.context).load(frame.getURL()).placeholder(R.drawable.placebackground).into(holder.unlockView);
                holder.lockIconView.setVisibility(View.INVISIBLE);
                holder.lockView.setVisibility(View.INVISIBLE);
                holder.unlockView.setOnClickListener(new FrameItemClickListener(this, frame));
            } else {
                Glide.with(this.context).load(frame.getURL()).placeholder(R.drawable.placebackground).into(holder.unlockView);
                holder.lockIconView.setVisibility(View.VISIBLE);
                holder.lockView.setVisibility(View.VISIBLE);
                holder.lockView.setOnClickListener(new LockedFrameClickListener(this, position));
            }
        }

        @Override
        public int getItemCount() {
            return this.frames.size();
        }
    }

    /**
     * Bundled stickers from resource ids; both lock views are GONE, so nothing is locked, and a
     * tap passes the position to FreeStickerClickListener.
     */
    public class FreeStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public int[] stickerIds;

        public class FreeStickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView lockIconView;
            public ImageView lockView;
            public ImageView unlockView;

            public FreeStickerViewHolder(View view) {
                super(view);
                this.lockView = (ImageView) view.findViewById(R.id.lock);
                this.lockIconView = (ImageView) view.findViewById(R.id.lock_icon);
                this.unlockView = (ImageView) view.findViewById(R.id.unlock);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FreeStickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false));
        }

        public FreeStickerAdapter(Context context, int[] stickers) {
            this.stickerIds = stickers;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FreeStickerViewHolder holder = (FreeStickerViewHolder) viewHolder;
            Glide.with(this.context).load(this.stickerIds[position]).placeholder(R.drawable.placebackground).into(holder.unlockView);
            holder.lockView.setVisibility(View.GONE);
            holder.lockIconView.setVisibility(View.GONE);
            holder.unlockView.setOnClickListener(new FreeStickerClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.stickerIds.length;
        }
    }

    /**
     * Bundled frames, shown like bundled stickers but with the landscape item layout; a tap passes
     * the position to FreeFrameClickListener.
     */
    public class FreeFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public int[] frameIds;

        public class FreeFrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView lockIconView;
            public ImageView lockView;
            public ImageView unlockView;

            public FreeFrameViewHolder(View view) {
                super(view);
                this.lockView = (ImageView) view.findViewById(R.id.lock);
                this.lockIconView = (ImageView) view.findViewById(R.id.lock_icon);
                this.unlockView = (ImageView) view.findViewById(R.id.unlock);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FreeFrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_landscape, viewGroup, false));
        }

        public FreeFrameAdapter(Context context, int[] frames) {
            this.frameIds = frames;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FreeFrameViewHolder holder = (FreeFrameViewHolder) viewHolder;
            Glide.with(this.context).load(this.frameIds[position]).placeholder(R.drawable.placebackground).into(holder.unlockView);
            holder.lockView.setVisibility(View.GONE);
            holder.lockIconView.setVisibility(View.GONE);
            holder.unlockView.setOnClickListener(new FreeFrameClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.frameIds.length;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A bitmap sticker that can be dragged, resized and rotated. On touch it shows its own
     * controls and hides every other image sticker's, choosing itself by comparing its id minus
     * one with indexes in stickerViews, so its id must be its list index plus one.
     */
    public static class ImageStickerView extends RelativeLayout {
        public int selectedIndex;
        public int startHeight;
        public int startWidth;
        public RelativeLayout parentLayout;
        public int startLeftMargin;
        public int startTopMargin;
        public float startRotation;
        public Context context;
        public RelativeLayout rootLayout;
        /**
         * touchOffsetX and touchOffsetY change meaning with the gesture: the finger's offset from
         * the margins while dragging, the down point while scaling, and the vector from the centre
         * to the finger while rotating.
         */
        public int touchOffsetX;
        public int touchOffsetY;
        public int centerX;
        public int centerY;
        public LayoutInflater inflater;
        public ImageView deleteButton;
        public ImageView rotateButton;
        public ImageView scaleButton;
        public ImageView borderView;
        public RelativeLayout.LayoutParams layoutParams;
        public ImageView clipartView;
        public Bitmap bitmap;

        /**
         * INVISIBLE keeps the controls' space, so hiding them does not change the sticker's size.
         */
        public void hideControls() {
            this.deleteButton.setVisibility(View.INVISIBLE);
            this.rotateButton.setVisibility(View.INVISIBLE);
            this.scaleButton.setVisibility(View.INVISIBLE);
            this.borderView.setVisibility(View.INVISIBLE);
        }

        public int getimageid() {
            return getId();
        }

        /**
         * Recolours the clip art with a colour matrix: each RGB output is 0.33 times the sum of
         * the three inputs plus that channel of color, and alpha is kept. Example: a grey pixel
         * (90, 90, 90) with color (200, 0, 0) gives red 289.1, clamped to 255, and green and blue
         * 89.1. The colour is also kept in the view's tag.
         */
        public void setColor(int color) {
            clipartView.getDrawable().setColorFilter(null);
            clipartView.getDrawable().setColorFilter(new ColorMatrixColorFilter(new float[]{
                    0.33F, 0.33F, 0.33F, 0.0F, Color.red(color),
                    0.33F, 0.33F, 0.33F, 0.0F, Color.green(color),
                    0.33F, 0.33F, 0.33F, 0.0F, Color.blue(color),
                    0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
            clipartView.setTag(Integer.valueOf(color));
            rootLayout.performLongClick();
        }

        public void setimageid(int id) {
            setId(id);
        }

        /**
         * Builds the sticker 200 dp wide with the bitmap's aspect ratio. Example: a 400 x 300
         * bitmap at density 2 gives 400 px by (300 * 200 / 400) * 2 = 300 px; the integer division
         * runs before the density multiply, and a zero-width bitmap throws ArithmeticException
         * there.
         */
        public ImageStickerView(Context ctx, Bitmap mBitmap) {
            super(ctx);
            context = ctx;
            rootLayout = this;
            new Camera();

            touchOffsetX = 0;
            touchOffsetY = 0;
            centerX = 0;
            centerY = 0;

            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);

            if (inflater != null) {
                inflater.inflate(R.layout.image_sticker, this, true);
            }

            deleteButton = (ImageView) findViewById(R.id.del);
            rotateButton = (ImageView) findViewById(R.id.rotate);
            scaleButton = (ImageView) findViewById(R.id.sacle);
            borderView = (ImageView) findViewById(R.id.image);
            layoutParams = new RelativeLayout.LayoutParams((int) (200 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (mBitmap.getHeight() * 200 / mBitmap.getWidth() * Resources.getSystem().getDisplayMetrics().density));

            rootLayout.setLayoutParams(layoutParams);

            clipartView = (ImageView) findViewById(R.id.clipart);
            bitmap = mBitmap;
            clipartView.setImageBitmap(mBitmap);

            // Tag 0 stands for no recolouring; setColor replaces it with the chosen colour.
            clipartView.setTag(Integer.valueOf(0));
            clipartView.setOnTouchListener(new View.OnTouchListener() {

                public final GestureDetector gestureDetector = new GestureDetector(new ClipartGestureListener());

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    // Touch-down selects this sticker: its controls show, other image stickers and
                    // the current text sticker lose theirs, and it moves to the front. Example: a
                    // raw x of 300 with a left margin of 250 stores an offset of 50, so a move to
                    // 340 sets the margin to 290.
                    if (action == MotionEvent.ACTION_DOWN) {
                        selectedIndex = getimageid() - 1;
                        for (int i = 0; i < PhotoFrameActivity.stickerViews.size(); i++) {
                            try {
                                if (i == selectedIndex) {
                                    ImageStickerView set = PhotoFrameActivity.stickerViews.get(i);
                                    set.deleteButton.setVisibility(View.VISIBLE);
                                    set.rotateButton.setVisibility(View.VISIBLE);
                                    set.scaleButton.setVisibility(View.VISIBLE);
                                    set.borderView.setVisibility(View.VISIBLE);
                                } else {
                                    PhotoFrameActivity.stickerViews.get(i).hideControls();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (PhotoFrameActivity.selectedText != null) {
                            PhotoFrameActivity.selectedText.closeButton.setVisibility(8);
                            PhotoFrameActivity.selectedText.rotateButton.setVisibility(8);
                            PhotoFrameActivity.selectedText.zoomButton.setVisibility(8);
                            PhotoFrameActivity.selectedText.outRingButton.setVisibility(8);
                            PhotoFrameActivity.selectedText.editButton.setVisibility(8);
                            PhotoFrameActivity.selectedText.textView.setFocusable(false);
                        }
                        rootLayout.invalidate();
                        gestureDetector.onTouchEvent(event);
                        rootLayout.bringToFront();
                        touchOffsetX = (int) (event.getRawX() - layoutParams.leftMargin);
                        touchOffsetY = (int) (event.getRawY() - layoutParams.topMargin);
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        int currentX = (int) event.getRawX();
                        int currentY = (int) event.getRawY();
                        parentLayout = (RelativeLayout) getParent();
                        // Keeps at least a third of the sticker inside the parent. Example: a 300
                        // px sticker in a 1080 px parent accepts left margins between -200 and
                        // 980, both excluded; a move outside that leaves the margin as it was.
                        if (currentX - touchOffsetX > (-(rootLayout.getWidth() * 2 / 3)) && currentX - touchOffsetX < parentLayout.getWidth() - (rootLayout.getWidth() / 3)) {
                            layoutParams.leftMargin = currentX - touchOffsetX;
                        }
                        if (currentY - touchOffsetY > (-(rootLayout.getHeight() * 2 / 3)) && currentY - touchOffsetY < parentLayout.getHeight() - (rootLayout.getHeight() / 3)) {
                            layoutParams.topMargin = currentY - touchOffsetY;
                        }
                        // Large negative right and bottom margins stop those margins from limiting
                        // the sticker's size as it nears the parent's edges.
                        layoutParams.rightMargin = -9999999;
                        layoutParams.bottomMargin = -9999999;
                        rootLayout.setLayoutParams(layoutParams);
                    }
                    // Returning true on every event keeps the move events of this stream coming to
                    // this listener.
                    return true;
                }

                public class ClipartGestureListener extends GestureDetector.SimpleOnGestureListener {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        return false;
                    }
                }
            });
            // Resizes from the scale handle about the centre. On down it records the start size
            // and margins; on move it turns the drag into one size change, grows width and height
            // by twice that amount, and moves the margins back by it, with 150 px as the smallest
            // size kept.
            scaleButton.setOnTouchListener(new OnTouchListener() {
                @Override
                @SuppressLint({"NewApi"})
                public boolean onTouch(View v, MotionEvent event) {
                    int currentX = (int) event.getRawX();
                    int currentY = (int) event.getRawY();
                    layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        rootLayout.invalidate();
                        touchOffsetX = currentX;
                        touchOffsetY = currentY;
                        startWidth = rootLayout.getWidth();
                        startHeight = rootLayout.getHeight();
                        startLeftMargin = layoutParams.leftMargin;
                        startTopMargin = layoutParams.topMargin;
                        return true;
                    }
                    if (action != MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    // The drag's angle is taken from 0 to 360 so it can be compared with the
                    // sticker's rotation.
                    float angle = (float) Math.toDegrees(Math.atan2(currentY - touchOffsetY, currentX - touchOffsetX));
                    if (angle < 0.0f) {
                        angle += 360.0f;
                    }
                    int x = currentX - touchOffsetX;
                    int y = currentY - touchOffsetY;
                    int ySquared = y * y;
                    double diagonalLength = Math.sqrt(x * x + ySquared);
                    int widthAdjust = (int) (Math.cos(Math.toRadians(angle - rootLayout.getRotation())) * diagonalLength);
                    double adjustedLength = Math.sqrt(widthAdjust * widthAdjust + ySquared);
                    // Example on an unrotated sticker: dragging straight down 60 px gives an angle
                    // of 90, sizeAdjust 60, so a 300 x 300 sticker becomes 420 x 420 with both
                    // margins 60 smaller. A purely horizontal drag gives sin(0) = 0 and no change.
                    int sizeAdjust = (int) (Math.sin(Math.toRadians(angle - rootLayout.getRotation())) * adjustedLength);
                    // Image stickers grow by the same amount in both directions
                    int doubleAdjust = sizeAdjust * 2;
                    int newWidth = startWidth + doubleAdjust;
                    int newHeight = doubleAdjust + startHeight;
                    // Width and height are checked apart, so one can stop at the limit while the
                    // other still changes.
                    if (newWidth > 150) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = startLeftMargin - sizeAdjust;
                    }
                    if (newHeight > 150) {
                        layoutParams.height = newHeight;
                        layoutParams.topMargin = startTopMargin - sizeAdjust;
                    }
                    rootLayout.setLayoutParams(layoutParams);
                    rootLayout.performLongClick();
                    return true;
                }
            });
            // Rotates by the turn of the finger about the sticker's centre, in coordinates
            // relative to the parent. The y differences are taken as centre minus finger, so
            // angles grow counter-clockwise; subtracting the current angle from the starting one
            // gives a clockwise turn, which is what setRotation uses.
            rotateButton.setOnTouchListener(new OnTouchListener() {
                @Override
                @SuppressLint({"NewApi"})
                public boolean onTouch(View v, MotionEvent event) {
                    layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
                    parentLayout = (RelativeLayout) getParent();
                    int[] location = new int[2];
                    parentLayout.getLocationOnScreen(location);
                    int currentX = ((int) event.getRawX()) - location[0];
                    int currentY = ((int) event.getRawY()) - location[1];

                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        rootLayout.invalidate();
                        startRotation = rootLayout.getRotation();
                        // The centre is found from the margins and half the current size, in the
                        // same parent coordinates as the finger.
                        centerX = getWidth() / 2 + layoutParams.leftMargin;
                        centerY = getHeight() / 2 + layoutParams.topMargin;
                        touchOffsetX = currentX - centerX;
                        touchOffsetY = centerY - currentY;
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        double rotation = Math.toDegrees(Math.atan2(touchOffsetY, touchOffsetX));
                        // Example: down to the right of the centre gives 0 degrees; moving to
                        // straight below gives -90, so the turn is 0 - (-90) = 90 and the sticker
                        // turns a quarter clockwise.
                        int rotationInt = (int) (rotation - Math.toDegrees(Math.atan2(centerY - currentY, currentX - centerX)));
                        // Negative turns get 360 added and the sum with the start is taken mod
                        // 360, so the result stays below 360.
                        if (rotationInt < 0) {
                            rotationInt += 360;
                        }
                        rootLayout.setRotation((startRotation + rotationInt) % 360.0f);
                    }
                    return true;
                }
            });

            // Delete performs a click on the parent first, then removes this sticker from it.
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    parentLayout = (RelativeLayout) getParent();
                    parentLayout.performClick();
                    parentLayout.removeView(rootLayout);
                }
            });
        }
    }

    /**
     * A text sticker with close, rotate, zoom, ring and edit buttons around an AutoResizeTextView.
     * It is an inner class, so its handlers use the activity's text panel views. While frozen is
     * true the touch handlers return at once and close does nothing.
     */
    @SuppressLint("WrongConstant")
    public class TextStickerView extends RelativeLayout {
        public float startLeft;
        public float startTop;
        public float startRotation;
        public Dialog editDialog;
        public BitmapShader shader;
        public int startHeight;
        public int startWidth;
        public RelativeLayout parentLayout;
        public int offsetX = 0;
        public int centerY = 0;
        public int offsetY = 0;
        public int centerX = 0;
        /**
         * Gradient colours passed to the text view by refreshStyle; they start as 0, 9 and 0.
         */
        public int gradientTop = 0;
        public int gradientCenter = 9;
        public int gradientBottom = 0;
        /**
         * Size and blur given to each inner shadow added by setInnerShadowColor.
         */
        public int shadowSize = 5;
        public int shadowBlur = 5;
        public int textColor = Color.BLACK;
        public boolean frozen = false;
        public Context context;
        public RelativeLayout rootLayout;
        public LayoutInflater inflater;
        public AutoResizeTextView textView;
        public Button closeButton;
        public Button rotateButton;
        public Button zoomButton;
        public Button outRingButton;
        public Button editButton;

        /**
         * Copies the three gradient colours into the text view, then redraws the sticker and the
         * text and refits the text size.
         */
        public void refreshStyle() {
            AutoResizeTextView autoResizeTextView = this.textView;
            int top = this.gradientTop;
            int center = this.gradientCenter;
            int bottom = this.gradientBottom;
            autoResizeTextView.topColor = top;
            autoResizeTextView.centerColor = center;
            autoResizeTextView.bottomColor = bottom;
            this.rootLayout.invalidate();
            this.textView.invalidate();
            this.textView.adjustTextSize();
            invalidate();
        }

        public void setFont(Typeface face) {
            this.textView.setTypeface(face);
            this.textView.adjustTextSize();
            this.rootLayout.performLongClick();
        }

        /**
         * Colour 0 removes every inner shadow; any other colour adds one more with offset 5 and
         * the current size and blur, so repeated calls stack shadows.
         */
        public void setInnerShadowColor(int shadow) {
            if (shadow == 0) {
                this.textView.innerShadows.clear();
            } else {
                AutoResizeTextView autoResizeTextView = this.textView;
                float size = this.shadowSize;
                float blur = this.shadowBlur;
                autoResizeTextView.innerShadows.add(new Shadow(5.0f, size, blur, shadow));
            }
        }

        /**
         * The shader is kept on the sticker and given to the text view, and the text is refitted.
         */
        public void setShader(BitmapShader shader) {
            this.shader = shader;
            this.textView.setShader(shader);
            this.rootLayout.invalidate();
            this.textView.invalidate();
            this.textView.adjustTextSize();
            invalidate();
        }

        public TextStickerView(Context context) {
            super(context);
            this.context = context;
            this.rootLayout = this;
            this.inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.inflater.inflate(R.layout.textsticker_view, this, true);
            // The start size of 500 x 300 is in pixels, not dp.
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(500, 300));
            this.textView = (AutoResizeTextView) findViewById(R.id.textviewart);
            this.textView.setText("");
            this.textView.setTextColor(this.textColor);
            this.textView.setGravity(Gravity.CENTER_HORIZONTAL);
            this.textView.setEnableSizeCache(true);
            // 400 is the starting text size; the resize and rotate handlers call adjustTextSize
            // later.
            this.textView.setTextSize(400.0f);
            this.closeButton = (Button) findViewById(R.id.close);
            this.rotateButton = (Button) findViewById(R.id.rotate);
            this.zoomButton = (Button) findViewById(R.id.zoom);
            this.outRingButton = (Button) findViewById(R.id.outring);
            this.textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning false leaves each editor action to the view's default handling.
                    return false;
                }
            });

            this.editButton = (Button) findViewById(R.id.edit);
            // Edit opens a new dialog, fills it with this sticker's current text after show(), and
            // on confirm writes the input into the static selectedText and opens the text panel on
            // the font tab.
            this.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editDialog = new Dialog(context);
                    editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    editDialog.setCancelable(false);
                    editDialog.setContentView(R.layout.dialog_addtext);
                    PhotoFrameActivity.addTextInput = (EditText) editDialog.findViewById(R.id.edit_add_Text);
                    ((MetaFont) editDialog.findViewById(R.id.addtext_btn)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PhotoFrameActivity.addTextInput.getText().toString().isEmpty()) {
                                Toast.makeText(context, "Add Text", Toast.LENGTH_LONG).show();
                                return;
                            }
                            listView.setVisibility(View.VISIBLE);
                            colorView.setVisibility(View.INVISIBLE);
                            fontRecycler.setVisibility(View.VISIBLE);
                            colorOpacityLayout.setVisibility(View.INVISIBLE);
                            PhotoFrameActivity.this.SetVisibility(textOptionPanel);
                            PhotoFrameActivity.selectedText.textView.setText(PhotoFrameActivity.addTextInput.getText().toString());
                            editDialog.cancel();
                        }
                    });
                    ((MetaFont) editDialog.findViewById(R.id.cancel_btn)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editDialog.cancel();
                        }
                    });
                    editDialog.show();
                    // The text is set after show(), once addTextInput already points at this
                    // dialog's field.
                    PhotoFrameActivity.addTextInput.setText(textView.getText().toString());
                }
            });

            this.textView.setOnTouchListener(new OnTouchListener() {
                public final GestureDetector gestureDetector = new GestureDetector(new TextGestureListener());

                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    int currentX;
                    int currentY;
                    // A frozen sticker consumes the touch and does nothing.
                    if (TextStickerView.this.frozen) {
                        return TextStickerView.this.frozen;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) TextStickerView.this.rootLayout.getLayoutParams();
                    // While the text view has focus, touches go to the text view instead of moving
                    // the sticker.
                    if (TextStickerView.this.textView.isFocused()) {
                        return false;
                    }
                    int action = event.getAction() & MotionEvent.ACTION_MASK;
                    // Touch-down shows this sticker's controls, hides those of each image sticker,
                    // and records the finger's offset from the margins for dragging.
                    if (action == MotionEvent.ACTION_DOWN) {
                        TextStickerView.this.rootLayout.performClick();
                        TextStickerView.this.closeButton.setVisibility(View.VISIBLE);
                        TextStickerView.this.rotateButton.setVisibility(View.VISIBLE);
                        TextStickerView.this.zoomButton.setVisibility(View.VISIBLE);
                        TextStickerView.this.outRingButton.setVisibility(View.VISIBLE);
                        for (int i = 0; i < PhotoFrameActivity.stickerViews.size(); i++) {
                            try {
                                PhotoFrameActivity.stickerViews.get(i).hideControls();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        TextStickerView.this.editButton.setVisibility(View.VISIBLE);
                        TextStickerView.this.offsetX = (int) (event.getRawX() - layoutParams.leftMargin);
                        TextStickerView.this.offsetY = (int) (event.getRawY() - layoutParams.topMargin);
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        currentX = (int) event.getRawX();
                        currentY = (int) event.getRawY();
                        TextStickerView.this.parentLayout = (RelativeLayout) TextStickerView.this.getParent();
                        // Width and height are pinned to the current pixel size before moving, so
                        // the sticker keeps its size as the margins change.
                        layoutParams.width = TextStickerView.this.rootLayout.getWidth();
                        layoutParams.height = TextStickerView.this.rootLayout.getHeight();
                        // The same bounds as image stickers: at least a third of the sticker stays
                        // inside the parent on each axis.
                        if (currentX - TextStickerView.this.offsetX > (-(TextStickerView.this.rootLayout.getWidth() * 2 / 3)) && currentX - TextStickerView.this.offsetX < TextStickerView.this.parentLayout.getWidth() - (TextStickerView.this.rootLayout.getWidth() / 3)) {
                            layoutParams.leftMargin = currentX - TextStickerView.this.offsetX;
                        }
                        if (currentY - TextStickerView.this.offsetY > (-(TextStickerView.this.rootLayout.getHeight() * 2 / 3)) && currentY - TextStickerView.this.offsetY < TextStickerView.this.parentLayout.getHeight() - (TextStickerView.this.rootLayout.getHeight() / 3)) {
                            layoutParams.topMargin = currentY - TextStickerView.this.offsetY;
                        }
                        TextStickerView.this.rootLayout.setLayoutParams(layoutParams);
                    }
                    TextStickerView.this.rootLayout.invalidate();
                    return this.gestureDetector.onTouchEvent(event);
                }

                public class TextGestureListener extends GestureDetector.SimpleOnGestureListener {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        return false;
                    }
                }
            });
            // Resizes from the zoom handle. Unlike image stickers, width and height change apart:
            // widthAdjust is the drag's part along the sticker's x axis and heightAdjust along its
            // y axis, each doubled with the margins moved back by it, and 100 px is the smallest
            // size kept. Example: dragging 50 px right on an unrotated sticker adds 100 to the
            // width and moves the left margin 50 left.
            this.zoomButton.setOnTouchListener(new OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    if (TextStickerView.this.frozen) {
                        return TextStickerView.this.frozen;
                    }
                    int currentX = (int) event.getRawX();
                    int currentY = (int) event.getRawY();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) TextStickerView.this.rootLayout.getLayoutParams();
                    int action = event.getAction() & MotionEvent.ACTION_MASK;
                    if (action == MotionEvent.ACTION_DOWN) {
                        // Focus is cleared so the text view does not take the touches meant for
                        // resizing.
                        TextStickerView.this.textView.clearFocus();
                        TextStickerView.this.offsetX = currentX;
                        TextStickerView.this.offsetY = currentY;
                        TextStickerView.this.startWidth = TextStickerView.this.rootLayout.getWidth();
                        TextStickerView.this.startHeight = TextStickerView.this.rootLayout.getHeight();
                        TextStickerView.this.startLeft = layoutParams.leftMargin;
                        TextStickerView.this.startTop = layoutParams.topMargin;
                    } else {
                        if (action == MotionEvent.ACTION_MOVE) {
                            float angle = (float) Math.toDegrees(Math.atan2(currentY - TextStickerView.this.offsetY, currentX - TextStickerView.this.offsetX));
                            if (angle < 0.0f) {
                                angle += 360.0f;
                            }
                            int x = currentX - TextStickerView.this.offsetX;
                            int y = currentY - TextStickerView.this.offsetY;
                            int ySquared = y * y;
                            double diagonalLength = Math.sqrt(x * x + ySquared);
                            int widthAdjust = (int) (Math.cos(Math.toRadians(angle - TextStickerView.this.rootLayout.getRotation())) * diagonalLength);
                            double adjustedLength = Math.sqrt(widthAdjust * widthAdjust + ySquared);
                            int heightAdjust = (int) (Math.sin(Math.toRadians(angle - TextStickerView.this.rootLayout.getRotation())) * adjustedLength);
                            int newWidth = (widthAdjust * 2) + TextStickerView.this.startWidth;
                            int newHeight = (heightAdjust * 2) + TextStickerView.this.startHeight;

                            if (newWidth > 100) {
                                layoutParams.width = newWidth;
                                layoutParams.leftMargin = (int) (TextStickerView.this.startLeft - widthAdjust);
                            }
                            if (newHeight > 100) {
                                layoutParams.height = newHeight;
                                layoutParams.topMargin = (int) (TextStickerView.this.startTop - heightAdjust);
                            }
                            TextStickerView.this.rootLayout.setLayoutParams(layoutParams);
                            TextStickerView.this.rootLayout.invalidate();
                        }
                        // Every non-down event performs a long click on the sticker, up events
                        // too.
                        TextStickerView.this.rootLayout.performLongClick();
                    }
                    // The text is refitted after each event, since the box size may have changed.
                    TextStickerView.this.rootLayout.invalidate();
                    TextStickerView.this.textView.adjustTextSize();
                    TextStickerView.this.textView.invalidate();
                    TextStickerView.this.invalidate();
                    return true;
                }
            });
            // Same rotation rule as the image sticker: the turn of the finger about the centre, in
            // parent coordinates, added to the starting rotation mod 360.
            this.rotateButton.setOnTouchListener(new OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    if (TextStickerView.this.frozen) {
                        return TextStickerView.this.frozen;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) TextStickerView.this.rootLayout.getLayoutParams();
                    TextStickerView.this.parentLayout = (RelativeLayout) TextStickerView.this.getParent();
                    int[] location = new int[2];
                    TextStickerView.this.parentLayout.getLocationOnScreen(location);
                    int currentX = ((int) event.getRawX()) - location[0];
                    int currentY = ((int) event.getRawY()) - location[1];

                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        TextStickerView.this.textView.clearFocus();
                        TextStickerView.this.startRotation = TextStickerView.this.rootLayout.getRotation();
                        TextStickerView.this.centerX = TextStickerView.this.getWidth() / 2 + layoutParams.leftMargin;
                        TextStickerView.this.centerY = TextStickerView.this.getHeight() / 2 + layoutParams.topMargin;
                        TextStickerView.this.offsetX = currentX - TextStickerView.this.centerX;
                        TextStickerView.this.offsetY = TextStickerView.this.centerY - currentY;
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        double rotation = Math.toDegrees(Math.atan2(TextStickerView.this.offsetY, TextStickerView.this.offsetX));
                        int rotationInt = (int) (rotation - Math.toDegrees(Math.atan2(TextStickerView.this.centerY - currentY, currentX - TextStickerView.this.centerX)));
                        if (rotationInt < 0) {
                            rotationInt += 360;
                        }
                        // A hardware layer is set before the rotation is applied.
                        TextStickerView.this.rootLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        TextStickerView.this.rootLayout.setRotation((rotationInt + TextStickerView.this.startRotation) % 360.0f);
                    }
                    TextStickerView.this.rootLayout.invalidate();
                    TextStickerView.this.textView.invalidate();
                    TextStickerView.this.textView.adjustTextSize();
                    return true;
                }
            });

            // Close removes the sticker from its parent after a click on the parent, unless the
            // sticker is frozen.
            this.closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!frozen) {
                        parentLayout = (RelativeLayout) getParent();
                        parentLayout.performClick();
                        parentLayout.removeView(rootLayout);
                    }
                }
            });

        }

        public void setColorText(int color) {
            this.textColor = color;
            this.textView.setTextColor(color);
        }

        /**
         * Freezing stops drag, zoom, rotate and close; it does not affect the edit button.
         */
        public void setFreeze(boolean z) {
            this.frozen = z;
        }

        /**
         * The three gradient setters refresh before and after the change; only the stored
         * textColor field is set to 0, the text view's colour is not changed here.
         */
        public void setGradientBottom(int bottom) {
            refreshStyle();
            this.textColor = 0;
            this.gradientBottom = bottom;
            refreshStyle();
        }

        public void setGradientCenter(int center) {
            refreshStyle();
            this.textColor = 0;
            this.gradientCenter = center;
            refreshStyle();
        }

        public void setGradientTop(int top) {
            refreshStyle();
            this.textColor = 0;
            this.gradientTop = top;
            refreshStyle();
        }

        public void setShadowColor(int shadow) {
            refreshStyle();
        }

        public void setStrokeColor(int color) {
            refreshStyle();
        }

        public void setStrokeSize(float size) {
            refreshStyle();
        }

        public void setTextGravity(int gravity) {
            // CENTER_VERTICAL is added, so vertical centering is kept whatever horizontal gravity is
            // passed.
            this.textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
            this.rootLayout.performLongClick();
        }

        public void setText(String text) {
            this.textView.setText(text);
        }
    }

    /**
     * Opens the picker from the placeholder only while no image has been loaded, hiding the three
     * panels first; the result comes back as request 1.
     */
    public View.OnClickListener addImageClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!hasImage) {
                SetInVisibility(stickerOptionPanel);
                SetInVisibility(frameOptionPanel);
                SetInVisibility(textOptionPanel);
                Intent addImageIntent = new Intent();
                addImageIntent.setType("image/*");
                addImageIntent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(Intent.createChooser(addImageIntent, "Select Picture"), 1);
            }
        }
    };
    /**
     * Moves, scales and rotates the photo with one or two fingers. The first part feeds the
     * two-finger detector, which scales and rotates about the fingers' focus from the span
     * recorded at gesture start; the second part drags with one pointer. Both keep state in this
     * listener, so it must handle each stream from its down event on.
     */
    public View.OnTouchListener imageTouchListener = new View.OnTouchListener() {

        public float lastX;
        public float lastY;
        public int activePointerId = -1;
        public MultiTouchDetector scaleDetector = new MultiTouchDetector(new ScaleRotateListener());
        public float maxScale = 10.0f;
        public float minScale = -10.0f;
        // Counts touch-downs; only the down branch changes it.
        public int touchCount = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            MultiTouchDetector detector = this.scaleDetector;
            int actionMasked = event.getActionMasked();
            // Each new touch stream starts from a cleared detector.
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                detector.reset();
            }
            // Two-finger scaling and rotation
            if (!detector.invalidGesture) {
                if (!detector.inProgress) {
                    // With no gesture yet, the first finger's id is recorded; a second finger
                    // starts a gesture.
                    if (actionMasked == MotionEvent.ACTION_DOWN) {
                        detector.activeId0 = event.getPointerId(0);
                        detector.active0MostRecent = true;
                    } else if (actionMasked == MotionEvent.ACTION_UP) {
                        detector.reset();
                    } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                        // A copy of the event is kept as the previous state; the one it replaces
                        // is recycled first.
                        MotionEvent prevEvent = detector.prevEvent;
                        if (prevEvent != null) {
                            prevEvent.recycle();
                        }
                        detector.prevEvent = MotionEvent.obtain(event);
                        int actionIndex = event.getActionIndex();
                        int index0 = event.findPointerIndex(detector.activeId0);
                        int newPointerId = detector.activeId1 = event.getPointerId(actionIndex);
                        // If the first tracked pointer is gone or is the finger just added,
                        // findNewActiveIndex supplies another pointer so the two tracked ids
                        // differ.
                        if (index0 < 0 || index0 == actionIndex) {
                            detector.activeId0 = event.getPointerId(detector.findNewActiveIndex(event, newPointerId, -1));
                        }
                        detector.active0MostRecent = false;
                        // updateState computes the current focus and span, and onScaleBegin copies
                        // them as the gesture's starting point.
                        detector.updateState(v, event);
                        ((ScaleRotateListener) detector.listener).onScaleBegin(v, detector);
                        detector.inProgress = true;
                    }
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    detector.reset();
                } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                    detector.updateState(v, event);
                    // A move is applied only while the current pressure is more than 0.67 of the
                    // previous. Example: 0.9 then 0.5 gives 0.56, and that move is skipped.
                    if (detector.currPressure / detector.prevPressure > 0.67f) {
                        ScaleRotateListener listener = (ScaleRotateListener) detector.listener;
                        // -1 marks values not yet computed; the two span lengths are computed only
                        // when needed and the scale factor is their ratio. Example: a span growing
                        // from 200 to 250 gives 1.25.
                        if (detector.scaleFactor == -1.0f) {
                            if (detector.currLength == -1.0f) {
                                float diffX = detector.currDiffX;
                                float diffY = detector.currDiffY;
                                detector.currLength = (float) Math.sqrt(diffY * diffY + diffX * diffX);
                            }
                            float currLength = detector.currLength;
                            if (detector.prevLength == -1.0f) {
                                float diffX = detector.prevDiffX;
                                float diffY = detector.prevDiffY;
                                detector.prevLength = (float) Math.sqrt(diffY * diffY + diffX * diffX);
                            }
                            detector.scaleFactor = currLength / detector.prevLength;
                        }
                        float scaleFactor = detector.scaleFactor;
                        Vector2D prevSpan = listener.span;
                        Vector2D currSpan = detector.currentSpan;
                        prevSpan.normalize();
                        currSpan.normalize();
                        // Both spans are normalised and the difference of their atan2 angles is
                        // turned into degrees (57.29577951308232 is 180 / pi). Example: a start
                        // span of (1, 0) and a current span of (0, 1) give +90.
                        float deltaAngle = (float) ((Math.atan2(currSpan.y, currSpan.x) - Math.atan2(prevSpan.y, prevSpan.x)) * 57.29577951308232);
                        // The focus movement is measured from the focus recorded at gesture start.
                        float deltaX = detector.focusX - listener.focusX;
                        float focusY = detector.focusY;
                        float pivotY = listener.focusY;
                        float deltaY = focusY - pivotY;
                        float pivotX = listener.focusX;
                        float lowerScale = this.minScale;
                        float upperScale = this.maxScale;
                        // Moving the pivot to the start focus would shift the drawn view, so the
                        // shift of point (0, 0) under the view matrix is measured before and after
                        // and taken off the translation, keeping the view in place on screen.
                        if (v.getPivotX() != pivotX || v.getPivotY() != pivotY) {
                            float[] before = {0.0f, 0.0f};
                            v.getMatrix().mapPoints(before);
                            v.setPivotX(pivotX);
                            v.setPivotY(pivotY);
                            float[] after = {0.0f, 0.0f};
                            v.getMatrix().mapPoints(after);
                            float offsetY = after[1] - before[1];
                            v.setTranslationX(v.getTranslationX() - (after[0] - before[0]));
                            v.setTranslationY(v.getTranslationY() - offsetY);
                        }
                        translate(v, deltaX, deltaY);
                        // The new scale is clamped to [minScale, maxScale], here [-10, 10].
                        // Example: scale 1.2 times 1.25 gives 1.5.
                        float scale = Math.max(lowerScale, Math.min(upperScale, v.getScaleX() * scaleFactor));
                        v.setScaleX(scale);
                        v.setScaleY(scale);
                        float rotation = v.getRotation() + deltaAngle;
                        // Rotation is kept in [-180, 180]. Example: 170 plus 30 gives 200, stored
                        // as -160.
                        if (rotation > 180.0f) {
                            rotation -= 360.0f;
                        } else if (rotation < -180.0f) {
                            rotation += 360.0f;
                        }
                        v.setRotation(rotation);
                    }
                } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                    detector.reset();
                } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    int id0 = detector.activeId0;
                    int id1 = detector.activeId1;
                    detector.reset();
                    detector.prevEvent = MotionEvent.obtain(event);
                    detector.activeId0 = !detector.active0MostRecent ? id1 : id0;
                    detector.activeId1 = event.getPointerId(event.getActionIndex());
                    detector.active0MostRecent = false;
                    if (event.findPointerIndex(detector.activeId0) < 0 || detector.activeId0 == detector.activeId1) {
                        detector.activeId0 = event.getPointerId(detector.findNewActiveIndex(event, detector.activeId1, -1));
                    }
                    detector.updateState(v, event);
                    ((ScaleRotateListener) detector.listener).onScaleBegin(v, detector);
                    detector.inProgress = true;
                } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                    int pointerCount = event.getPointerCount();
                    int actionIndex = event.getActionIndex();
                    int upPointerId = event.getPointerId(actionIndex);
                    boolean gestureEnded = false;
                    if (pointerCount > 2) {
                        int id0 = detector.activeId0;
                        boolean restart = false;
                        if (upPointerId == id0) {
                            int newIndex = detector.findNewActiveIndex(event, detector.activeId1, actionIndex);
                            if (newIndex < 0) {
                                gestureEnded = true;
                            } else {
                                detector.activeId0 = event.getPointerId(newIndex);
                                detector.active0MostRecent = true;
                                restart = true;
                            }
                        } else if (upPointerId == detector.activeId1) {
                            int newIndex = detector.findNewActiveIndex(event, id0, actionIndex);
                            if (newIndex < 0) {
                                gestureEnded = true;
                            } else {
                                detector.activeId1 = event.getPointerId(newIndex);
                                detector.active0MostRecent = false;
                                restart = true;
                            }
                        }
                        if (restart) {
                            detector.prevEvent = MotionEvent.obtain(event);
                            detector.updateState(v, event);
                            ((ScaleRotateListener) detector.listener).onScaleBegin(v, detector);
                            detector.inProgress = true;
                        }
                        // The previous event is refreshed so the next move measures from the
                        // current state.
                        detector.prevEvent.recycle();
                        detector.prevEvent = MotionEvent.obtain(event);
                        detector.updateState(v, event);
                    } else {
                        gestureEnded = true;
                    }
                    // On end the focus moves to the finger still down, the detector is cleared,
                    // and that finger becomes the first tracked pointer again.
                    if (gestureEnded) {
                        detector.updateState(v, event);
                        int remainingId = detector.activeId0;
                        if (upPointerId == remainingId) {
                            remainingId = detector.activeId1;
                        }
                        int remainingIndex = event.findPointerIndex(remainingId);
                        detector.focusX = event.getX(remainingIndex);
                        detector.focusY = event.getY(remainingIndex);
                        detector.reset();
                        detector.activeId0 = remainingId;
                        detector.active0MostRecent = true;
                    }
                }
            }

            // Single-finger dragging
            int action = event.getAction();
            // The masked action is the raw action with the pointer index bits cleared, so ANDing
            // it with the raw action gives the masked action again.
            int maskedAction = event.getActionMasked() & action;
            int pointerId;
            // A single touch-down ends sticker editing: text and image sticker controls hide, and
            // the down point becomes the drag anchor.
            if (maskedAction == MotionEvent.ACTION_DOWN) {
                touchCount++;
                TextStickerView textSticker = PhotoFrameActivity.selectedText;
                if (textSticker != null) {
                    textSticker.closeButton.setVisibility(8);
                    PhotoFrameActivity.selectedText.rotateButton.setVisibility(8);
                    PhotoFrameActivity.selectedText.zoomButton.setVisibility(8);
                    PhotoFrameActivity.selectedText.outRingButton.setVisibility(8);
                    PhotoFrameActivity.selectedText.editButton.setVisibility(8);
                    PhotoFrameActivity.selectedText.textView.setFocusable(false);
                }
                for (int i = 0; i < PhotoFrameActivity.stickerViews.size(); i++) {
                    try {
                        PhotoFrameActivity.stickerViews.get(i).hideControls();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                pointerId = event.getPointerId(0);
            } else if (maskedAction == MotionEvent.ACTION_UP) {
                pointerId = -1;
            } else if (maskedAction == MotionEvent.ACTION_MOVE) {
                // event.getX is in the view's own coordinates, which move with the translation, so
                // lastX and lastY stay the anchor and are not updated on moves.
                int findPointerIndex = event.findPointerIndex(activePointerId);
                if (findPointerIndex != -1) {
                    float x = event.getX(findPointerIndex);
                    float y = event.getY(findPointerIndex);
                    // Dragging stops while the two-finger gesture runs, so the two do not both
                    // move the view.
                    if (!scaleDetector.inProgress) {
                        translate(v, x - lastX, y - lastY);
                        return true;
                    }
                }
                return true;
            } else if (maskedAction == MotionEvent.ACTION_CANCEL) {
                activePointerId = -1;
                return true;
            } else if (maskedAction == MotionEvent.ACTION_POINTER_UP) {
                // The action's pointer index bits give the pointer that went up. Only when that
                // is the dragging pointer does the drag pass to another finger: index 0 hands over
                // to 1, any other index to 0. lastX and lastY come from the new finger so the view
                // does not jump.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) != activePointerId) {
                    return true;
                }
                int newPointerIndex;
                if (pointerIndex == 0) {
                    newPointerIndex = 1;
                } else {
                    newPointerIndex = 0;
                }
                lastX = event.getX(newPointerIndex);
                lastY = event.getY(newPointerIndex);
                pointerId = event.getPointerId(newPointerIndex);
            } else {
                return true;
            }
            // The chosen pointer becomes the dragging one; after an up it is -1, which
            // findPointerIndex does not find, so later moves do not drag.
            activePointerId = pointerId;
            return true;
        }

        // Turns a move in the view's own coordinates into a move of its translation. mapVectors
        // applies the view's scale and rotation but not its translation. Example: at scale 2 a
        // local move of (10, 0) becomes (20, 0).
        public final void translate(View v, float moveX, float moveY) {
            float[] floats = new float[]{moveX, moveY};
            v.getMatrix().mapVectors(floats);
            v.setTranslationX(v.getTranslationX() + floats[0]);
            v.setTranslationY(v.getTranslationY() + floats[1]);
        }

        // Holds the focus and span copied in onScaleBegin; each move measures its pan and rotation
        // from these, so they change only when a gesture starts or restarts.
        public class ScaleRotateListener extends MultiTouchDetector.SimpleListener {
            public float focusX;
            public float focusY;
            public Vector2D span = new Vector2D();

            public boolean onScaleBegin(View v, MultiTouchDetector detector) {
                this.focusX = detector.focusX;
                this.focusY = detector.focusY;
                this.span.set(detector.currentSpan);
                return true;
            }
        }
    };

}
