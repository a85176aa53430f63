/*
 * Shows each BookingEntry as a row of up to five treatment slots, each with a title, price, photo
 * and check icon, and sends save or delete requests when a slot is tapped. onBindViewHolder splits
 * the entry's treatment on '@' into records and each record on '|', fills slot k from record k,
 * and hides slots without a record. It attaches ItemClickListener instances whose codes name the
 * slot and the action. Those listeners call submitTransaction, which picks the request URL, may
 * open AddMember first, and starts a ScreenTask with the data.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.cabang.AddMember;
import com.elsavo.cabang.R;

import app.booking.BookingEntry;

import app.ui.RequestSender;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;

public final class ServiceAdapter extends RecyclerView.Adapter {
    /**
     * Set by submitTransaction just before each ScreenTask is made, to one of four endpoints
     * chosen by the action and by whether trxType is "TRX".
     */
    public String url;
    /**
     * Raw list of BookingEntry; both the bind and ItemClickListener cast its elements.
     */
    public ArrayList items;
    public HashMap requestParams;
    public RequestSender requestSender;
    /**
     * Taken from the row view in onCreateViewHolder, so it is null until the first holder exists.
     * submitTransaction uses it to start AddMember.
     */
    public Context context;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ServiceHolder serviceHolder = (ServiceHolder) holder;
        // Holders are recycled, so all icons are reset first. Each is then shown again only when
        // its record's field 8 is not "-1".
        serviceHolder.checkIcon1.setVisibility(View.INVISIBLE);
        serviceHolder.checkIcon2.setVisibility(View.INVISIBLE);
        serviceHolder.checkIcon3.setVisibility(View.INVISIBLE);
        serviceHolder.checkIcon4.setVisibility(View.INVISIBLE);
        serviceHolder.checkIcon5.setVisibility(View.INVISIBLE);

        BookingEntry curr1 = (BookingEntry) items.get(position);
        // Escaped because split takes a regex. Records past the fifth are never shown.
        String data1[] = curr1.treatment.split("\\@");

        // With no second record, the whole treatment is read as record 1.
        String data11 = "";
        if (data1.length > 1) {
            data11 = data1[0];
        } else {
            data11 = curr1.treatment;
        }
        // Each record needs at least nine fields, since field 8 is read. Fields 1, 5, 7 and 8 give
        // title, price, photo name and check marker. Example: "12|Cut|a|b|c|50000|d|-1|3" shows
        // "Cut" and "Rp. 50000", loads no photo, and shows the check because "3" is not "-1".
        String data12[] = data11.split("\\|");
        serviceHolder.titleText1.setText(data12[1]);    //JP 1
        serviceHolder.priceText1.setText("Rp. " + data12[5]);
        // trim lets " -1" count as -1 too.
        if (!data12[8].trim().equals("-1")) {
            serviceHolder.checkIcon1.setVisibility(View.VISIBLE);
        }
        if (!data12[7].trim().equals("-1")) {
            // The request is only built when field 7 names an image; otherwise the photo is
            // cleared, together with any load still under way.
            RequestCreator imageRequest = Picasso.with(serviceHolder.photo1.getContext()).load(RequestSender.backendUrl("https://backend.example/images/jp/" + data12[7]));
            // fit() scales the image to the view's measured size, NO_STORE keeps the decoded
            // bitmap out of Picasso's memory cache, and noFade() shows it without the fade-in.
            imageRequest.fit();
            imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
            imageRequest.noFade();
            imageRequest.into(serviceHolder.photo1);
        } else {
            Picasso.with(serviceHolder.photo1.getContext()).load((String) null).into(serviceHolder.photo1);
        }

        // Slots 2 to 5 are hidden first because a recycled holder may show slots from an earlier
        // row. The nested checks below reveal only slots that have a record. Example: three
        // records give data1.length 3, so slots 2 and 3 appear and 4 and 5 stay hidden.
        serviceHolder.itemLayout2.setVisibility(View.INVISIBLE);
        serviceHolder.itemLayout3.setVisibility(View.INVISIBLE);
        serviceHolder.itemLayout4.setVisibility(View.INVISIBLE);
        serviceHolder.itemLayout5.setVisibility(View.INVISIBLE);

        // Each deeper slot is tested only inside the previous one, because records are
        // consecutive: a third record implies a second.
        if (data1.length > 1) {
            serviceHolder.itemLayout2.setVisibility(View.VISIBLE);
            // Record 2 uses the same field layout as record 1: 1 title, 5 price, 7 photo, 8 check.
            String data21[] = data1[1].split("\\|");
            serviceHolder.titleText2.setText(data21[1]); //JP 2
            serviceHolder.priceText2.setText("Rp. " + data21[5]);
            if (!data21[8].trim().equals("-1")) {
                serviceHolder.checkIcon2.setVisibility(View.VISIBLE);
            }
            if (!data21[7].trim().equals("-1")) {
                RequestCreator imageRequest = Picasso.with(serviceHolder.photo2.getContext()).load(RequestSender.backendUrl("https://backend.example/images/jp/" + data21[7]));
                imageRequest.fit();
                imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
                imageRequest.noFade();
                imageRequest.into(serviceHolder.photo2);
            } else {
                Picasso.with(serviceHolder.photo2.getContext()).load((String) null).into(serviceHolder.photo2);
            }

            if (data1.length > 2) {
                serviceHolder.itemLayout3.setVisibility(View.VISIBLE);
                String data31[] = data1[2].split("\\|");
                serviceHolder.titleText3.setText(data31[1]); //JP 3
                serviceHolder.priceText3.setText("Rp. " + data31[5]);
                if (!data31[8].trim().equals("-1")) {
                    serviceHolder.checkIcon3.setVisibility(View.VISIBLE);
                }
                if (!data31[7].trim().equals("-1")) {
                    RequestCreator imageRequest = Picasso.with(serviceHolder.photo3.getContext()).load(RequestSender.backendUrl("https://backend.example/images/jp/" + data31[7]));
                    imageRequest.fit();
                    imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
                    imageRequest.noFade();
                    imageRequest.into(serviceHolder.photo3);
                } else {
                    Picasso.with(serviceHolder.photo3.getContext()).load((String) null).into(serviceHolder.photo3);
                }

                if (data1.length > 3) {
                    serviceHolder.itemLayout4.setVisibility(View.VISIBLE);
                    String data41[] = data1[3].split("\\|");
                    serviceHolder.titleText4.setText(data41[1]); //JP 4
                    serviceHolder.priceText4.setText("Rp. " + data41[5]);
                    if (!data41[8].trim().equals("-1")) {
                        serviceHolder.checkIcon4.setVisibility(View.VISIBLE);
                    }
                    if (!data41[7].trim().equals("-1")) {
                        RequestCreator imageRequest = Picasso.with(serviceHolder.photo4.getContext()).load(RequestSender.backendUrl("https://backend.example/images/jp/" + data41[7]));
                        imageRequest.fit();
                        imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
                        imageRequest.noFade();
                        imageRequest.into(serviceHolder.photo4);
                    } else {
                        Picasso.with(serviceHolder.photo4.getContext()).load((String) null).into(serviceHolder.photo4);
                    }

                    // Slot 5 is the last; no layout exists for a sixth record.
                    if (data1.length > 4) {
                        serviceHolder.itemLayout5.setVisibility(View.VISIBLE);
                        String data51[] = data1[4].split("\\|");
                        serviceHolder.titleText5.setText(data51[1]); //JP 5
                        serviceHolder.priceText5.setText("Rp. " + data51[5]);
                        if (!data51[8].trim().equals("-1")) {
                            serviceHolder.checkIcon5.setVisibility(View.VISIBLE);
                        }
                        if (!data51[7].trim().equals("-1")) {
                            RequestCreator imageRequest = Picasso.with(serviceHolder.photo5.getContext()).load(RequestSender.backendUrl("https://backend.example/images/jp/" + data51[7]));
                            imageRequest.fit();
                            imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
                            imageRequest.noFade();
                            imageRequest.into(serviceHolder.photo5);
                        } else {
                            Picasso.with(serviceHolder.photo5.getContext()).load((String) null).into(serviceHolder.photo5);
                        }
                    }
                }
            }
        }

        // Photo taps get odd codes (save), and check-icon taps get even codes (delete). Listeners
        // are set on hidden slots too, but INVISIBLE views get no touches, so a delete fires only
        // while its check icon shows.
        serviceHolder.photo1.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 1));
        serviceHolder.checkIcon1.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 2));
        serviceHolder.photo2.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 3));
        serviceHolder.checkIcon2.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 4));
        serviceHolder.photo3.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 5));
        serviceHolder.checkIcon3.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 6));
        serviceHolder.photo4.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 7));
        serviceHolder.checkIcon4.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 8));
        serviceHolder.photo5.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 9));
        // Slot 5's delete uses 0, because 10 would reach ItemClickListener's category branch.
        serviceHolder.checkIcon5.setOnClickListener(new ItemClickListener(this, position, serviceHolder, 0));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = layoutInflater.inflate(R.layout.rv_item_perawatan, parent, false);
        this.context = itemView.getContext();
        final ServiceHolder holder = new ServiceHolder(itemView);

        // Views are looked up once per holder and reused on every bind. Slot 1 has no layout field
        // on the holder and is never hidden.
        holder.titleText1 = itemView.findViewById(R.id.JudulItem1);
        holder.priceText1 = itemView.findViewById(R.id.hargaItem1);
        holder.photo1 = itemView.findViewById(R.id.fotoItem1);
        holder.checkIcon1 = (ImageView) itemView.findViewById(R.id.checkItem);
        LinearLayout Item1 = (LinearLayout) itemView.findViewById(R.id.Item1);

        holder.titleText2 = itemView.findViewById(R.id.JudulItem2);
        holder.priceText2 = itemView.findViewById(R.id.hargaItem2);
        holder.photo2 = itemView.findViewById(R.id.fotoItem2);
        holder.checkIcon2 = (ImageView) itemView.findViewById(R.id.checkItem2);
        holder.itemLayout2 = (LinearLayout) itemView.findViewById(R.id.Item2);

        holder.titleText3 = itemView.findViewById(R.id.JudulItem3);
        holder.priceText3 = itemView.findViewById(R.id.hargaItem3);
        holder.photo3 = itemView.findViewById(R.id.fotoItem3);
        holder.checkIcon3 = (ImageView) itemView.findViewById(R.id.checkItem3);
        holder.itemLayout3 = (LinearLayout) itemView.findViewById(R.id.Item3);

        holder.titleText4 = itemView.findViewById(R.id.JudulItem4);
        holder.priceText4 = itemView.findViewById(R.id.hargaItem4);
        holder.photo4 = itemView.findViewById(R.id.fotoItem4);
        holder.checkIcon4 = (ImageView) itemView.findViewById(R.id.checkItem4);
        holder.itemLayout4 = (LinearLayout) itemView.findViewById(R.id.Item4);

        holder.titleText5 = itemView.findViewById(R.id.JudulItem5);
        holder.priceText5 = itemView.findViewById(R.id.hargaItem5);
        holder.photo5 = itemView.findViewById(R.id.fotoItem5);
        holder.checkIcon5 = (ImageView) itemView.findViewById(R.id.checkItem5);
        holder.itemLayout5 = (LinearLayout) itemView.findViewById(R.id.Item5);

        return holder;
    }

    /**
     * data is the only argument given to the task. trxType is the entry's branch, tested against
     * "TRX". PNo matters only when saving.
     */
    public final void submitTransaction(String data, String trxType, String trxAction, int PNo) {
        // Any action other than a trimmed "SIMPAN", including "HAPUS", takes the delete branch.
        if (trxAction.trim().equals("SIMPAN")) {
            // data must split on '@' into at least three parts, or the extras below throw
            // ArrayIndexOutOfBoundsException. The activity is started before the save request is
            // sent.
            if (PNo == 84) {
                String[] trx = data.split("\\@");
                Intent intent = new Intent(context, AddMember.class);
                // Without FLAG_ACTIVITY_NEW_TASK, CLEAR_TASK has no effect, so AddMember opens above
                // this screen, which it returns to; the save request below is still sent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("ANDROID_USER_ID", trx[2]);
                intent.putExtra("KODE_JS", "84");
                // Joins the first two parts with '~'; example: parts "A" and "B" give "A~B".
                intent.putExtra("STANDBY_RELEASE", trx[0] + "~" + trx[1]);
                context.startActivity(intent);
            }

            // trim lets " TRX" count as "TRX". Example: saving with trxType "TRX" picks the second
            // save endpoint, and any other branch picks the first.
            if (!trxType.trim().equals("TRX")) {
                url = "https://backend.example/androidCabang/simpanTrxTemp_2.php";
            } else {
                url = "https://backend.example/androidCabang/simpanTrxTambahTemp_2.php";
            }

        } else {
            if (!trxType.trim().equals("TRX")) {
                url = "https://backend.example/androidCabang/hapusTrxTemp.php";
            } else {
                url = "https://backend.example/androidCabang/hapusTrxTambahTemp.php";
            }
        }

        // url is already set on this adapter when the task is created and handed the adapter, with
        // code 1.
        ScreenTask task = new ScreenTask(1, this);
        task.execute(new String[]{data});
    }

}
