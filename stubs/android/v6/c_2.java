// Stand-in for CarouselView's slide timer task (not served here): names the carousel that the
// timed page change (app.booking.DelayedUiTask's default case) advances.
package v6;

import com.synnapps.carouselview.CarouselView;

public final class c_2 {
    public final CarouselView n;

    public c_2(CarouselView carousel) {
        this.n = carousel;
    }
}
