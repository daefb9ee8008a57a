/*
 * Builds one row per goods attribute type in a DateModle, each showing the attribute name and its
 * values as tappable labels in a BaseFlowLayout. getView inflates a new row, creates one TextView
 * per value with the first styled as selected, and gives every label the shared array of its row's
 * labels as its tag. LableClickListener reads that array back from the tapped view and restyles
 * the row so only the tapped label looks selected. The selection lives only in the views' styles;
 * nothing is written back to the model.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.DateModle;
import qd.eiboran.com.mqtt.widget.BaseFlowLayout;

public class ComListviewAdapter extends BaseAdapter {
    private Context context;
    private DateModle dateModle;// 数据bean类
    private BaseFlowLayout mFlowLayout;
    private Bundle bundle;
    private List<DateModle.GoodsTypesBean.AttrListBean> lables;
    private int SELCT_SUCCESS = 0X123;

    public ComListviewAdapter(DateModle dateModle, Context context) {
        this.dateModle = dateModle;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One row per goods type in the model.
        return dateModle.getGoods_types().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // the convertView is not reused; every row is inflated fresh
        View view2= LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);

        if (view2 != null) {
            TextView type_txt = view2 .findViewById(R.id.type_txt);
            final String type = dateModle.getGoods_types().get(position).getAttr_name() + " :";
            type_txt.setText(type);
            type_txt.setTextColor(Color.parseColor("#a1a1a1"));
            mFlowLayout = view2 .findViewById(R.id.news_top_title_base_flowlayout);
            lables = dateModle.getGoods_types().get(position). getAttr_list();
            // Guards against adding the labels twice to the same flow layout.
            if (mFlowLayout.getChildCount() == 0) {
                final TextView[] textViews = new TextView[lables.size()];
                final String type_url[] = new String[lables.size()]; // image url of each attribute value
                for (int i = 0; i < lables.size(); i++) {
                    textViews[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.news_top_title_search_, mFlowLayout, false);
                    // Index 0 starts selected with red text on the label background; the rest use
                    // the plain background and the secondary text colour.
                    if (i==0){
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                        textViews[i].setTextColor(context.getResources().getColor(R.color.red));
                    }else{
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                        textViews[i].setTextColor(context.getResources().getColor(R.color.secondary_text));
                    }
                    textViews[i].setText(lables.get(i).getAttr_value());
                    // This Integer tag is replaced by the label array in the loop below.
                    textViews[i].setTag(i);
                    type_url[i] = lables.get(i).getImg_url();
                    mFlowLayout.addView(textViews[i]);
                }
                // Second pass, run once every label exists, so each can carry the full array as
                // its tag; a tap needs all siblings to reset them. With three values, tapping the
                // second turns it red and returns the first and third to the plain style.
                for (int j = 0; j < textViews.length; j++) {
                    textViews[j].setTag(textViews);
                    textViews[j].setOnClickListener(new LableClickListener(type, type_url));

                }
            }
            return view2;
        }
        return null;
    }

    /**
     * Single-select tap handler for one row's labels, built with the row's attribute name and the
     * image url of each value.
     */
    class LableClickListener implements View.OnClickListener {
        private String type;
        private String[] type_url;

        public LableClickListener(String type, String[] type_url) {
            this.type = type;
            this.type_url = type_url;
        }

        @Override
        public void onClick(View view) {
            TextView[] textViews = (TextView[]) view.getTag();
            TextView tv = (TextView) view;
            for (int i = 0; i < textViews.length; i++) {
                // Matches the tapped view against the array to pick which label gets the selected
                // style.
                if (tv.equals(textViews[i])) {
                    textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                    textViews[i].setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                    textViews[i].setTextColor(context.getResources().getColor(R.color.secondary_text));
                }
            }
        }
    }
}
