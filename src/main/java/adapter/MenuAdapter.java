/*
 * Feeds a ListView from a list of MenuEntry objects, filling each row_menu row with the entry's
 * title and icon.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbera.dmpschool_app_Syun.R;

import java.util.ArrayList;

// the rows of the drawer's list
public class MenuAdapter extends BaseAdapter {
    public final ArrayList<MenuEntry> entries;
    public final Context context;

    /**
     * Stores the caller's list itself, not a copy, so the row count and contents follow whatever
     * that list holds when the list view asks.
     */
    public MenuAdapter(ArrayList<MenuEntry> entries, Context context) {
        this.entries = entries;
        this.context = context;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text and image are overwritten; inflating with
        // attach set to false leaves adding the row to the list view.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.row_menu, parent, false);
        MenuEntry entry = entries.get(position);
        ((TextView) view.findViewById(R.id.menu_title)).setText(entry.title);
        ((ImageView) view.findViewById(R.id.menu_icon)).setImageDrawable(entry.icon);
        return view;
    }
}
