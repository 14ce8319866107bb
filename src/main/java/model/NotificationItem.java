/*
 * Holds one notification as four fixed strings; rows show title, author and date, while opening
 * one passes title, date and content.
 */
package model;

// one notification of the student
public class NotificationItem {
    public final String title;
    public final String content;
    public final String author;
    public final String date;

    public NotificationItem(String title, String content, String author, String date) {
        this.title = title;
        this.content = content;
        this.author = author;
        this.date = date;
    }
}
