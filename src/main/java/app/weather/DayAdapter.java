/*
 * Shows the "daily" array of a weather answer as a list of plain text cards. Each card is a padded
 * TextView built in code. On bind, the day object at that index is formatted into four lines:
 * date, description, rounded highest and lowest, and humidity. The array is read as it was passed
 * in, so the count and contents always come from it.
 */
package app.weather;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

/** The days of a weather answer ("daily"), one card each: date, conditions, highest and lowest, humidity. */
public final class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayHolder> {

    private final JSONArray days;

    public DayAdapter(JSONArray days) {
        this.days = days;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A plain TextView is the whole card, so no layout resource is needed.
        TextView text = new TextView(parent.getContext());
        // 12 dp converted to pixels. On a density-2 screen this is 24 px on each side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        return new DayHolder(text);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        // Missing keys fall back to org.json defaults: "" for strings, NaN for doubles and 0 for
        // ints. For example, temp_max 21.6, temp_min 12.4 and humidity 70 give "22° / 12°" and
        // "70%".
        JSONObject day = days.optJSONObject(position);
        ((TextView) holder.itemView).setText(String.format(Locale.getDefault(), "%s\n%s\n%.0f° / %.0f°\n%d%%",
                day.optString("date"), day.optString("description"), day.optDouble("temp_max"),
                day.optDouble("temp_min"), day.optInt("humidity")));
    }

    @Override
    public int getItemCount() {
        // The count is the array length, so every day in the answer gets one card.
        return days.length();
    }

    public static final class DayHolder extends RecyclerView.ViewHolder {
        DayHolder(TextView itemView) {
            super(itemView);
        }
    }
}
