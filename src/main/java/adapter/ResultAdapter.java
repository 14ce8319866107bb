/*
 * Binds a mixed list of result, subject-mark, post and notification objects into row_result rows
 * and turns a tap on a row into an intent for the next screen. Each item is handled by an
 * instanceof chain twice: once when binding the two text lines, and again in open when building
 * the intent extras. A new item class therefore needs a branch in both places. getItemCount and
 * onBindViewHolder read the same list reference until setItems swaps it.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.dmpschool_app_Syun.ListResult;
import com.lorbera.dmpschool_app_Syun.R;
import com.lorbera.dmpschool_app_Syun.Show_Data;

import java.util.List;

import model.NewsItem;
import model.NotificationItem;
import model.ResultItem;
import model.SubjectMarkItem;

// the rows of ListResult: results, subject marks, posts or notifications; a tap opens the next screen
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
    public final Activity activity;
    public List<Object> items;

    // the rows are told apart by their items' classes, which follow actId
    public ResultAdapter(Activity activity, List<Object> items, int actId) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.row_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Final so the click listener below captures the item of this exact position.
        final Object item = items.get(position);
        // An item of none of the four classes sets no text, so a reused holder would keep the
        // previous row's lines.
        if (item instanceof ResultItem) {
            ResultItem result = (ResultItem) item;
            // The labels are Arabic prefixes joined to raw field strings; a null field prints as
            // null.
            holder.title.setText("الاختبار: " + result.exam_id + " - " + result.enrol_year);
            holder.detail.setText("النتنيجة العامة: " + result.general_result);
        } else if (item instanceof SubjectMarkItem) {
            SubjectMarkItem marks = (SubjectMarkItem) item;
            holder.title.setText("المادة: " + marks.subject_id);
            holder.detail.setText(marks.marks1 + " - " + marks.marks2 + " - المجموع: " + marks.total);
        } else if (item instanceof NewsItem) {
            holder.title.setText(((NewsItem) item).title);
            holder.detail.setText(((NewsItem) item).date);
        } else if (item instanceof NotificationItem) {
            holder.title.setText(((NotificationItem) item).title);
            holder.detail.setText(((NotificationItem) item).author + " - " + ((NotificationItem) item).date);
        }
        // The listener is set on every bind because holders are reused for other positions, and a
        // stale one would open the wrong item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(item);
            }
        });
    }

    // opens the screen of a tapped row with the extras that it reads
    public void open(Object item) {
        Intent intent;
        // A result reopens ListResult with id_act 2. It passes every ResultItem field except
        // exam_id under its own key, and the screen title under titel.
        if (item instanceof ResultItem) {
            ResultItem result = (ResultItem) item;
            intent = new Intent(activity, ListResult.class);
            intent.putExtra("id_act", 2);
            intent.putExtra("titel", "تفاصيل النتيجة");
            intent.putExtra("result_id", result.result_id);
            intent.putExtra("student_id", result.student_id);
            intent.putExtra("class_id", result.class_id);
            intent.putExtra("enrol_year", result.enrol_year);
            intent.putExtra("result", result.result);
            intent.putExtra("general_result", result.general_result);
            intent.putExtra("ranking", result.ranking);
            intent.putExtra("rating", result.rating);
            intent.putExtra("ratio", result.ratio);
        } else if (item instanceof NewsItem) {
            NewsItem news = (NewsItem) item;
            intent = new Intent(activity, Show_Data.class);
            intent.putExtra("id_act", 3);
            intent.putExtra("title", news.title);
            intent.putExtra("date", news.date);
            intent.putExtra("content", news.content);
            intent.putExtra("photo", news.photo);
        } else if (item instanceof NotificationItem) {
            NotificationItem notification = (NotificationItem) item;
            intent = new Intent(activity, Show_Data.class);
            intent.putExtra("id_act", 4);
            intent.putExtra("title", notification.title);
            intent.putExtra("date", notification.date);
            intent.putExtra("content", notification.content);
        } else {
            // Subject marks reach here too, so tapping them starts nothing.
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up both text views once per inflated row, so binding doesn't search the view tree
     * again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            detail = itemView.findViewById(R.id.row_detail);
        }
    }
}
