// Stand-in for the app's image-loader library (not served here): starts requests that hand on to
// Picasso 2.5.2.
package imaging;

import app.ui.ItemFactory;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A request for url, sent where the app's backend.url setting points (ItemFactory.backendUrl).
     * A null url asks for no image: into() then clears the view and cancels its load under way.
     */
    public ImageRequest load(String url) {
        return new ImageRequest(url == null ? null : ItemFactory.backendUrl(url));
    }
}
