/*
 * Row holding a fixed code and an editable note that starts as an empty string, not null.
 */
package app.booking;

public final class ItemEntry {
    public final String code;
    public String note = "";

    public ItemEntry(String code) {
        this.code = code;
    }
}
