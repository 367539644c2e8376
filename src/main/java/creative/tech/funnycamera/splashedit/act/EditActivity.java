/*
 * Photo editing screen. It shows one source bitmap in gal_img inside main_frm, and the bottom
 * panels change that photo or add layers over it. The bitmap comes either from a camera file,
 * which is decoded and then removed from disk and the media store, or from the static
 * CommanUtil.gallery_bit. Stickers and text images become StickerViews added to main_frm and
 * tracked in mStickers, with at most one of them in edit mode through mCurrentView. Saving draws
 * main_frm into a bitmap, writes it as a JPEG, publishes the path in the static _url and opens
 * ShareActivity. onCreate must bind the views before any listener can run.
 */
package creative.tech.funnycamera.splashedit.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.activity.ShareActivity;
import creative.tech.funnycamera.Splash_Exit.activity.SplashActivity;
import creative.tech.funnycamera.Splash_Exit.parser.Globals;
import creative.tech.funnycamera.funny.CommanUtil;
import creative.tech.funnycamera.funny.utils.AppHelper;
import creative.tech.funnycamera.splashedit.Interface.OnTouch;
import creative.tech.funnycamera.splashedit.adapter.BackgroundAdapter;
import creative.tech.funnycamera.splashedit.adapter.StickerAdapter;
import creative.tech.funnycamera.splashedit.adapter.ThemeAdapter;
import creative.tech.funnycamera.splashedit.model.BackgroundModel;
import creative.tech.funnycamera.splashedit.model.Effects;
import creative.tech.funnycamera.splashedit.stickerviewNew.StickerView;
import creative.tech.funnycamera.splashedit.view.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for AddTextActivity; onActivityResult adds a text sticker only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEDT_CODE_ADD_TEXT = 7;
    /**
     * Absolute path of the last saved JPEG, set by saveImage and reset to null when the write
     * fails.
     */
    public static String _url;
    /**
     * Last capture of main_frm made by Create_save_image, kept in a static field.
     */
    public static Bitmap finalBitmap;
    /**
     * Drawable id of the sticker picked most recently from hlv_sticker.
     */
    public static int stickerId;
    private Animation anim_bottom_top;
    Bitmap sourceBitmap;
    private ImageView background_img;
    private BackgroundAdapter bckgroundAdapter;
    private ImageView bg_color;
    private ThemeAdapter effectAdapter;
    private ImageView gal_img;
    private int hight;
    private HorizontalListView hlv_background;
    private HorizontalListView hlv_effect;
    private HorizontalListView hlv_sticker;
    private InterstitialAd interstitialAdFB;
    private boolean isAlreadySave;
    private ImageView ivBack;
    private ImageView ivSave;
    private LinearLayout ll_Background;
    private LinearLayout ll_Bright;
    private LinearLayout ll_Brightness;
    private LinearLayout ll_Effect;
    private LinearLayout ll_Sticker;
    private LinearLayout ll_Text;
    private LinearLayout ll_background;
    private LinearLayout ll_bottom;
    private LinearLayout ll_effect;
    private LinearLayout ll_sticker;
    /**
     * Sticker currently in edit mode. It stays null until the first sticker or text image is
     * added, so every use outside onEdit checks for null.
     */
    private StickerView mCurrentView;
    private FrameLayout main_frm;
    private SeekBar seek_bright;
    private StickerAdapter stickerAdapter;
    private int width;
    /**
     * Sticker drawable ids, where the index equals the adapter position that the item click uses.
     */
    private ArrayList<Integer> stickerList = new ArrayList<>();
    /**
     * Stickers added to main_frm, in the order they were added. onTop only moves an entry to the
     * end of this list, and the child order of main_frm stays unchanged.
     */
    private ArrayList<View> mStickers = new ArrayList<>();

    /**
     * A 4x5 ColorMatrix in row-major order, starting as the identity. Indices 4, 9 and 14 are the
     * red, green and blue offsets, and they are the only entries setBlackAndWhite changes.
     */
    public float[] mainMatrix = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    /**
     * Eighteen copies of the same thumbnail, so the effect chosen depends only on the clicked
     * position.
     */
    private ArrayList<Integer> effectList = new ArrayList<>();
    /**
     * Backs BackgroundAdapter; a click reads getFrame() of the entry at the clicked position.
     */
    ArrayList<BackgroundModel> backgroundModels = new ArrayList<>();
    /**
     * Takes the current sticker out of edit mode. It runs on frame touches, before a panel opens,
     * before a text edit and before saving, so the capture is taken with no sticker in edit mode.
     */
    OnTouch borderRemover = new OnTouch() {
        public void removeBorder() {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
        }
    };

    /**
     * The order matters. The frame is captured before saving, and ShareActivity starts only after
     * the file and _url are written, and not when the write failed. Request code 1025 makes a
     * RESULT_OK from the share screen finish this activity too.
     */
    private void Create_save_image() {
        finalBitmap = getMainFrameBitmap(main_frm);
        saveImage(finalBitmap);
        if (EditActivity._url != null) {
            startActivityForResult(new Intent(this, ShareActivity.class), 1025);
        }
    }

    /**
     * Binds the bottom panels and wires the brightness seek bar, effect list, sticker list and
     * background list. It needs ll_bottom and main_frm, and the sticker listener uses both.
     */
    private void bindBottom() {
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        ll_Bright = (LinearLayout) findViewById(R.id.ll_brightness);
        seek_bright = (SeekBar) findViewById(R.id.seek_bright);
        seek_bright_change();

        ll_effect = (LinearLayout) findViewById(R.id.ll_effect);
        hlv_effect = (HorizontalListView) findViewById(R.id.hlv_effect);
        setEffectList();

        ll_sticker = (LinearLayout) findViewById(R.id.ll_sticker);
        hlv_sticker = (HorizontalListView) findViewById(R.id.hlv_sticker);
        setSticker();

        ll_background = (LinearLayout) findViewById(R.id.ll_background);
        hlv_background = (HorizontalListView) findViewById(R.id.hlv_background);

        bg_color = (ImageView) findViewById(R.id.bg_color);
        bg_color.setOnClickListener(this);

        setBackground();

    }

    private void bindView() {
        main_frm = (FrameLayout) findViewById(R.id.main_frm);
        // Returning false leaves the touch unconsumed. The listener only clears the edit border.
        main_frm.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                borderRemover.removeBorder();
                return false;
            }
        });

        gal_img = (ImageView) findViewById(R.id.gal_img);
        background_img = (ImageView) findViewById(R.id.background_img);
        // On the camera path the photo is broadcast for scanning and decoded. The file is then
        // deleted, and scanFile removes any content entry the scanner reports. The result is that
        // the photo lives only in memory.
        if (SplashActivity.IsCamera) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(new File(AppHelper.path)));
            sendBroadcast(mediaScanIntent);
            CommanUtil.camera_bit = BitmapFactory.decodeFile(AppHelper.path);
            sourceBitmap = CommanUtil.camera_bit;
            new File(AppHelper.path).delete();

            try {
                MediaScannerConnection.scanFile(this, new String[]{AppHelper.path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String str, Uri uri) {
                        // A null Uri means the scanner found nothing to index, so there is nothing
                        // to delete.
                        if (uri != null)
                            getContentResolver().delete(uri, null, null);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.gal_img.setImageBitmap(CommanUtil.camera_bit);
        } else {
            // Gallery path: the bitmap is read from a static field that was filled before this
            // screen started.
            sourceBitmap = CommanUtil.gallery_bit;
            this.gal_img.setImageBitmap(CommanUtil.gallery_bit);



        }
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivBack.setOnClickListener(this);
        ivSave.setOnClickListener(this);


        ll_Sticker = (LinearLayout) findViewById(R.id.ll_Sticker);
        ll_Brightness = (LinearLayout) findViewById(R.id.ll_Brightness);
        ll_Background = (LinearLayout) findViewById(R.id.ll_Background);
        ll_Text = (LinearLayout) findViewById(R.id.ll_Text);
        ll_Effect = (LinearLayout) findViewById(R.id.ll_Effect);
        ll_Sticker.setOnClickListener(this);
        ll_Brightness.setOnClickListener(this);
        ll_Background.setOnClickListener(this);
        ll_Text.setOnClickListener(this);
        ll_Effect.setOnClickListener(this);


    }

    /**
     * Draws the frame and all its children, meaning the photo, background and stickers, into an
     * ARGB_8888 bitmap of the frame's size. It uses 4 bytes per pixel, so a 1080x1440 frame takes
     * about 6.2 MB. Bitmap.createBitmap throws when the frame has not been laid out and its width
     * or height is 0.
     */
    private Bitmap getMainFrameBitmap(FrameLayout frameLayout) {
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        frameLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shows the bottom container with all four panels hidden and slides it in. The caller then
     * makes exactly one panel visible, as onClick does after its dispatch.
     */
    private void openAnimaion() {
        ll_bottom.setVisibility(View.VISIBLE);
        ll_Bright.setVisibility(View.GONE);
        ll_effect.setVisibility(View.GONE);
        ll_sticker.setVisibility(View.GONE);
        ll_background.setVisibility(View.GONE);
        anim_bottom_top = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);
        ll_bottom.startAnimation(anim_bottom_top);

    }

    /**
     * The file name has one-second resolution, so two saves in the same second write to the same
     * file. isAlreadySave and _url are set before the write. A failed write clears _url and tells
     * the user.
     */
    private void saveImage(Bitmap bitmap) {
        this.isAlreadySave = true;
        Log.v("TAG", "saveImageInCache is called");
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File folder = new File(externalStorageDirectory.getAbsolutePath() + "/" + Globals.Edit_Folder_name);
        folder.mkdirs();
        // The pattern yields eight date digits, an underscore and six time digits, so names sort
        // in time order.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = simpleDateFormat.format(new Date()) + ".jpg";
        File file = new File(folder, fileName);
        file.renameTo(file);
        String fileUri = "file://" + externalStorageDirectory.getAbsolutePath() + "/" + Globals.Edit_Folder_name + "/" + fileName;
        EditActivity._url = externalStorageDirectory.getAbsolutePath() + "/" + Globals.Edit_Folder_name + "/" + fileName;
        Log.d("cache uri=", fileUri);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality. The alpha of the ARGB capture is not kept
            // in JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The scan broadcast runs only after a successful close, so a failed write is never
            // indexed.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            EditActivity._url = null;
            Toast.makeText(this, "Can't save the image", Toast.LENGTH_SHORT).show();
        }
    }

    private void seek_bright_change() {
        this.seek_bright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The value passed is progress + 50 and setBlackAndWhite subtracts 100, so the channel
            // offset is progress - 50. A progress of 50 gives 0, which is the identity. A progress
            // of 0 gives -50 and darkens the image, and a progress of 100 gives +50.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setBlackAndWhite(gal_img, progress + 50);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Adds 25 ids in display order. It runs once, from setSticker; a second call would add them
     * again.
     */
    private void setArraylistForSticker() {
        this.stickerList.add(R.mipmap.st1);
        this.stickerList.add(R.mipmap.st2);
        this.stickerList.add(R.mipmap.st3);
        this.stickerList.add(R.mipmap.st4);
        this.stickerList.add(R.mipmap.st5);
        this.stickerList.add(R.mipmap.st6);
        this.stickerList.add(R.mipmap.st7);
        this.stickerList.add(R.mipmap.st8);
        this.stickerList.add(R.mipmap.st9);
        this.stickerList.add(R.mipmap.st10);
        this.stickerList.add(R.mipmap.st11);
        this.stickerList.add(R.mipmap.st12);
        this.stickerList.add(R.mipmap.st13);
        this.stickerList.add(R.mipmap.st14);
        this.stickerList.add(R.mipmap.st15);
        this.stickerList.add(R.mipmap.st16);
        this.stickerList.add(R.mipmap.st17);
        this.stickerList.add(R.mipmap.st18);
        this.stickerList.add(R.mipmap.st19);
        this.stickerList.add(R.mipmap.st20);
        this.stickerList.add(R.mipmap.st21);
        this.stickerList.add(R.mipmap.st22);
        this.stickerList.add(R.mipmap.st23);
        this.stickerList.add(R.mipmap.st24);
        this.stickerList.add(R.mipmap.st25);
    }

    private void setBackground() {
        this.bckgroundAdapter = new BackgroundAdapter(this, this.backgroundModels);
        this.hlv_background.setAdapter(this.bckgroundAdapter);
        this.hlv_background.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The adapter marks the chosen position and redraws, then the model's frame
                // drawable becomes the background of background_img.
                bckgroundAdapter.selectedPosition(pos);
                bckgroundAdapter.notifyDataSetChanged();
                int frame = backgroundModels.get(pos).getFrame();
                background_img.setBackgroundResource(frame);
            }
        });
    }

    /**
     * Writes the same offset to the three color channels and leaves alpha and the diagonal at
     * their identity values. Each offset is added to its channel on the 0 to 255 scale. The filter
     * always goes on gal_img, and setColorFilter replaces whatever filter the view had before.
     */
    private void setBlackAndWhite(ImageView image, int brightness) {
        float offset = brightness - 100;

        mainMatrix[4] = offset;
        mainMatrix[9] = offset;
        mainMatrix[14] = offset;

        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(mainMatrix);
        gal_img.setColorFilter(colorMatrixColorFilter);
    }

    /**
     * Keeps at most one sticker in edit mode by switching the previous one off before the new one
     * is switched on.
     */
    private void setCurrentEdit (StickerView stickerView) {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
        this.mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    private void setEffectList() {
        for (int i = 0; i < 18; i++) {
            effectList.add(R.mipmap.theme_thumb);
        }

        effectAdapter = new ThemeAdapter(this, effectList);
        hlv_effect.setAdapter(effectAdapter);
        hlv_effect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                effectAdapter.selectedPosition(pos);
                effectAdapter.notifyDataSetChanged();

                // The position picks the Effects method, and the mapping is not in number order:
                // position 3 calls applyEffect22, 8 calls applyEffect21, 11 calls applyEffect20
                // and 13 calls applyEffect19.
                if (pos == 0) {

                    Effects.applyEffectNone(gal_img);
                } else if (pos == 1) {
                    Effects.applyEffect1(gal_img);

                } else if (pos == 2) {
                    Effects.applyEffect2(gal_img);

                } else if (pos == 3) {
                    Effects.applyEffect22(gal_img);

                } else if (pos == 4) {
                    Effects.applyEffect4(gal_img);

                } else if (pos == 5) {
                    Effects.applyEffect5(gal_img);

                } else if (pos == 6) {
                    Effects.applyEffect6(gal_img);

                } else if (pos == 7) {
                    Effects.applyEffect7(gal_img);

                } else if (pos == 8) {
                    Effects.applyEffect21(gal_img);

                } else if (pos == 9) {
                    Effects.applyEffect9(gal_img);

                } else if (pos == 10) {
                    Effects.applyEffect10(gal_img);

                } else if (pos == 11) {
                    Effects.applyEffect20(gal_img);

                } else if (pos == 12) {
                    Effects.applyEffect12(gal_img);

                } else if (pos == 13) {
                    Effects.applyEffect19(gal_img);

                } else if (pos == 14) {
                    Effects.applyEffect14(gal_img);

                } else if (pos == 15) {
                    Effects.applyEffect15(gal_img);

                } else if (pos == 16) {
                    Effects.applyEffect16(gal_img);

                } else if (pos == 17) {
                    Effects.applyEffect17(gal_img);

                } else if (pos == 18) {
                    Effects.applyEffect18(gal_img);

                }
            }
        });
    }

    private void setSticker() {
        setArraylistForSticker();
        stickerAdapter = new StickerAdapter(this, stickerList);
        hlv_sticker.setAdapter(stickerAdapter);
        hlv_sticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Each tap creates a new StickerView, so tapping the same item twice adds two
                // independent stickers.
                final StickerView stickerView = new StickerView(EditActivity.this);
                EditActivity.stickerId = EditActivity.this.stickerList.get(pos);
                stickerView.setImageResource(EditActivity.stickerId);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        mStickers.remove(stickerView);
                        main_frm.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView sticker) {
                        // mCurrentView is not null here, because setCurrentEdit runs as soon as
                        // the sticker is added.
                        mCurrentView.setInEdit(false);
                        mCurrentView = sticker;
                        mCurrentView.setInEdit(true);

                    }

                    @Override
                    public void onTop(StickerView sticker) {
                        int position = mStickers.indexOf(sticker);
                        // A sticker already last stays put. Otherwise it moves to the end: with
                        // [a, b, c], onTop(a) gives [b, c, a].
                        if (position == mStickers.size() - 1) {
                            return;
                        } else {
                            mStickers.add(mStickers.remove(position));

                        }
                    }
                });
                // The match-parent params passed to addView are the ones the frame uses, replacing
                // the 200x200 params set just above.
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                main_frm.addView(stickerView, layoutParams1);
                mStickers.add(stickerView);
                setCurrentEdit(stickerView);
                // Closes the panels once a sticker is placed.
                ll_bottom.setVisibility(View.GONE);
                // This clears edit mode on the sticker setCurrentEdit just selected, so the new
                // sticker appears without its edit border.
                borderRemover.removeBorder();
            }
        });
    }

    /**
     * Returns a bitmap twice as wide as the input, with the mirrored image drawn at x = width and
     * the left half left transparent. A 100x50 input gives a 200x50 result, with the mirror in
     * columns 100 to 199.
     */
    public Bitmap FlipHorizontally(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        Bitmap result = Bitmap.createBitmap(width + width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(mirrored, width, 0.0f, null);
        return result;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The text image is handed over through the static AddTextActivity.textBitmap rather than
        // through the Intent.
        if (resultCode == RESULT_OK && requestCode == REQUEDT_CODE_ADD_TEXT) {
            final StickerView stickerView = new StickerView(this);
            stickerView.setBitmap(AddTextActivity.textBitmap);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            // The text image is placed as a full-size StickerView on top of the frame and becomes
            // the current edit view.
            this.main_frm.addView(stickerView, layoutParams);
            mStickers.add(stickerView);
            stickerView.setInEdit(true);
            setCurrentEdit(stickerView);

            // The listener works like the one in setSticker: delete removes the view from both the
            // list and the frame, and onTop only reorders mStickers.
            stickerView.setOperationListener(new StickerView.OperationListener() {
                public void onDeleteClick() {
                    mStickers.remove(stickerView);
                    EditActivity.this.main_frm.removeView(stickerView);
                }

                public void onEdit(StickerView sticker) {
                    EditActivity.this.mCurrentView.setInEdit(false);
                    EditActivity.this.mCurrentView = sticker;
                    EditActivity.this.mCurrentView.setInEdit(true);
                }

                public void onTop(StickerView sticker) {
                    int position = mStickers.indexOf(sticker);
                    if (position == mStickers.size() - 1) {
                        return;
                    } else {
                        mStickers.add(mStickers.remove(position));
                    }
                }
            });

        }
        // The text request also reaches this check and returns. Only RESULT_OK for request 1025
        // from ShareActivity finishes this screen, passing RESULT_OK on to its caller.
        if (resultCode == RESULT_OK) {
            if (requestCode != 1025) {
                return;
            }

            setResult(RESULT_OK);
            finish();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Dispatch by view id through nested inequality checks. Panel buttons fall through to the
     * final setVisibility with the chosen panel. bg_color and unknown ids end with no action.
     */
    public void onClick(View view) {
        LinearLayout linearLayout;
        int id = view.getId();
        if (id != R.id.bg_color) {
            if (id != R.id.ivBack) {
                if (id != R.id.ivSave) {
                    if (id != R.id.ll_Background) {
                        if (id != R.id.ll_Brightness) {
                            if (id != R.id.ll_Effect) {
                                if (id != R.id.ll_Sticker) {
                                    if (id == R.id.ll_Text) {
                                        borderRemover.removeBorder();
                                        this.ll_bottom.setVisibility(View.GONE);

                                        Intent intent = new Intent(this, AddTextActivity.class);

                                        startActivityForResult(intent, REQUEDT_CODE_ADD_TEXT);
                                        return;
                                    }
                                    return;
                                }
                                borderRemover.removeBorder();
                                openAnimaion();
                                linearLayout = this.ll_sticker;
                            } else {
                                borderRemover.removeBorder();
                                openAnimaion();
                                linearLayout = this.ll_effect;
                            }
                        } else {
                            borderRemover.removeBorder();
                            openAnimaion();
                            linearLayout = this.ll_Bright;
                        }
                    } else if (gal_img.getScaleX() == -1.0f) {
                        gal_img.setScaleX(1.0f);
                        return;
                    } else if (gal_img.getScaleX() == 1.0f) {
                        gal_img.setScaleX(-1.0f);
                        return;
                    } else {
                        return;
                    }
                } else {
                    // Clears the edit border, stops any slide animation and hides the panels
                    // before the frame is captured.
                    borderRemover.removeBorder();
                    this.ll_bottom.clearAnimation();
                    this.ll_bottom.setVisibility(View.GONE);
                    Create_save_image();
                    return;
                }
            } else {
                // Back closes the screen without saving.
                finish();
                return;
            }
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);

        // bindView comes first because the listeners wired in bindBottom use main_frm and gal_img.
        bindView();
        bindBottom();
    }

    protected void onResume() {
        super.onResume();
    }
}
