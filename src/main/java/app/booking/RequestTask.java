/*
 * Runs a POST to the activity's current requestUrl in the background, then parses the reply on the
 * main thread according to the mode. Each task puts its single argument into the activity's shared
 * requestParams map under "f_name", so that map and requestUrl are state shared across tasks. The
 * handlers for modes 1, 4 and 5 end by setting the next URL and starting another task, which gives
 * the chain 1, then 4, then 5, then 0. Mode 2 answers a menu release check, and mode 3 answers the
 * release dialog. Replies are text split on "^", "#" and "|", with "-1" marking an absent section.
 */
package app.booking;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.RecordAdapter;

import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.PilihPerawatan;
import com.elsavo.cabang.R;
import com.elsavo.cabang.RegisterTamu;
import com.elsavo.cabang.UrutanKerjaCR;

import i1.t0_2;
import i1.u0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RequestTask extends AsyncTask {
    public final int mode;
    public final MainActivity activity;

    public RequestTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        // Every mode only runs the base AsyncTask setup; nothing is prepared per mode.
        switch (mode) {
            case 0: {
                super.onPreExecute();
                break;
            }
            case 1: {
                super.onPreExecute();
                break;
            }
            case 2: {
                super.onPreExecute();
                break;
            }
            case 3: {
                super.onPreExecute();
                break;
            }
            case 4: {
                super.onPreExecute();
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // This runs off the main thread. params is the very String[] handed to execute, because
        // passing an array to the varargs parameter hands it over unchanged, so the cast succeeds;
        // every mode posts the same way.
        switch (mode) {
            case 0: {
                return sendRequest((String[]) params);
            }
            case 1: {
                return sendRequest((String[]) params);
            }
            case 2: {
                return sendRequest((String[]) params);
            }
            case 3: {
                return sendRequest((String[]) params);
            }
            case 4: {
                return sendRequest((String[]) params);
            }
            default: {
                return sendRequest((String[]) params);
            }
        }
    }

    @Override
    public final void onPostExecute(Object params) {
        // Every mode passes the reply to handleResponse, which needs a non-null string because
        // each of its branches splits or trims it.
        switch (mode) {
            case 0: {
                handleResponse((String) params);
                break;
            }
            case 1: {
                handleResponse((String) params);
                break;
            }
            case 2: {
                handleResponse((String) params);
                break;
            }
            case 3: {
                handleResponse((String) params);
                break;
            }
            case 4: {
                handleResponse((String) params);
                break;
            }
            default: {
                handleResponse((String) params);
                break;
            }
        }
    }

    /**
     * Runs on the background thread. It writes the first argument under "f_name" into the
     * activity's shared requestParams map. It reads requestUrl only at this point, so callers set
     * the URL just before calling execute. With no argument, strings[0] throws.
     */
    public final String sendRequest(String... strings) {
        switch (mode) {
            case 0: {
                activity.requestParams.put("f_name", strings[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, activity.requestUrl);
            }
            case 1: {
                activity.requestParams.put("f_name",strings[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, activity.requestUrl);
            }
            case 2: {
                activity.requestParams.put("f_name", strings[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, activity.requestUrl);
            }
            case 3: {
                activity.requestParams.put("f_name", strings[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, activity.requestUrl);
            }
            case 4: {
                activity.requestParams.put("f_name", strings[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, activity.requestUrl);
            }
            default: {
                activity.requestParams.put("f_name",strings[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, activity.requestUrl);
            }
        }
    }

    /**
     * The branch chosen here decides both the reply format and which follow-up request, if any,
     * starts next.
     */
    public final void handleResponse(String result) {
        switch (mode) {
            case 0: {
                super.onPostExecute(result);
                // A mode 0 reply is a count followed by that many entries. For example, "2#A#B"
                // shows 2 and builds rows A and B. Fewer entries than the count throws
                // ArrayIndexOutOfBoundsException, and a non-numeric count throws
                // NumberFormatException after the text is already set.
                String[] fnameArray = result.split("\\#");
                TextView countView = activity.findViewById(R.id.totalReservasi);
                countView.setText(fnameArray[0]);
                int max = Integer.parseInt(fnameArray[0]);
                if (max > 0) {
                    activity.reservationRecycler.setVisibility(View.VISIBLE);
                    activity.reservationItems = new ArrayList<>();
                    for (int i = 1; i <= max; i++) {
                        // Arguments follow the constructor order, so employee and branch are
                        // empty, releaseStatus holds the user id, and treatment holds the entry
                        // text.
                        activity.reservationItems.add(new BookingEntry(
                                "",
                                "",
                                activity.userId,
                                fnameArray[i]));
                    }
                    activity.reservationAdapter = new RecordAdapter(activity.reservationItems, 1);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                    activity.reservationRecycler.setLayoutManager(mLayoutManager);
                    activity.reservationRecycler.setAdapter(activity.reservationAdapter);
                } else {
                    // When the count is 0 or less, the recycler is hidden but keeps its space, and
                    // the count text that was just set is blanked.
                    activity.reservationRecycler.setVisibility(View.INVISIBLE);
                    countView.setText("");
                }
                break;
            }
            case 1: {
                super.onPostExecute(result);
                // A mode 1 reply uses "^" sections: index 2 is the CR slot, 3 the stylist slot, 4
                // the registration list and 5 the user record, each "-1" when absent. Sections 0
                // and 1 are not read here.
                String[] fnameArray = result.split("\\^");
                if (!fnameArray[2].equals("-1")) {
                    // The CR section's fields come in this order: status, name, photo, rating,
                    // user rating. At least five fields must be present, and the photo is loaded
                    // only when it is not "-1".
                    String[] crArray = fnameArray[2].split("\\|");
                    activity.nameCr.setText(crArray[1]);
                    activity.statusCr.setText(crArray[0]);
                    if (!crArray[2].equals("-1")) {
                        MainActivity.loadEmployeePhoto(activity, crArray[2], activity.imageCr);
                    }
                    activity.userRatingCr.setText(crArray[4]);
                    activity.ratingCr.setText(crArray[3]);
                    activity.noCrStbImage.setVisibility(View.INVISIBLE);
                } else {
                    activity.noCrStbImage.setVisibility(View.VISIBLE);
                }
                if (!fnameArray[3].equals("-1")) {
                    // The stylist section uses the same five-field layout as the CR section.
                    String[] stylistArray = fnameArray[3].split("\\|");
                    activity.nameSty.setText(stylistArray[1]);
                    activity.statusSty.setText(stylistArray[0]);
                    if (!stylistArray[2].equals("-1")) {
                        MainActivity.loadEmployeePhoto(activity, stylistArray[2], activity.imageSty);
                    }
                    activity.userRatingSty.setText(stylistArray[4]);
                    activity.ratingSty.setText(stylistArray[3]);
                    activity.noStyStbImage.setVisibility(View.INVISIBLE);
                } else {
                    activity.noStyStbImage.setVisibility(View.VISIBLE);
                }
                if (!fnameArray[4].equals("-1")) {
                    // The registration section is a count followed by entries split on "#", in the
                    // same layout as the mode 0 reply.
                    String[] tamuArray = fnameArray[4].split("\\#");
                    int n = Integer.parseInt(tamuArray[0]);
                    // Drop cached item views and empty the recycled view pool before reloading the list
                    activity.registrationRecycler.setItemViewCacheSize(Integer.MIN_VALUE);
                    u0_2 recycledViewPool = activity.registrationRecycler.getRecycledViewPool();
                    for (int k = 0; k < recycledViewPool.a.size(); k++) {
                        t0_2 recycledViews = (t0_2) recycledViewPool.a.valueAt(k);
                        recycledViews.a.clear();
                    }
                    // Once the pool is emptied, the cache size is set to 2, and the list keeps
                    // that value afterwards.
                    activity.registrationRecycler.setItemViewCacheSize(2);
                    if (n > 0) {
                        activity.noRegYetImage.setVisibility(View.GONE);
                        activity.registrationRecycler.setVisibility(View.VISIBLE);
                        activity.registrationItems = new ArrayList<>();
                        for (int i = 1; i <= n; i++) {
                            activity.registrationItems.add(new BookingEntry(
                                    "",
                                    "",
                                    activity.userId,
                                    tamuArray[i]));
                        }
                        activity.registrationAdapter = new RecordAdapter(activity.registrationItems, 3);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        activity.registrationRecycler.setLayoutManager(mLayoutManager);
                        activity.registrationRecycler.setAdapter(activity.registrationAdapter);
                        // A new RowTouchListener built with this task is added on every reload
                        // that has entries.
                        activity.registrationRecycler.addOnItemTouchListener(new app.booking.RowTouchListener(this));
                    } else {
                        activity.noRegYetImage.setVisibility(View.VISIBLE);
                        activity.registrationRecycler.setVisibility(View.GONE);
                    }
                } else {
                    activity.noRegYetImage.setVisibility(View.VISIBLE);
                    activity.registrationRecycler.setVisibility(View.GONE);
                }
                if (!fnameArray[5].equals("-1")) {
                    // userId is replaced by the whole section, with its "|" separators included.
                    // That full value is what the mode 4 request below sends.
                    activity.userId = fnameArray[5];
                    String[] pointArray = fnameArray[5].split("\\|");
                    // Field 10 of the user record controls the plus button: any value other than
                    // "0" shows it. The record therefore needs at least 11 fields.
                    if (!pointArray[10].equals("0")) {
                        activity.plusButton.setVisibility(View.VISIBLE);
                    } else {
                        activity.plusButton.setVisibility(View.INVISIBLE);
                    }
                }
                // The next URL is set only after all sections are handled, and then mode 4 starts
                // with the possibly updated userId.
                activity.requestUrl = "https://portal.example/androidCabang/salesCabang.php";
                new RequestTask(activity, 4).execute(new String[]{activity.userId});
                break;
            }
            case 2: {
                super.onPostExecute(result);
                // In a mode 2 reply, section 0 is a "|" header. Sections 1 and 2 are passed on as
                // release and guest extras.
                String[] fnameArray = result.split("\\^");
                String[] headArray = fnameArray[0].split("\\|");
                activity.progressLayout.setVisibility(View.GONE);
                // A header field 0 of "-1" opens the work order screen. Otherwise, a field 2 of
                // "-1" asks for confirmation, a field 3 of "-1" opens guest registration, and any
                // other value opens treatment selection.
                if (!headArray[0].trim().equals("-1")) {
                    if (headArray[2].equals("-1")) {
                        f.h_2 builder = new f.h_2(activity);
                        // The name shown is the second "|" field of the part of section 1 before
                        // its first "@".
                        String[] containsArray = fnameArray[1].split("\\@");
                        String[] releaseArray = containsArray[0].split("\\|");
                        builder.k("KONFIRMASI");
                        builder.g("PERMINTAAN RELEASE ke " + releaseArray[1] + " sedang di proses.");
                        // Option 0 only shows a wait toast, while option 1 sends the mode 3
                        // request to releasePerawatanHapus.php.
                        builder.j("Lanjut", new ReleaseDialogListener(this, 0));
                        builder.h("Batal", new ReleaseDialogListener(this, 1));
                        builder.b().show();
                    } else {
                        if (headArray[3].equals("-1")) {
                            Intent intent = new Intent(activity, RegisterTamu.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("ANDROID_USER_ID", activity.userId);
                            intent.putExtra("STANDBY_RELEASE", fnameArray[1]);
                            activity.startActivity(intent);
                        } else {
                            // This is the only launch in mode 2 that sets no task-clearing flags.
                            Intent intent = new Intent(activity, PilihPerawatan.class);
                            intent.putExtra("ANDROID_USER_ID", activity.userId);
                            intent.putExtra("STANDBY_RELEASE", fnameArray[1]);
                            intent.putExtra("TAMU_DETAIL", fnameArray[2]);
                            intent.putExtra("TAMU_RELEASE", "RELEASE");
                            activity.startActivity(intent);
                        }
                        activity.progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    Intent intent = new Intent(activity, UrutanKerjaCR.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("ANDROID_USER_ID", activity.userId);
                    // FORM_ID joins "STAND_BY" and header field 1 with "|", and TRX_ID is sent
                    // empty.
                    intent.putExtra("FORM_ID", "STAND_BY|" + headArray[1]);
                    intent.putExtra("TRX_ID", "");
                    activity.startActivity(intent);
                }
                break;
            }
            case 3: {
                super.onPostExecute(result);
                // Any reply other than "-1", after trimming, counts as success.
                if (!result.trim().equals("-1")) {
                    // The Handler is bound to the main thread, where this method runs. It runs the
                    // DispatchRunnable built with this task after 1000 ms.
                    Handler handler = new Handler();
                    handler.postDelayed(new androidx.activity.DispatchRunnable(24, this), 1000);
                } else {
                    Toast.makeText(activity, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 4: {
                super.onPostExecute(result);
                // Mode 4 stores the raw reply as slide text and starts showing it from index 0,
                // before chaining to mode 5.
                activity.slideData = result;
                activity.cycleSlideText(0);
                activity.requestUrl = "https://portal.example/androidCabang/salesKaryawan.php";
                new RequestTask(activity, 5).execute(new String[]{activity.userId});
                break;
            }
            default: {
                super.onPostExecute(result);
                // A mode 5 reply has five "#" sections, each split on "|": names, image file
                // names, titles, descriptions and labels. Element 0 of the names section is the
                // count n, and element i of each section fills array index i - 1. For example,
                // names "2|x|y" gives nameList {x, y}. All five sections must exist even when n is
                // 0, and each needs at least n + 1 elements.
                String[] stkperawatArray = result.split("\\#");
                String[] namaArray = stkperawatArray[0].split("\\|");
                String[] imgsArray = stkperawatArray[1].split("\\|");
                String[] titlesArray = stkperawatArray[2].split("\\|");
                String[] descrsArray = stkperawatArray[3].split("\\|");
                String[] datasArray = stkperawatArray[4].split("\\|");
                int n = Integer.parseInt(namaArray[0]);
                if (n > 0) {
                    activity.slideUrls = new String[n];
                    activity.nameList = new String[n];
                    activity.slideTitles = new String[n];
                    activity.slideSubtitles = new String[n];
                    activity.slideLabels = new String[n];
                    for (int i = 1; i <= n; i++) {
                        activity.nameList[i - 1] = namaArray[i];
                        activity.slideTitles[i - 1] = titlesArray[i];
                        activity.slideSubtitles[i - 1] = descrsArray[i];
                        activity.slideLabels[i - 1] = datasArray[i];
                        // Each image file name becomes a full URL under the karyawan images path.
                        activity.slideUrls[i - 1] = "https://portal.example/images/karyawan/" + imgsArray[i];
                    }
                    // The carousel is configured only when n is positive; otherwise the arrays and
                    // carousel keep their earlier values.
                    activity.slideCarousel.setViewListener(activity.slideViewListener);
                    activity.slideCarousel.setPageCount(activity.slideUrls.length);
                    activity.slideCarousel.setSlideInterval(4000);
                }
                Calendar.getInstance().getTime();
                // dateFormat is rebuilt on every mode 5 reply, using English month names from
                // Locale.US.
                activity.dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
                Calendar calendar = Calendar.getInstance();
                // The date shown is tomorrow: one day is added to the current date before
                // formatting.
                calendar.add(Calendar.DATE, 1);
                Date tomorrow = calendar.getTime();
                String formattedDate = activity.dateFormat.format(tomorrow);
                TextView tglBookingView = activity.findViewById(R.id.tglReservasi);
                tglBookingView.setText(formattedDate);

                // Mode 0 is the last link of the chain, and its handler starts no further request.
                activity.requestUrl = "https://portal.example/androidCabang/bookingTamu.php";
                new RequestTask(activity, 0).execute(new String[]{activity.userId});
                break;
            }
        }
    }
}
