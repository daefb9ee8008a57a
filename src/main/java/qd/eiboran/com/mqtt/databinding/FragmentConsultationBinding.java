/*
 * Binds a form layout whose RelativeLayout root contains an included header layout plus many text,
 * image, list and container views, all exposed as fields, and holds a Consultation value. The
 * header's own binding lives in the icon field and is treated as a child: invalidation, pending
 * checks and binding passes all go on to it. A header change reported under field id 0 sets bit
 * 0x1 in this binding's dirty flags. Dirty flags are read and written under this object's lock.
 * Each binding pass clears the flags and then runs the header's pending bindings; no view in this
 * layout is written from Consultation.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import qd.eiboran.com.mqtt.bean.Consultation;

public class FragmentConsultationBinding extends ViewDataBinding {

    /**
     * Sized 28 to match the bindings array below, since the include table is indexed the same way.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(28);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root that contains the include; the w_head include's binding goes into
        // slot 1, which is why mapped ids start at slot 2.
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        // Ids take slots 2 through 27, so together with the root and the include the array has 28
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_choose_type1, 2);
        sViewsWithIds.put(R.id.textview_choose_type2, 3);
        sViewsWithIds.put(R.id.iv_ck, 4);
        sViewsWithIds.put(R.id.tv_xz, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.rv_image, 7);
        sViewsWithIds.put(R.id.tv_if_dz, 8);
        sViewsWithIds.put(R.id.iv_if_dz, 9);
        sViewsWithIds.put(R.id.textview_address, 10);
        sViewsWithIds.put(R.id.ll_xh, 11);
        sViewsWithIds.put(R.id.iv_image1, 12);
        sViewsWithIds.put(R.id.ll_xzsj, 13);
        sViewsWithIds.put(R.id.iv_image2, 14);
        sViewsWithIds.put(R.id.tv_shi_jian, 15);
        sViewsWithIds.put(R.id.iv_yxq, 16);
        sViewsWithIds.put(R.id.tv_xjyxq, 17);
        sViewsWithIds.put(R.id.ll_sj, 18);
        sViewsWithIds.put(R.id.iv_sj, 19);
        sViewsWithIds.put(R.id.ll_hy, 20);
        sViewsWithIds.put(R.id.iv_hy, 21);
        sViewsWithIds.put(R.id.rl_rs, 22);
        sViewsWithIds.put(R.id.tv_rs, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.tv_hyrs, 25);
        sViewsWithIds.put(R.id.rv_hy, 26);
        sViewsWithIds.put(R.id.tv_fa_song, 27);
    }
    // views
    public final EditText etContent;
    /**
     * Child binding for the included header; setContainedBinding ties it to this binding so its
     * changes arrive through onFieldChange.
     */
    public final WHeadBinding icon;
    public final ImageView ivCk;
    public final ImageView ivHy;
    public final ImageView ivIfDz;
    public final ImageView ivImage1;
    public final ImageView ivImage2;
    public final ImageView ivSj;
    public final ImageView ivYxq;
    public final LinearLayout llHy;
    public final LinearLayout llSj;
    public final LinearLayout llXh;
    public final LinearLayout llXzsj;
    private final RelativeLayout boundRoot;
    public final RelativeLayout rlRs;
    public final RecyclerView rvHy;
    public final RecyclerView rvImage;
    public final TextView textviewAddress;
    public final TextView textviewChooseType1;
    public final TextView textviewChooseType2;
    public final TextView tvFaSong;
    public final TextView tvHyrs;
    public final TextView tvIfDz;
    public final TextView tvRs;
    public final TextView tvShiJian;
    public final TextView tvXjyxq;
    public final TextView tvXz;
    public final View view;
    // variables
    private Consultation mConsultation;

    public FragmentConsultationBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; id 0 is the header, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Every cast below depends on these indices matching the slots in sIncludes and
        // sViewsWithIds, so adding a view means changing the size and all three places together.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[6];
        this.icon = (WHeadBinding) bindings[1];
        setContainedBinding(this.icon);
        this.ivCk = (ImageView) bindings[4];
        this.ivHy = (ImageView) bindings[21];
        this.ivIfDz = (ImageView) bindings[9];
        this.ivImage1 = (ImageView) bindings[12];
        this.ivImage2 = (ImageView) bindings[14];
        this.ivSj = (ImageView) bindings[19];
        this.ivYxq = (ImageView) bindings[16];
        this.llHy = (LinearLayout) bindings[20];
        this.llSj = (LinearLayout) bindings[18];
        this.llXh = (LinearLayout) bindings[11];
        this.llXzsj = (LinearLayout) bindings[13];
        this.boundRoot = (RelativeLayout) bindings[0];
        // The marker tag checked in bind is cleared here, and setRootTag below sets the root's tag
        // again.
        this.boundRoot.setTag(null);
        this.rlRs = (RelativeLayout) bindings[22];
        this.rvHy = (RecyclerView) bindings[26];
        this.rvImage = (RecyclerView) bindings[7];
        this.textviewAddress = (TextView) bindings[10];
        this.textviewChooseType1 = (TextView) bindings[2];
        this.textviewChooseType2 = (TextView) bindings[3];
        this.tvFaSong = (TextView) bindings[27];
        this.tvHyrs = (TextView) bindings[25];
        this.tvIfDz = (TextView) bindings[8];
        this.tvRs = (TextView) bindings[23];
        this.tvShiJian = (TextView) bindings[15];
        this.tvXjyxq = (TextView) bindings[17];
        this.tvXz = (TextView) bindings[5];
        this.view = (View) bindings[24];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full invalidation; the value is assigned, dropping any pending 0x1
            // bit.
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind here also rebinds the included layout.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the header reports true; an all-zero mask
            // here still defers to the header's state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch (variableId) {
            // Id 2 is the only variable accepted here; any other id returns false so the caller
            // knows it was not handled.
            case 2:
                setConsultation((Consultation) variable);
                return true;
        }
        return variableSet;
    }

    /**
     * Stores the value only; it sets no dirty bit and requests no rebind, so no view changes when
     * it is set.
     */
    public void setConsultation(Consultation consultation) {
        this.mConsultation = consultation;
    }

    public Consultation getConsultation() {
        return mConsultation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field id 0 is the header, the single observed field registered in the
            // constructor.
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the header sets this binding's 0x1 bit and returns true; any other
     * field id returns false and leaves the flags alone.
     */
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs rather than assigns, so a pending 0x4 from invalidateAll is kept.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock lets changes arriving mid-pass set new bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings on every pass whatever the copied flags were, since
        // nothing in this layout is bound from them.
        executeBindingsOn(icon);
    }

    public static FragmentConsultationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the overload below attaches to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsultationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentConsultationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_consultation, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentConsultationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsultationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_consultation, null, false), bindingComponent);
    }

    public static FragmentConsultationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsultationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails equals and leads to a RuntimeException that
        // shows the tag found.
        if (!"layout/fragment_consultation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConsultationBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
    flag mapping end*/
}
