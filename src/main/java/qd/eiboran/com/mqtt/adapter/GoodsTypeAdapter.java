/*
 * Renders one row per goods type entry, each showing the attribute name followed by " :" and a
 * flow layout of tappable labels taken from that entry's type list. getView builds the label
 * TextViews and styles each one from the matching quantity string in number. It then attaches a
 * LableClickListener to each label. On a tap, the listener restyles every label of that row so
 * only the tapped one looks selected, then reports the label's index through the Changeclick
 * callback given to the constructor. The number list is read by label index, not by row index, so
 * every row uses the same quantity list.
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

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.newModel.DateModle1;
import qd.eiboran.com.mqtt.widget.BaseFlowLayout;

/**
 * 标题栏flowlayout数据适配
 */
public class GoodsTypeAdapter extends BaseAdapter {
    /**
     * Rows of the list; getCount returns its size and getView reads the entry at the row position.
     */
    private List<DateModle1.GoodsTypesBean> goods_types;
    /**
     * Quantity strings read by label index in getView; it must hold at least as many entries as
     * the longest label list, or number.get(i) throws.
     */
    private List<String> number;
    private Context context;
    /**
     * Labels of the row most recently built by getView; overwritten on each call.
     */
    private List<String> lables=new ArrayList<String>();
    /**
     * Flow layout of the row most recently built; reassigned on every getView call.
     */
    private BaseFlowLayout mFlowLayout;
    private  int SELCT_SUCCESS = 0x123;
    /**
     * Receives the label index whenever a label is tapped.
     */
    private Changeclick click;
    private Bundle bundle;

    /**
     * Callback for label taps; pos is the label's index inside its row, not the row position.
     */
    public interface Changeclick {
     void selectChange(int pos);
     }


    /**
     * 构造方法
     * @param context  上下文
     */
    public GoodsTypeAdapter(List<DateModle1.GoodsTypesBean> goods_types,List<String> number, Context context, Changeclick click) {
        this.goods_types=goods_types;
        this.context = context;
        this.number=number;
        this.click = click;
    }

    @Override
    public int getCount() {
        // One row per goods type entry; getItem and getItemId below return fixed values, so rows
        // cannot be looked up through them.
        return goods_types.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup parent) {
        // 将布局实例化
        View view = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);
        // A new row is inflated on every call and convertView is never reused, so the flow layout
        // starts with only the children of the inflated layout.
        if (view != null) {
            // 实例化布局中的TextView
            TextView type_txt = view.findViewById(R.id.type_txt);
            // Header text, also handed to each label's listener.
            String type=goods_types.get(arg0).getAttr_name()+" :";
            type_txt.setText(type);
            type_txt.setTextColor(Color.parseColor("#a1a1a1"));

            mFlowLayout = view.findViewById(R.id.news_top_title_base_flowlayout);

            //设置TextView的内容为数组里的数据，这些数据作为标题栏的标题
          lables= goods_types.get(arg0).getType();

            // Labels are added only when the container is empty, so the same flow layout never
            // receives a second set.
            if (0 == mFlowLayout.getChildCount())//如果此容器内没有textview控件，则添加进容器并设置点击事件
            {
                //实例化一个TextView容器
                final TextView[] textViews = new TextView[lables.size()];
                String[] type_url = new String[lables.size()];
                //遍历TextView容器，对其进行设置
                for (int i = 0; i < lables.size(); i++) {
                    //调用inflate对布局进行填充，最终得到的就是一个TextView对象
                    textViews[i] = (TextView) LayoutInflater
                            .from(context).inflate(
                                    R.layout.news_top_title_search_, mFlowLayout,
                                    false);
                    int num=0;
                    try {
                        // Example: number ["3", " 0", "x"] with labels [S, M, L]. S parses to 3
                        // and, being index 0, is drawn red as selected; M trims to 0 and is drawn
                        // gray; L fails to parse, keeps num at 0, and is gray too.
                        num = Integer.parseInt(number.get(i).trim());
                    }catch (NumberFormatException e){
                        System.out.println
                                ("NumberFormatException!Try to input again:please input the integer!");
                    }
                    // The gray check comes first, so the first label is shown selected only when
                    // its quantity is positive.
                    if (num <= 0) {//数量不大于0时显示为灰色
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_gray_bg);
                        textViews[i].setTextColor(context.getResources().getColor(R.color.san999));
                    } else if (i == 0) {
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                        textViews[i].setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        // Labels after the first with a positive quantity get the unselected
                        // style.
                        textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                        textViews[i].setTextColor(context.getResources().getColor(R.color.secondary_text));
                    }
                    //给遍历到的textView设置显示内容
                    textViews[i].setText(lables.get(i));
                    //设置遍历到的TextView的tag，方便获取
                    textViews[i].setTag(i);
                    //将遍历到的TextView添加显示到ViewGroup里
                    mFlowLayout.addView(textViews[i]);

                }
                //遍历TextView集合，添加点击监听、实例化对象的属性
                for (int i = 0; i < textViews.length; i++) {
                    //设置每一个TextView的tag为TextView集合
                    textViews[i].setTag(textViews);
                    //设置TextView的点击监听
                    textViews[i].setOnClickListener(new LableClickListener(type,type_url,i));
                }

            }

        }
        // Returns the freshly inflated row; by now each label's tag is the shared TextView array
        // of its row, which the click listener depends on.
        return view;
    }

    /**
     * 标签被点击后的监听
     */
    class LableClickListener implements View.OnClickListener {
        /**
         * Index of this label within its row, reported to Changeclick.
         */
        private int position;
        private String type;
        private String[] type_url;
        public LableClickListener(String type,String[] type_url,int position) {
            this.type = type;
            this.type_url=type_url;
            this.position = position;
        }

        /**
         * Casts the tag to TextView[], which holds because getView replaced each label's integer
         * tag with the row's array before attaching listeners.
         */
        @Override
        public void onClick(View view) {
            //获取当前View的tag
            TextView[] textViews = (TextView[]) view.getTag();

            //将当前被点击的View向下转型
            TextView tv = (TextView) view;
            //遍历被点击View的tag，并设置被点击tag和遍历tag的选中
            for (int i = 0; i < textViews.length; i++) {
                //如果遍历的TextView就是被点击的TextView
                if (tv.equals(textViews[i])) {
                    //设置被点击的TextView的状态为选中
                    textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                    textViews[i].setTextColor(context.getResources().getColor(R.color.red));
                    // Fires once per tap, after the tapped label has been styled as selected.
                    click.selectChange(position);
                } else {
                    // Every other label in the row gets the unselected background and text color,
                    // whatever style it had before.
                    textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);//设置未选中的TextView的状态为未选中
                    textViews[i].setTextColor(context.getResources().getColor(R.color.secondary_text));
                }
            }

            }
        }
    }
