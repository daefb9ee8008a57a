/*
 * Backs a ListView of product spec rows, each editing one GuigeModel's type, surplus and price in
 * three EditTexts. getView reuses row views through a tagged ViewHolder, turns row 0's button into
 * an add action and every other row's button into a delete action. Edits and actions go to the
 * onRecyclerViewItemClick callback rather than into the model. The setType, setSurplus, setPrice
 * and addItem methods change the list and redraw it, and are the way model changes reach the rows.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.newModel.GuigeModel;

public class AddGuigeAdapter extends BaseAdapter {

    private Context context;
    private List<GuigeModel> guigeModelList;
    private onRecyclerViewItemClick mOnRvItemClick;

    public AddGuigeAdapter(Context context, List<GuigeModel> guigeModelList, onRecyclerViewItemClick mOnRvItemClick) {
        this.context = context;
        this.guigeModelList = guigeModelList;
        this.mOnRvItemClick = mOnRvItemClick;
    }

    /**
     * Each setter replaces one model field and redraws every row; position must be inside the
     * list, or get throws.
     */
    public void setType(int position, String type) {
        guigeModelList.get(position).setType(type);
        notifyDataSetChanged();
    }

    public void setSurplus(int position, String surplus) {
        guigeModelList.get(position).setSurplus(surplus);
        notifyDataSetChanged();
    }

    public void setPrice(int position, String price) {
        guigeModelList.get(position).setPrice(price);
        notifyDataSetChanged();
    }

    /**
     * Appends a new GuigeModel at the end and redraws, giving one more row.
     */
    public void addItem() {
        guigeModelList.add(new GuigeModel());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return guigeModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return guigeModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift when a row is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.add_guige_item, null);
            holder = new ViewHolder();
            holder.add_guige_ll = convertView.findViewById(R.id.add_guige_ll);
            holder.del_goods = convertView.findViewById(R.id.del_goods);
            holder.guige_num_tv = convertView.findViewById(R.id.guige_num_tv);
            holder.guige_name = convertView.findViewById(R.id.guige_name);
            holder.guige_stock = convertView.findViewById(R.id.guige_stock);
            holder.guige_price = convertView.findViewById(R.id.guige_price);
            holder.tv_product_spec = convertView.findViewById(R.id.tv_product_spec);
            holder.iv_product_spec = convertView.findViewById(R.id.iv_product_spec);
            // The layout's own text and icon are saved at inflation. A view recycled from a delete
            // row can then be given its add look back when it is reused for row 0.
            holder.addSpecText = holder.tv_product_spec.getText();
            holder.addSpecIcon = holder.iv_product_spec.getDrawable();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only row 0 adds. It checks its own name, stock and price in that order and reports the
        // first empty one through onEmpty; it calls onAdd only when all three have text.
        if (position == 0) {
            holder.tv_product_spec.setText(holder.addSpecText);
            holder.iv_product_spec.setImageDrawable(holder.addSpecIcon);
            holder.add_guige_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(holder.guige_name.getText().toString())) {
                        mOnRvItemClick.onEmpty("请输入规格名称");
                    } else if (TextUtils.isEmpty((holder.guige_stock.getText().toString()))) {
                        mOnRvItemClick.onEmpty("请输入库存");
                    } else if (TextUtils.isEmpty(holder.guige_price.getText().toString())) {
                        mOnRvItemClick.onEmpty("请输入价格");
                    } else {
                        mOnRvItemClick.onAdd();
                    }
                }
            });
        } else {
            holder.tv_product_spec.setText("删除产品规格");
            holder.iv_product_spec.setImageResource(R.mipmap.sy_icon_delect);
            // position is captured when the row is bound, so after a removal the list must be
            // redrawn for the captured positions to match again.
            holder.add_guige_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnRvItemClick.onDel(position);
                }
            });
        }
        // Rows are numbered from one, so position 2 shows (3).
        holder.guige_num_tv.setText("产品规格(" + (position + 1) + ")");
        holder.del_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnRvItemClick.onDel(position);
            }
        });

        // The watcher from the view's previous binding is removed before setText; otherwise
        // filling in this model's text would be reported as an edit to the old position.
        if (holder.guige_name.getTag() instanceof TextWatcher) {
            holder.guige_name.removeTextChangedListener((TextWatcher) holder.guige_name.getTag());
        }
        if (holder.guige_stock.getTag() instanceof TextWatcher) {
            holder.guige_stock.removeTextChangedListener((TextWatcher) holder.guige_stock.getTag());
        }
        if (holder.guige_price.getTag() instanceof TextWatcher) {
            holder.guige_price.removeTextChangedListener((TextWatcher) holder.guige_price.getTag());
        }

        // Text is set only when it differs from the model. When an edit comes back through a
        // setter and its notifyDataSetChanged redraws the row being typed in, the field is not
        // reset and the cursor stays put.
        if (!TextUtils.equals(holder.guige_name.getText(), guigeModelList.get(position).getType())) {
            holder.guige_name.setText(guigeModelList.get(position).getType());
        }
        if (!TextUtils.equals(holder.guige_stock.getText(), guigeModelList.get(position).getSurplus())) {
            holder.guige_stock.setText(guigeModelList.get(position).getSurplus());
        }
        if (!TextUtils.equals(holder.guige_price.getText(), guigeModelList.get(position).getPrice())) {
            holder.guige_price.setText(guigeModelList.get(position).getPrice());
        }

        TextWatcher mGuigeNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the field's whole current text, not just the change, together with the
                // bound position.
                mOnRvItemClick.changeGuigeName(position, holder.guige_name.getText().toString());
            }
        };
        TextWatcher mGuigeStockTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mOnRvItemClick.changeGuigeStock(position, holder.guige_stock.getText().toString());
            }
        };
        TextWatcher mGuigePriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mOnRvItemClick.changeGuigePrice(position, holder.guige_price.getText().toString());
            }
        };

        // Each watcher is also stored in its field's tag, so the next getView on this view can
        // find it and remove it.
        holder.guige_name.addTextChangedListener(mGuigeNameTextWatcher);
        holder.guige_name.setTag(mGuigeNameTextWatcher);

        holder.guige_stock.addTextChangedListener(mGuigeStockTextWatcher);
        holder.guige_stock.setTag(mGuigeStockTextWatcher);

        holder.guige_price.addTextChangedListener(mGuigePriceTextWatcher);
        holder.guige_price.setTag(mGuigePriceTextWatcher);

        return convertView;
    }

    class ViewHolder {

        LinearLayout add_guige_ll;
        TextView del_goods;
        TextView guige_num_tv;
        EditText guige_name, guige_stock, guige_price;
        TextView tv_product_spec;
        ImageView iv_product_spec;
        CharSequence addSpecText;
        Drawable addSpecIcon;

    }

    /**
     * Callbacks for row actions and edits; the change methods receive a field's full text after
     * every edit.
     */
    public interface onRecyclerViewItemClick {
        void onAdd();

        void onDel(int position);

        void onEmpty(String msg);

        void changeGuigeName(int position, String s);

        void changeGuigeStock(int position, String s);

        void changeGuigePrice(int position, String s);
    }

}
