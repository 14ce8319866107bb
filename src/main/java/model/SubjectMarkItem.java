/*
 * Holds one subject's two marks and total as strings, which the row shows joined as given; the
 * total is never computed from the marks.
 */
package model;

// the marks of one subject in a result
public class SubjectMarkItem {
    public final String result_id;
    public final String subject_id;
    public final String marks1;
    public final String marks2;
    public final String total;

    public SubjectMarkItem(String result_id, String subject_id, String marks1, String marks2, String total) {
        this.result_id = result_id;
        this.subject_id = subject_id;
        this.marks1 = marks1;
        this.marks2 = marks2;
        this.total = total;
    }
}
