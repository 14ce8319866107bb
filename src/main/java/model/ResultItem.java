/*
 * Holds one exam result as ten fixed strings. A row shows it by exam_id, enrol_year and
 * general_result, and opening it passes the fields one by one as extras.
 */
package model;

// one result of the student
public class ResultItem {
    public final String result_id;
    public final String class_id;
    public final String student_id;
    public final String exam_id;
    public final String result;
    public final String general_result;
    public final String ranking;
    public final String ratio;
    public final String rating;
    public final String enrol_year;

    /**
     * Every parameter is a String, so swapping two in a call still compiles; callers must follow
     * this exact order.
     */
    public ResultItem(String result_id, String class_id, String student_id, String exam_id, String result, String general_result, String ranking, String ratio, String rating, String enrol_year) {
        this.result_id = result_id;
        this.class_id = class_id;
        this.student_id = student_id;
        this.exam_id = exam_id;
        this.result = result;
        this.general_result = general_result;
        this.ranking = ranking;
        this.ratio = ratio;
        this.rating = rating;
        this.enrol_year = enrol_year;
    }
}
