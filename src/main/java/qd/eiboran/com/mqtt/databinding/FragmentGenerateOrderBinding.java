/*
 * Binds the fragment_generate_order layout to typed fields. The layout has an included w_head
 * header directly under the root and many EditText, ImageView, LinearLayout, TextView and
 * RecyclerView fields reached by their ids. Its only data-bound values are two TextViews without
 * ids, which are filled from the news variable's content and shtime. setNews stores the object,
 * sets bit 0x2, notifies property 12 and requests a rebind. executeBindings copies both strings
 * when bit 0x2 or 0x4 is set and then refreshes the header. A change reported by the header sets
 * only bit 0x1.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;

public class FragmentGenerateOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 31 slots: the root at 0, the two bound TextViews at 1 and 2, the header binding at 3,
        // and the id-mapped views at 4 to 30.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The header is included directly under the root (slot 0), and its binding is stored in
        // slot 3.
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{3}, new int[]{R.layout.w_head});
        // Only views with ids appear here; slots 1 and 2 are absent, so those TextViews are
        // reached only through this binding's private fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.ll_dz, 5);
        sViewsWithIds.put(R.id.tv_shr, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_jhdz, 8);
        sViewsWithIds.put(R.id.textview_address, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.et_sl, 11);
        sViewsWithIds.put(R.id.et_dj, 12);
        sViewsWithIds.put(R.id.ll_cd, 13);
        sViewsWithIds.put(R.id.iv_cd, 14);
        sViewsWithIds.put(R.id.ll_bcd, 15);
        sViewsWithIds.put(R.id.iv_bcd, 16);
        sViewsWithIds.put(R.id.ll_yf, 17);
        sViewsWithIds.put(R.id.et_yf, 18);
        sViewsWithIds.put(R.id.ll_xy, 19);
        sViewsWithIds.put(R.id.iv_pre, 20);
        sViewsWithIds.put(R.id.ll_bxy, 21);
        sViewsWithIds.put(R.id.iv_nor, 22);
        sViewsWithIds.put(R.id.ll_name, 23);
        sViewsWithIds.put(R.id.et_name, 24);
        sViewsWithIds.put(R.id.view1, 25);
        sViewsWithIds.put(R.id.ll_sh, 26);
        sViewsWithIds.put(R.id.et_sh, 27);
        sViewsWithIds.put(R.id.et_bz, 28);
        sViewsWithIds.put(R.id.tv_zj, 29);
        sViewsWithIds.put(R.id.tv_fs_dd, 30);
    }

    public final EditText etBz;
    public final EditText etDj;
    public final EditText etName;
    public final EditText etSh;
    public final EditText etSl;
    public final EditText etYf;
    public final WHeadBinding icon;
    public final ImageView ivBcd;
    public final ImageView ivCd;
    public final ImageView ivNor;
    public final ImageView ivPre;
    public final LinearLayout llBcd;
    public final LinearLayout llBxy;
    public final LinearLayout llCd;
    public final LinearLayout llDz;
    public final LinearLayout llName;
    public final LinearLayout llSh;
    public final LinearLayout llXy;
    public final LinearLayout llYf;
    private final RelativeLayout rootLayout;
    private final TextView shtimeText;
    public final RecyclerView recyclerView;
    public final TextView textviewAddress;
    public final TextView tvFsDd;
    public final TextView tvJhdz;
    public final TextView tvName;
    public final TextView tvShr;
    public final TextView tvZj;
    public final View view;
    public final View view1;
    private final TextView contentText;

    public FragmentGenerateOrderBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field id is reserved; onFieldChange uses id 0 for the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.etBz = (EditText) bindings[28];
        this.etDj = (EditText) bindings[12];
        this.etName = (EditText) bindings[24];
        this.etSh = (EditText) bindings[27];
        this.etSl = (EditText) bindings[11];
        this.etYf = (EditText) bindings[18];
        this.icon = (WHeadBinding) bindings[3];
        // Makes this binding the header's container, so the header's rebind requests are routed
        // through this binding.
        setContainedBinding(this.icon);
        this.ivBcd = (ImageView) bindings[16];
        this.ivCd = (ImageView) bindings[14];
        this.ivNor = (ImageView) bindings[22];
        this.ivPre = (ImageView) bindings[20];
        this.llBcd = (LinearLayout) bindings[15];
        this.llBxy = (LinearLayout) bindings[21];
        this.llCd = (LinearLayout) bindings[13];
        this.llDz = (LinearLayout) bindings[5];
        this.llName = (LinearLayout) bindings[23];
        this.llSh = (LinearLayout) bindings[26];
        this.llXy = (LinearLayout) bindings[19];
        this.llYf = (LinearLayout) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root and the two bound TextViews each lose the layout tag they were found by once
        // they are held here.
        this.rootLayout.setTag(null);
        this.shtimeText = (TextView) bindings[1];
        this.shtimeText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.textviewAddress = (TextView) bindings[9];
        this.tvFsDd = (TextView) bindings[30];
        this.tvJhdz = (TextView) bindings[8];
        this.tvName = (TextView) bindings[7];
        this.tvShr = (TextView) bindings[6];
        this.tvZj = (TextView) bindings[29];
        this.view = (View) bindings[4];
        this.view1 = (View) bindings[25];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-refresh bit; executeBindings tests it together with 0x2 through
            // the mask 0x6, so an invalidation also rewrites both TextViews.
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so the next pass redraws it.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also makes this return true.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 12 is accepted; its value is cast to news, so an object of another
            // type throws ClassCastException.
            case 12:
                setNews((news) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the header; any other id is declined.
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(WHeadBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Header field id 0 sets bit 0x1, which the mask 0x6 in executeBindings ignores, so
            // only the header itself is refreshed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setNews(news news) {
        this.mNews = news;
        synchronized (this) {
            // The bit is set under the lock before the notify and the rebind request, so the
            // scheduled pass sees it. A null argument is accepted and later leaves both TextViews
            // empty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public news getNews() {
        return mNews;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and reset inside one lock, so a setNews on another thread during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsContent = null;
        // Read once into a local, so both strings come from the same object even if setNews
        // replaces the field during the pass.
        news news = mNews;
        java.lang.String newsShtime = null;

        // Example: after the constructor the flags are 0x4, and 0x4 & 0x6 is nonzero, so both
        // fields are read; after a header-only change the flags are 0x1, 0x1 & 0x6 is 0, and the
        // reads are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null news both strings stay null.
            if (news != null) {
                // read news.content
                newsContent = news.getContent();
                // read news.shtime
                newsShtime = news.getShtime();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same mask guards the writes, so the TextViews change only on a news update or a
            // full refresh; a null string empties the view.
            TextViewBindingAdapter.setText(this.shtimeText, newsShtime);
            TextViewBindingAdapter.setText(this.contentText, newsContent);
        }
        // The header's bindings run last, on every pass.
        executeBindingsOn(icon);
    }

    /**
     * Overwritten by the constructor's invalidateAll, which runs after this initializer.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private news mNews;

    public static FragmentGenerateOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGenerateOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentGenerateOrderBinding) DataBindingUtil.<FragmentGenerateOrderBinding>inflate(inflater, R.layout.fragment_generate_order,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentGenerateOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGenerateOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the view through bind.
        return bind(inflater.inflate(R.layout.fragment_generate_order, null, false), bindingComponent);
    }

    public static FragmentGenerateOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGenerateOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this check and throws.
        if (!"layout/fragment_generate_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGenerateOrderBinding(bindingComponent, view);
    }
}
