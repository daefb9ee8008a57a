/*
 * Lists LogisticalModel entries using the com.alsato RecyclerAdapter base, which holds the data
 * and calls createView and convert for each row. Each row shows the entry's title and address
 * text. Its "more" icon reports the entry's id to an optional OnLogisticalListener, and
 * removeLogistical deletes an entry by that same id.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.LogisticalModel;

public class LogisticalAdapter extends RecyclerAdapter<LogisticalModel> {

    private OnLogisticalListener listener;

    public void setOnLogisticalListener(OnLogisticalListener listener) {
        this.listener = listener;
    }

    public interface OnLogisticalListener {

        void onMoreClick(String id);

    }

    public LogisticalAdapter(Context context) {
        super(context);

    }

    /**
     * Scans in list order and removes only the first entry whose id equals the given one; an
     * unknown id leaves the data unchanged and triggers no refresh.
     */
    public void removeLogistical(String id) {
        for (int i = 0; i < getRealDatasSize(); i++) {
            if (getItem(i).getId().equals(id)) {
                removeData(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the layout params written in the item XML's root are not
        // applied.
        return layoutInflater.inflate(R.layout.view_logistical_item, null, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, final LogisticalModel model, int position) {
        holder.setText(R.id.textview_logistical_title, model.getTitle());
        holder.setText(R.id.textview_logistical_content, model.getAddarr());
        // The listener field is read at click time, so it may be set after rows have been bound.
        holder.setClickListener(R.id.imageview_logistical_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The final model parameter lets this click report the id of the entry bound
                    // to the row at this moment.
                    listener.onMoreClick(model.getId());
                }
            }
        });
    }
}
