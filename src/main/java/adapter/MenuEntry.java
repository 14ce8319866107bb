package adapter;

import android.graphics.drawable.Drawable;

// one entry of the drawer's list
public class MenuEntry {
    public final String title;
    public final Drawable icon;

    public MenuEntry(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }
}
