/*
 * Binds a fixed list of Verb objects to RecyclerView rows inflated from recyclelist, each showing
 * three TextViews. The constructor copies the given items into the adapter's own list, so later
 * additions or removals in the caller's list do not reach it. The row at position p shows items[p]
 * through onBindViewHolder, while VerbViewHolder looks up the three views once per inflated row.
 */
package apps.example.madhavi.nomen_verben_verbindungen;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VerbAdapter extends RecyclerView.Adapter<VerbAdapter.VerbViewHolder> {

    public VerbAdapter(List<Verb> items) {
        this.items.addAll(items);
    }

    private List<Verb> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(VerbViewHolder holder, int position) {
        Verb item = this.items.get(position);

        // For a Verb built as new Verb("x1","x2","x3"), title shows " x1", name shows "x2" and
        // meaning shows "x3", because of how Verb stores and returns its arguments.
        holder.title.setText(" "+item.getExample());
        holder.name.setText(item.getMeaning());
        holder.meaning.setText(item.getVerb());
    }

    @Override
    public VerbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclelist, parent, false);
        return new VerbViewHolder(v);
    }

    public class VerbViewHolder extends RecyclerView.ViewHolder {
        TextView title,name,meaning;

        public VerbViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            name = itemView.findViewById(R.id.txtName);
            // Set once when the holder is created, so every recycled row keeps the centering.
            name.setGravity(Gravity.CENTER);
            meaning = itemView.findViewById(R.id.txtMeaning);

        }
    }
}
