/*
 * Holds only the activity reference handed to the constructor; the field is final, so one request
 * always points at the same activity.
 */
package devices;

/**
 * The app's print request: ScreenTask case 7 makes one for PrintBT once the receipt data has
 * arrived, and PrintBT keeps it to print again after a permission grant, reading the receipt
 * fields from its activity.
 */
public final class PrintRequest {
    public final Object activity;

    public PrintRequest(int id, Object activity) {
        this.activity = activity;
    }
}
