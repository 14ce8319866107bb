/*
 * Holds one post as five fixed strings; rows show title and date, and opening a post passes title,
 * date, content and photo.
 */
package model;

// one post of the school
public class NewsItem {
    public final String title;
    public final String content;
    public final String description;
    public final String photo;
    public final String date;

    public NewsItem(String title, String content, String description, String photo, String date) {
        this.title = title;
        this.content = content;
        this.description = description;
        this.photo = photo;
        this.date = date;
    }
}
