// Stand-in for the app's image-loader library (not served here): starts requests that hand on to
// Picasso 2.5.2.
package imaging;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A request for url. When the system property backend.url is set, its scheme, host and port
     * replace those of url and the path is kept.
     */
    public ImageRequest load(String url) {
        return new ImageRequest(rewrite(url));
    }

    static String rewrite(String url) {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        return backend + path;
    }
}
