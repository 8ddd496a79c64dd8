/*
 * Fills a grid of language cards from a list of LanguageItem. Each card shows the item's name and
 * a flag decoded from the assets file at its flagPath. The adapter keeps the selected index
 * itself, starting from the SELECTED_LANG_POS preference. A tap moves the selection, redraws the
 * old and new cards, and then reports the item's code and position to the callback. The adapter
 * never writes the preference back; that is left to the callback.
 */
package app.language;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.storage.PreferenceStore;

import com.melrozo.digitalcompass.finddirection.forandroid.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Language cards with their flags from assets. A tap marks the card as selected and tells the
 * callback; the card stored as SELECTED_LANG_POS starts selected.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.CardHolder> {

    public final Context context;
    public final List<LanguageItem> items;
    public final LanguageSelectCallback callback;
    /**
     * Index into items of the card drawn as selected. It is changed only by taps.
     */
    public int selectedPosition;

    public LanguageAdapter(Context context, List<LanguageItem> items, LanguageSelectCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        // When nothing has been stored yet, the first card (index 0) starts selected.
        this.selectedPosition = PreferenceStore.getInstance(context).preferences.getInt("SELECTED_LANG_POS", 0);
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        LanguageItem item = items.get(position);
        holder.nameText.setText(item.name);
        // The asset stream is closed by try-with-resources whether or not decoding succeeds. A
        // missing file is only logged.
        try (InputStream stream = context.getAssets().open(item.flagPath)) {
            holder.flagImage.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            Log.w("LanguageAdapter", "No flag image " + item.flagPath, e);
        }
        boolean selected = position == selectedPosition;
        holder.itemView.setSelected(selected);
        // INVISIBLE rather than GONE keeps the check's space, so cards do not change size when the
        // selection moves.
        holder.checkImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The holder's current position is read at tap time, because the position captured at
            // bind time can be stale after items move. NO_POSITION means the card is being removed
            // or laid out, so the tap is ignored.
            int tapped = holder.getAdapterPosition();
            if (tapped == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = tapped;
            // Both cards are rebound: the old one loses its check and the new one gains it. For
            // example, with card 2 selected, a tap on 5 redraws 2 and 5. Tapping the selected card
            // redraws it twice.
            notifyItemChanged(previous);
            notifyItemChanged(tapped);
            // The callback runs after selectedPosition has changed, so it sees the new selection.
            callback.onLanguageSelected(items.get(tapped).code, tapped);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {

        public final ImageView flagImage;
        public final TextView nameText;
        public final ImageView checkImage;

        public CardHolder(View itemView) {
            super(itemView);
            flagImage = itemView.findViewById(R.id.language_flag);
            nameText = itemView.findViewById(R.id.language_name);
            checkImage = itemView.findViewById(R.id.language_check);
        }
    }
}
