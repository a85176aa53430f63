/*
 * Holds one ServiceAdapter row's views: five slots, each with a title, price, photo and check
 * icon, plus layouts for slots 2 to 5 that ServiceAdapter hides when the treatment has fewer
 * records. ServiceAdapter fills every field right after construction, and ItemClickListener
 * toggles the check icons on tap. Slot 1 has no layout field.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ServiceHolder extends RecyclerView.ViewHolder {
    public TextView titleText1;
    public TextView priceText1;
    public TextView titleText2;
    public TextView priceText2;
    public TextView titleText3;
    public TextView priceText3;
    public TextView titleText4;
    public TextView priceText4;
    public TextView titleText5;
    public TextView priceText5;
    public ImageView photo1;
    public ImageView photo2;
    public ImageView photo3;
    public ImageView photo4;
    public ImageView photo5;
    public LinearLayout itemLayout2;
    public LinearLayout itemLayout3;
    public LinearLayout itemLayout4;
    public LinearLayout itemLayout5;
    public ImageView checkIcon1;
    public ImageView checkIcon2;
    public ImageView checkIcon3;
    public ImageView checkIcon4;
    public ImageView checkIcon5;

    public ServiceHolder(View itemView) {
        super(itemView);
    }
}
