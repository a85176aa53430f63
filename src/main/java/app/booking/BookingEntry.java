/*
 * Record for one list row: treatment and branch are fixed at construction, while employee and
 * release status can be changed in place.
 */
package app.booking;

public final class BookingEntry {
    public final String treatment;
    public final String branch;
    public String employee;
    public String releaseStatus;

    /**
     * Parameter order differs from field order: the third argument becomes releaseStatus and the
     * fourth becomes treatment.
     */
    public BookingEntry(String employee, String branch, String status, String treatment) {
        this.employee = employee;
        this.branch = branch;
        this.releaseStatus = status;
        this.treatment = treatment;
    }
}
