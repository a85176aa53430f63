/*
 * Runs the branch home screen. onCreate gets a process-wide update factory, asks the update
 * service about this package and registers updateListener, which onStop unregisters under the same
 * two locks. It then binds the views, fills the branch header from the pipe-separated user id
 * extra, and reads the caret-separated running text extra into the scrolling texts, the result
 * carousel's parallel arrays and the home image. onResume rereads both extras and starts a request
 * task with the user id. cycleSlideText alternates two pages of slideData on slideHandler. Helper
 * listeners and tasks receive the activity itself.
 */
package com.elsavo.cabang;

import app.adapters.RankTextHelper;
import app.adapters.RecordAdapter;
import app.booking.CaptionCarouselAdapter;
import app.booking.MenuClickListener;
import app.booking.RequestTask;
import app.booking.UpdateSnackbarListener;
import app.ui.RequestSender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synnapps.carouselview.CarouselView;

import timing.CycleRunnable;

import androidx.appcompat.app.AppCompatActivity;

import updater.AppUpdateFactory;
import updater.AppUpdateManager;
import updater.AppUpdateService;
import app.holders.HasilFotoHolder;
import updater.ListenerRegistry;
import updater.UpdateInfoRunnable;

import core.PlayCoreContext;

import tasks.PendingTask;
import tasks.TaskRunners;
import tasks.TaskSource;

import updatecore.UpdateHandler;

import logging.UpdateLogger;

import errors.AppUpdateException;

import listeners.UpdateCompleteListener;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields are public, and the activity itself is handed to each listener and task it creates.
 */
public class MainActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;

    public final HashMap requestParams = new HashMap();
    public final RequestSender requestSender = new RequestSender(6);
    /**
     * These three listeners are built in the constructor, before onCreate binds any view, so each
     * gets the activity while its view fields are still null.
     */
    public final UpdateSnackbarListener updateListener = new UpdateSnackbarListener(this);
    public final CaptionCarouselAdapter slideViewListener = new CaptionCarouselAdapter(this);
    public final HasilFotoHolder resultViewListener = new HasilFotoHolder(this);

    /**
     * Assigned in onCreate from the shared factory; onStop tests it for null before unregistering.
     */
    public AppUpdateManager updateManager;

    public RecyclerView registrationRecycler;
    public ArrayList registrationItems;
    public RecordAdapter registrationAdapter;
    public RecyclerView reservationRecycler;
    public ArrayList reservationItems;
    public RecordAdapter reservationAdapter;
    public SwipeRefreshLayout refreshLayout;

    public RelativeLayout progressLayout;
    public TextView runText;
    public TextView runTextTop;
    public TextView nameCr, nameSty;
    public TextView statusCr, statusSty;
    public TextView ratingCr, ratingSty;
    public TextView userRatingCr, userRatingSty;
    public SimpleDateFormat dateFormat;
    public ImageView imageCr, imageSty, imageFix, noRegYetImage, noCrStbImage, noStyStbImage;

    /**
     * Both extras are read in onCreate and reread in every onResume; requestUrl is set in onResume
     * just before the request task starts.
     */
    public String runningText;
    public String requestUrl;
    public String userId;

    public TextView slideText1, slideText2, slideText3, slideText4, slideText5;
    public CarouselView slideCarousel, resultCarousel;

    /**
     * Pipe-separated entries for the five slide lines; while it is empty, cycleSlideText only
     * blanks the lines and reschedules itself.
     */
    public String slideData = "";
    /** Runs the top-sales page cycle on the main thread; onStop drops its pending step. */
    public final Handler slideHandler = new Handler(Looper.getMainLooper());
    public String[] nameList = {""};

    /**
     * slideUrls starts with one entry, so the slide carousel gets a page count of 1 in onCreate.
     */
    public String[] slideUrls = {"https://backend.example/images/no_image_available.png"};
    public String[] slideTitles = {" "};
    public String[] slideSubtitles = {" "};
    public String[] slideLabels = {" "};
    public String[] resultIds = {""};

    /**
     * The eight result arrays are parallel: index k in each belongs to the same result. They start
     * with one placeholder result, and all are replaced together, with length count, when the
     * running text carries results.
     */
    public String[] resultUrls = {"https://backend.example/images/no_image_available.png"};
    public String[] resultNames = {" "};
    public String[] resultRanges = {" "};
    public String[] resultServices = {" "};
    public String[] resultRatingTexts = {" "};
    public float[] resultRatings = {5};
    public String[] resultNotes = {" "};

    /**
     * Shown unless field 10 of the user id is exactly "0".
     */
    public TextView plusButton;

    /**
     * Appends photoFile to the employee image path, passes the URL through
     * RequestSender.backendUrl and loads it with Picasso into target. fit() scales to the target's
     * measured size, and NO_STORE keeps the decoded bitmap out of Picasso's memory cache, so a
     * later load of the same file does not come from memory.
     */
    public static void loadEmployeePhoto(MainActivity activity, String photoFile, ImageView target) {
        String url = "https://backend.example/images/karyawan/" + photoFile;
        RequestCreator request = Picasso.with(target.getContext()).load(RequestSender.backendUrl(url));
        request.fit();
        request.memoryPolicy(MemoryPolicy.NO_STORE);
        request.into(target);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For request 5 any result but RESULT_OK shows a short "Cancel" toast. Every result,
        // including this one, still goes on to super.
        if (requestCode == 5 && resultCode != Activity.RESULT_OK) {
            Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Order: update check and listener registration, window styling, view binding and initial
     * values, then the intent extras. Both extras must be present; the user id must split into at
     * least 11 pipe fields and the running text into at least four caret segments, or the array
     * reads throw.
     */
    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_main);

        AppUpdateFactory factory;
        // Locking on the class makes the lazy creation happen once even if two activities run
        // onCreate at the same time; every later call reuses AppUpdateFactory.instance. The
        // activity is used as context only when getApplicationContext returns null.
        synchronized (AppUpdateFactory.class) {
            if (AppUpdateFactory.instance == null) {
                updater.ComponentBuilder builder = new updater.ComponentBuilder();
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = this;
                }
                builder.context = new PlayCoreContext(applicationContext);
                AppUpdateFactory.instance = builder.build();
            }
            factory = AppUpdateFactory.instance;
        }
        // The manager's context and service fields feed the update-info request below.
        this.updateManager = (AppUpdateManager) factory.provider.get();
        // Ask for update info for this package; without a handler the request fails with code -9.
        String packageName = this.updateManager.context.getPackageName();
        AppUpdateService appUpdateService = this.updateManager.service;
        UpdateHandler connection = appUpdateService.handler;
        PendingTask task;
        // In this branch the error is logged only when the PlayCore tag allows ERROR, and the
        // returned task has already failed; the listener added after the if/else is attached on
        // both paths.
        if (connection == null) {
            Object[] errorArgs = new Object[]{-9};
            UpdateLogger logger = AppUpdateService.logger;
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", UpdateLogger.format(logger.tag, "onError(%d)", errorArgs));
            }
            task = AppUpdateFactory.failedTask(new AppUpdateException(-9));
        } else {
            Object[] logArgs = new Object[]{packageName};
            AppUpdateService.logger.log("requestUpdateInfo(%s)", logArgs);
            // The same TaskSource goes into the request twice, and the request is posted to the
            // connection's handler instead of running here; task is the source's task, which the
            // listener below observes.
            TaskSource source = new TaskSource();
            UpdateInfoRunnable request = new UpdateInfoRunnable(appUpdateService, source, packageName, source);
            connection.getHandler().post(new UpdateInfoRunnable(connection, source, source, request, 2));
            task = source.task;
        }
        task.addListener(TaskRunners.MAIN, new UpdateCompleteListener(17, this));
        AppUpdateManager manager = this.updateManager;
        UpdateSnackbarListener listener = this.updateListener;
        // Manager first, then registry: onStop takes the locks in the same order, so registering
        // and unregistering cannot deadlock each other. updateListener is a final field created
        // with the activity, so the null check never throws here.
        synchronized (manager) {
            ListenerRegistry registry = manager.registry;
            synchronized (registry) {
                registry.logger.log("registerListener");
                if (listener == null) {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                registry.listeners.add(listener);
                registry.flush();
            }
        }
        // Content draws under the status bar and its icons turn dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = getWindow();
        // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ProgressBar progressBar = findViewById(R.id.PB_main);
        RelativeLayout relativeLayout = findViewById(R.id.RL_PB);
        this.progressLayout = relativeLayout;
        // GONE: the progress overlay takes no space. The INVISIBLE used below keeps the space.
        relativeLayout.setVisibility(View.GONE);

        noCrStbImage = findViewById(R.id.img_noCRSTB);
        noCrStbImage.setVisibility(View.INVISIBLE);
        noStyStbImage = findViewById(R.id.img_noSTYSTB);
        noStyStbImage.setVisibility(View.INVISIBLE);

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.refreshUtama);
        this.refreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary);
        this.registrationRecycler = findViewById(R.id.recv_registrasiTamu);

        this.reservationRecycler = findViewById(R.id.recv_reservasi);

        this.userId = getIntent().getStringExtra("ANDROID_USER_ID");
        this.runningText = getIntent().getStringExtra("RUNNING_TEXT");
        // The bar is escaped because split takes a regex and a bare | is an empty alternation that
        // splits between every character. Trailing empty fields are dropped, so an id ending in
        // empty fields yields a shorter array.
        String[] parts = this.userId.split("\\|");

        TextView userIdView = findViewById(R.id.txtshow);
        TextView branchNameView = findViewById(R.id.NamaCabangTxt);
        TextView branchAddress = findViewById(R.id.alamatTxt);
        TextView branchPhone = findViewById(R.id.telpTxt);
        this.plusButton = findViewById(R.id.tombolPlus);

        branchNameView.setText(parts[2]);
        RankTextHelper.setPrefixed(new StringBuilder().append(parts[3]).append(", "), parts[4], branchAddress);
        branchPhone.setText(parts[5]);
        // Compares the text: "1" or "00" shows the plus button, only "0" hides it, and it keeps
        // its space when hidden.
        if (!parts[10].equals("0")) {
            this.plusButton.setVisibility(View.VISIBLE);
        } else {
            this.plusButton.setVisibility(View.INVISIBLE);
        }
        userIdView.setText(this.userId);
        userIdView.setVisibility(View.INVISIBLE);
        this.nameCr = findViewById(R.id.NickCR);
        this.nameSty = findViewById(R.id.NickSTY);
        this.statusCr = findViewById(R.id.txtCR);
        this.statusSty = findViewById(R.id.txtSTY);
        this.runText = findViewById(R.id.run_txt);
        this.runTextTop = findViewById(R.id.run_txtAtas);
        this.userRatingCr = findViewById(R.id.Urating_stbCR);
        this.ratingCr = findViewById(R.id.Rat_stbCR);
        this.userRatingSty = findViewById(R.id.Urating_stbSTY);
        this.ratingSty = findViewById(R.id.Rat_stbSTY);
        this.imageCr = findViewById(R.id.img_CR);
        this.statusCr.setVisibility(View.INVISIBLE);
        this.statusSty.setVisibility(View.INVISIBLE);
        this.imageSty = findViewById(R.id.img_sty);
        this.nameCr.setText("");
        this.nameSty.setText("");
        this.runTextTop.setText("");
        this.runText.setText("");
        // Initial values: user ratings start at "0" and ratings at "5".
        this.userRatingCr.setText("0");
        this.ratingCr.setText("5");
        this.userRatingSty.setText("0");
        this.ratingSty.setText("5");
        this.imageFix = findViewById(R.id.img_fix);
        this.imageFix.setVisibility(View.INVISIBLE);
        this.noRegYetImage = findViewById(R.id.noregyet);
        this.noRegYetImage.setVisibility(View.VISIBLE);
        this.slideText1 = findViewById(R.id.txt1_TSC);
        this.slideText2 = findViewById(R.id.txt2_TSC);
        this.slideText3 = findViewById(R.id.txt3_TSC);
        this.slideText4 = findViewById(R.id.txt4_TSC);
        this.slideText5 = findViewById(R.id.txt5_TSC);
        this.slideText1.setText("");
        this.slideText2.setText("");
        this.slideText3.setText("");
        this.slideText4.setText("");
        this.slideText5.setText("");

        this.slideCarousel = findViewById(R.id.slideTS);
        this.slideCarousel.setViewListener(this.slideViewListener);
        // The page count comes from the one-entry default slideUrls, so the carousel starts with
        // one page; pages advance every 4000 ms.
        this.slideCarousel.setPageCount(this.slideUrls.length);
        this.slideCarousel.setSlideInterval(4000);

        this.resultCarousel = findViewById(R.id.carHasilku);
        this.resultCarousel.setViewListener(this.resultViewListener);
        // The result carousel also starts with one page; when the running text carries results it
        // is set up again with the new count.
        this.resultCarousel.setPageCount(this.resultUrls.length);
        this.resultCarousel.setSlideInterval(4000);

        // A second CaptionCarouselAdapter, separate from slideViewListener, handles
        // pull-to-refresh.
        this.refreshLayout.setOnRefreshListener(new CaptionCarouselAdapter(this));

        // Each control gets its own MenuClickListener, each carrying a different number from 0 to
        // 6.
        this.imageCr.setOnClickListener(new MenuClickListener(this, 0));
        this.imageSty.setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.tesprint).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.jsButton).setOnClickListener(new MenuClickListener(this, 3));
        findViewById(R.id.soButton).setOnClickListener(new MenuClickListener(this, 4));
        findViewById(R.id.LL_perawatan).setOnClickListener(new MenuClickListener(this, 5));
        findViewById(R.id.releaseButton).setOnClickListener(new MenuClickListener(this, 6));

        // Segments: top running text ^ bottom running text ^ result entries ^ home image; "-1" means none.
        String[] segments = this.runningText.split("\\^");
        // Html.fromHtml turns the markup into styled text, and each scrolling animation starts
        // only when its segment is present.
        if (!segments[0].equals("-1")) {
            this.runTextTop.setText(Html.fromHtml(segments[0]));
            this.runTextTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.runningtext1));
        }
        if (!segments[1].equals("-1")) {
            this.runText.setText(Html.fromHtml(segments[1]));
            this.runText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.runningtext2));
        }
        if (!segments[2].equals("-1")) {
            // Segment 2 must hold eight #-separated sections: ids, images, names, dates, services,
            // ratings, notes and times. Each is a pipe list aligned by position and needs at least
            // count+1 entries.
            String[] sections = segments[2].split("\\#");
            String[] ids = sections[0].split("\\|");
            String[] images = sections[1].split("\\|");
            String[] names = sections[2].split("\\|");
            String[] dates = sections[3].split("\\|");
            String[] services = sections[4].split("\\|");
            String[] ratings = sections[5].split("\\|");
            String[] notes = sections[6].split("\\|");
            String[] times = sections[7].split("\\|");
            // The first entry of the id list holds the number of results.
            int count = Integer.parseInt(ids[0]);
            // A count of zero or less keeps the placeholder result; a non-numeric first entry
            // throws NumberFormatException.
            if (count > 0) {
                this.resultUrls = new String[count];
                this.resultIds = new String[count];
                this.resultNames = new String[count];
                this.resultRanges = new String[count];
                this.resultServices = new String[count];
                this.resultRatingTexts = new String[count];
                this.resultRatings = new float[count];
                this.resultNotes = new String[count];
                // Entries 1..count fill slots 0..count-1. For ids "2|7|9", count is 2 and resultIds
                // becomes {"7", "9"}.
                int i = 1;
                while (i <= count) {
                    this.resultIds[i - 1] = ids[i];
                    this.resultNames[i - 1] = names[i];
                    // Joins the date and time entries with a tilde, e.g. "d1" and "t1" give
                    // "d1~t1".
                    this.resultRanges[i - 1] = dates[i] + "~" + times[i];
                    this.resultServices[i - 1] = services[i];
                    // The same ratings entry fills resultRatingTexts as text and resultRatings as a
                    // float, so each entry must parse as a number.
                    this.resultRatingTexts[i - 1] = ratings[i];
                    this.resultNotes[i - 1] = notes[i];
                    this.resultRatings[i - 1] = Float.parseFloat(ratings[i]);
                    // Image entries are relative paths appended to the backend base.
                    this.resultUrls[i - 1] = "https://backend.example/" + images[i];
                    i++;
                }
                // Set up again so the page count becomes resultUrls.length, which now equals
                // count.
                this.resultCarousel.setViewListener(this.resultViewListener);
                this.resultCarousel.setPageCount(this.resultUrls.length);
                this.resultCarousel.setSlideInterval(4000);
            }
        }
        // Loaded like loadEmployeePhoto, but from the home-image path into imageFix.
        if (!segments[3].equals("-1")) {
            RequestCreator request = Picasso.with(this.imageFix.getContext()).load(RequestSender.backendUrl("https://backend.example/image-home/" + segments[3]));
            request.fit();
            request.memoryPolicy(MemoryPolicy.NO_STORE);
            request.into(this.imageFix);
        }
    }

    /**
     * Runs on every resume, including the first after onCreate, so fetchRunningText starts a new
     * request each time the screen returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.userId = getIntent().getStringExtra("ANDROID_USER_ID");
        this.runningText = getIntent().getStringExtra("RUNNING_TEXT");
        this.requestUrl = "https://backend.example/androidCabang/standby_runningText2.php";
        fetchRunningText(this.userId);
    }

    @Override
    public final void onStop() {
        // Skipped when onCreate never assigned updateManager; otherwise the locks are taken
        // manager first, as in registration.
        AppUpdateManager manager = this.updateManager;
        if (manager != null) {
            UpdateSnackbarListener listener = this.updateListener;
            synchronized (manager) {
                ListenerRegistry registry = manager.registry;
                synchronized (registry) {
                    registry.logger.log("unregisterListener");
                    if (listener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    registry.listeners.remove(listener);
                    registry.flush();
                }
            }
        }
        // A null token matches every callback and message on this handler, not just the next cycle
        // step.
        this.slideHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * Builds a new RequestTask with 1 on each call and executes it with the user id as its only
     * parameter.
     */
    public final void fetchRunningText(String userId) {
        new RequestTask(this, 1).execute(new String[]{userId});
    }

    // Shows entries 1-5 or 6-10 of the slide data and schedules the other page in 10 seconds.
    public final void cycleSlideText(int startIndex) {
        // startIndex 0 shows the first page and sets nextIndex to 1; any other value shows the
        // second page and sets it to 0.
        int nextIndex = startIndex;

        if (this.slideData.equals("")) {
            this.slideText1.setText("");
            this.slideText2.setText("");
            this.slideText3.setText("");
            this.slideText4.setText("");
            this.slideText5.setText("");
        } else {
            // All five lines are cleared first so text from the other page never lingers when this
            // page has fewer entries.
            this.slideText1.setText("");
            this.slideText2.setText("");
            this.slideText3.setText("");
            this.slideText4.setText("");
            this.slideText5.setText("");

            String[] items = this.slideData.split("\\|");
            int total = items.length;
            if (startIndex == 0) {
                if (items.length >= 1) {
                    if (!items[0].equals("-1")) {
                        RankTextHelper.setPrefixed(new StringBuilder("1. "), items[0], this.slideText1);
                    }
                    if (items.length >= 2) {
                        RankTextHelper.setPrefixed(new StringBuilder("2. "), items[1], this.slideText2);
                        if (items.length >= 3) {
                            RankTextHelper.setPrefixed(new StringBuilder("3. "), items[2], this.slideText3);
                            if (items.length >= 4) {
                                RankTextHelper.setPrefixed(new StringBuilder("4. "), items[3], this.slideText4);
                                if (items.length >= 5) {
                                    RankTextHelper.setPrefixed(new StringBuilder("5. "), items[4], this.slideText5);
                                }
                            }
                        }
                    }
                }
                nextIndex = 1;
            } else {
                nextIndex = 0;
                if (items.length >= 6) {
                    RankTextHelper.setPrefixed(new StringBuilder("6. "), items[5], this.slideText1);
                    if (items.length >= 7) {
                        RankTextHelper.setPrefixed(new StringBuilder("7. "), items[6], this.slideText2);
                        if (items.length >= 8) {
                            RankTextHelper.setPrefixed(new StringBuilder("8. "), items[7], this.slideText3);
                            if (items.length >= 9) {
                                RankTextHelper.setPrefixed(new StringBuilder("9. "), items[8], this.slideText4);
                                if (items.length >= 10) {
                                    RankTextHelper.setPrefixed(new StringBuilder("10. "), items[9], this.slideText5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each call schedules exactly one next call with the other page index, so the pages
        // alternate every 10000 ms until onStop; the reload from onResume starts them again.
        this.slideHandler.postDelayed(new CycleRunnable(nextIndex, 3, this), 10000);
    }
}
