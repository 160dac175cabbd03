/*
 * A plain record of title, description, active flag, timestamp and note. The no-argument
 * constructor sets the strings to empty, the flag to false and the timestamp to 0, and clone
 * defers to BaseData.
 */
package SolviDor;

public class ReportRecord extends BaseData {

    protected String title;
    protected String description;
    protected boolean active;
    protected long timestamp;
    protected String note;

    public ReportRecord(String title_, String description_, boolean active_, long timestamp_, String note_) {
        title = title_;
        description = description_;
        active = active_;
        timestamp = timestamp_;
        note = note_;
    }

    public ReportRecord() {
        title = "";
        description = "";
        active = false;
        timestamp = 0;
        note = "";
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
