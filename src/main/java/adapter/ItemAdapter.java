/*
 * Feeds a slider's pages from a list of SliderItem. Each page is a row_slider view: its title text
 * comes from the item, and Glide loads its photo from the item's photo string. Callers fill the
 * public items list directly. deleteImages empties it and notifies observers, so the slider
 * redraws.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorbera.dmpschool_app_Syun.R;

import java.util.ArrayList;
import java.util.List;

import model.SliderItem;

// the pages of a slider: the photo and its title
public class ItemAdapter extends BaseAdapter {
    public final Context context;
    public List<SliderItem> items = new ArrayList<>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public void deleteImages() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only stays tied to the same item while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given. Otherwise it inflates without attaching,
        // because the caller adds the returned view to the parent itself.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.row_slider, parent, false);
        SliderItem item = items.get(position);
        ((TextView) view.findViewById(R.id.slider_title)).setText(item.title);
        Glide.with(context).load(item.photo).into((ImageView) view.findViewById(R.id.slider_photo));
        return view;
    }
}
