/*
 * Feeds an ExpandableListView from two structures owned by the caller. The store list gives the
 * groups, and each store's id is the key into childs for that store's goods. getGroupView and
 * getChildView reuse convertView, set the check state, image and texts, and attach new listeners
 * that capture the positions of this bind. A check box tap writes the flag into the StoreInfo or
 * GoodsInfo before calling back. Count changes, deletes and navigation only call out, and the
 * adapter itself never calls notifyDataSetChanged. The listeners therefore have to change the data
 * and refresh the list themselves.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.entity.GoodsInfo;
import qd.eiboran.com.mqtt.entity.StoreInfo;

/**
 * The cart: stores are the groups and their goods, looked up in childs by store id, the children.
 * The check boxes set the store's or the goods' flag first and then tell CheckInterface; the count
 * buttons, delete and the taps on pictures only report positions, the caller does the work.
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {
    private List<StoreInfo> groups;
    /**
     * This map is keyed by store id, and every id in groups needs a list here. getChildrenCount
     * and getChild call size and get on the looked-up list directly.
     */
    private Map<String, List<GoodsInfo>> childs;
    private Context context;
    /**
     * Receives check box changes after the matching model flag has already been set.
     */
    private CheckInterface checkInterface;
    /**
     * Receives count, delete and goods-picture taps. It gets positions and, for the count buttons,
     * the row's count view.
     */
    private ModifyCountInterface modifyCountInterface;
    /**
     * Receives taps on a store logo through goStore.
     */
    private GroupEditorListener groupEditorListener;

    public ShoppingCarAdapter(List<StoreInfo> groups, Map<String, List<GoodsInfo>> childs, Context context,
                              CheckInterface checkInterface, ModifyCountInterface modifyCountInterface,
                              GroupEditorListener groupEditorListener) {
        this.groups = groups;
        this.childs = childs;
        this.context = context;
        this.checkInterface = checkInterface;
        this.modifyCountInterface = modifyCountInterface;
        this.groupEditorListener = groupEditorListener;
    }

    /**
     * Both methods run after setChoosed has stored the new state, so an implementation can read
     * the model directly. checkGroup only changes the store's own flag, so updating that store's
     * goods is left to the implementation.
     */
    public interface CheckInterface {
        void checkGroup(int groupPosition, boolean isChecked);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface ModifyCountInterface {
        /**
         * showCountView is the row's count TextView, so the caller can update the number shown
         * without rebinding. isChecked is the row's check box state at the moment of the tap, not
         * at bind time.
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void childDelete(int groupPosition, int childPosition);

        void goGoodsDetail(int groupPosition, int childPosition);
    }

    public interface GroupEditorListener {
        void groupEditor(int groupPosition);

        void goStore(int groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count for a store is the size of the goods list stored under its id.
        return childs.get(groups.get(groupPosition).getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is looked up fresh on each call: the store at groupPosition gives its id, the
        // id selects the goods list, and the list is indexed by childPosition.
        return childs.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns false. After the data changes, the list
        // therefore rebinds rows by position instead of tracking them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A null url, or one of 2 characters or fewer, shows the b_j placeholder. For example, "ab"
     * gets the placeholder while "abc" is loaded. The clear cancels any load still pending from
     * the item this recycled view showed before.
     */
    private void showImage(String url, ImageView imageView) {
        if (url != null && url.length() > 2) {
            Glide.with(context).load(url).into(imageView);
        } else {
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(R.drawable.b_j);
        }
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are recycled, so every field and listener below is set on each call. This keeps a
        // reused view from carrying state from the store it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_group, parent, false);
        }
        final StoreInfo group = groups.get(groupPosition);
        final CheckBox checkBox = convertView.findViewById(R.id.cb_shopping_car_store);
        checkBox.setChecked(group.isChoosed());
        // An OnClickListener fires only on a user tap, after the box has toggled, so isChecked()
        // already holds the new state. An OnCheckedChangeListener would also fire when setChecked
        // runs during binding of a recycled row.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.setChoosed(checkBox.isChecked());
                checkInterface.checkGroup(groupPosition, checkBox.isChecked());
            }
        });
        ImageView logo = convertView.findViewById(R.id.iv_shopping_car_store_logo);
        showImage(group.getLogo(), logo);
        // Tapping the logo reports the group position through goStore. The logo is the only view
        // in the group row that navigates.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupEditorListener.goStore(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_child, parent, false);
        }
        // getChild returns Object, so the cast relies on childs holding GoodsInfo lists, as its
        // type declares.
        final GoodsInfo good = (GoodsInfo) getChild(groupPosition, childPosition);
        final CheckBox checkBox = convertView.findViewById(R.id.cb_shopping_car_goods);
        checkBox.setChecked(good.isChoosed());
        // As with the store box, a click listener keeps binding from triggering the callback. The
        // goods flag is written before checkChild runs.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                good.setChoosed(checkBox.isChecked());
                checkInterface.checkChild(groupPosition, childPosition, checkBox.isChecked());
            }
        });
        ImageView image = convertView.findViewById(R.id.iv_shopping_car_goods);
        showImage(good.getGoodsImg(), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.goGoodsDetail(groupPosition, childPosition);
            }
        });
        ((TextView) convertView.findViewById(R.id.tv_shopping_car_goods_name)).setText(good.getName());
        ((TextView) convertView.findViewById(R.id.tv_shopping_car_goods_type)).setText(good.getType());
        ((TextView) convertView.findViewById(R.id.tv_shopping_car_goods_price)).setText("￥" + good.getPrice());
        // The count view is captured so that the increase and decrease callbacks get exactly this
        // row's TextView.
        final TextView count = convertView.findViewById(R.id.tv_shopping_car_goods_count);
        count.setText(String.valueOf(good.getCount()));
        convertView.findViewById(R.id.tv_shopping_car_goods_increase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check box state is read when the button is pressed, so a box toggled after
                // binding is reported correctly.
                modifyCountInterface.doIncrease(groupPosition, childPosition, count, checkBox.isChecked());
            }
        });
        convertView.findViewById(R.id.tv_shopping_car_goods_decrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only reports the tap. Any lower limit on the count is left to doDecrease.
                modifyCountInterface.doDecrease(groupPosition, childPosition, count, checkBox.isChecked());
            }
        });
        convertView.findViewById(R.id.tv_shopping_car_goods_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are captured at bind time, so after a removal the list must be
                // refreshed. Otherwise later rows still report their old positions.
                modifyCountInterface.childDelete(groupPosition, childPosition);
            }
        });
        return convertView;
    }
}
