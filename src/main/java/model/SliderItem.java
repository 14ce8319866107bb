package model;

// one page of a slider
public class SliderItem {
    public final String title;
    public final String photo;

    public SliderItem(String title, String photo) {
        this.title = title;
        this.photo = photo;
    }
}
