/*
 * Wraps the my_fragment layout so callers get typed fields for its views instead of looking each
 * one up by id. The static factories either inflate the layout or take an already inflated view,
 * and both routes end in the constructor, which walks the view tree once through mapBindings and
 * casts each found view into a final field. A My object can be stored and read back, but
 * executeBindings copies nothing from it into any view; it only clears the pending flag that
 * invalidateAll sets.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class MyFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns; the constructor reads
     * slots 1 to 24 by these same numbers, so changing a slot here means changing the matching
     * cast below, and slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_background, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.iv_set_up, 4);
        sViewsWithIds.put(R.id.iv_hand, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.rl_xc, 7);
        sViewsWithIds.put(R.id.iv_xc, 8);
        sViewsWithIds.put(R.id.rl_dd, 9);
        sViewsWithIds.put(R.id.iv_dd, 10);
        sViewsWithIds.put(R.id.rl_qz, 11);
        sViewsWithIds.put(R.id.iv_qz, 12);
        sViewsWithIds.put(R.id.textview_profile_type, 13);
        sViewsWithIds.put(R.id.rl_yh, 14);
        sViewsWithIds.put(R.id.iv_yh, 15);
        sViewsWithIds.put(R.id.rl_dp, 16);
        sViewsWithIds.put(R.id.iv_dp, 17);
        sViewsWithIds.put(R.id.rl_kf, 18);
        sViewsWithIds.put(R.id.iv_kf, 19);
        sViewsWithIds.put(R.id.rl_wl, 20);
        sViewsWithIds.put(R.id.iv_wl, 21);
        sViewsWithIds.put(R.id.rl_share, 22);
        sViewsWithIds.put(R.id.iv_share, 23);
        sViewsWithIds.put(R.id.iv_my_code, 24);
    }
    // views
    public final android.widget.ImageView ivDd;
    public final android.widget.ImageView ivDp;
    public final CircularImage ivHand;
    public final android.widget.ImageView ivKf;
    public final android.widget.ImageView ivMyCode;
    public final android.widget.ImageView ivQz;
    public final android.widget.TextView ivReturn;
    public final android.widget.ImageView ivSetUp;
    public final android.widget.ImageView ivShare;
    public final android.widget.ImageView ivWl;
    public final android.widget.ImageView ivXc;
    public final android.widget.ImageView ivYh;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlBackground;
    public final android.widget.RelativeLayout rlDd;
    public final android.widget.RelativeLayout rlDp;
    public final android.widget.RelativeLayout rlKf;
    public final android.widget.RelativeLayout rlQz;
    public final android.widget.RelativeLayout rlShare;
    public final android.widget.RelativeLayout rlWl;
    public final android.widget.RelativeLayout rlXc;
    public final android.widget.RelativeLayout rlYh;
    public final android.widget.TextView textviewProfileType;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvUserName;
    // variables
    private My mMy;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MyFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // 25 is the length of the returned array: slot 0 for the root plus slots 1 to 24 from
        // sViewsWithIds, each holding the view found for that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.ivDd = (android.widget.ImageView) bindings[10];
        this.ivDp = (android.widget.ImageView) bindings[17];
        this.ivHand = (CircularImage) bindings[5];
        this.ivKf = (android.widget.ImageView) bindings[19];
        this.ivMyCode = (android.widget.ImageView) bindings[24];
        this.ivQz = (android.widget.ImageView) bindings[12];
        this.ivReturn = (android.widget.TextView) bindings[2];
        this.ivSetUp = (android.widget.ImageView) bindings[4];
        this.ivShare = (android.widget.ImageView) bindings[23];
        this.ivWl = (android.widget.ImageView) bindings[21];
        this.ivXc = (android.widget.ImageView) bindings[8];
        this.ivYh = (android.widget.ImageView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset to null once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.rlBackground = (android.widget.RelativeLayout) bindings[1];
        this.rlDd = (android.widget.RelativeLayout) bindings[9];
        this.rlDp = (android.widget.RelativeLayout) bindings[16];
        this.rlKf = (android.widget.RelativeLayout) bindings[18];
        this.rlQz = (android.widget.RelativeLayout) bindings[11];
        this.rlShare = (android.widget.RelativeLayout) bindings[22];
        this.rlWl = (android.widget.RelativeLayout) bindings[20];
        this.rlXc = (android.widget.RelativeLayout) bindings[7];
        this.rlYh = (android.widget.RelativeLayout) bindings[14];
        this.textviewProfileType = (android.widget.TextView) bindings[13];
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvUserName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; any nonzero value means a rebind is
                // still owed until executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 8; any other id changes nothing and reports false, so
        // the caller can tell the variable was ignored. A non-My object passed with id 8 fails the
        // cast with ClassCastException.
        boolean variableSet = true;
            switch(variableId) {
                default:
                    variableSet = false;
                    break;
                case 8: {
                    setMy(((My) variable));
                }
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; no flag is set and no rebind is requested here.
     */
    public void setMy(My My) {
        this.mMy = My;
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock that invalidateAll uses, so a
        // request made after the copy sets the flag again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static MyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates my_fragment and builds the binding for it, attaching the result
        // to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<MyFragmentBinding>inflate(inflater, R.layout.my_fragment, root, attachToRoot, bindingComponent);
    }
    public static MyFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check there also applies
        // to a freshly inflated view.
        return bind(inflater.inflate(R.layout.my_fragment, null, false), bindingComponent);
    }
    public static MyFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/my_fragment_0; a view from any other layout fails and
        // a RuntimeException naming the found tag is thrown. Calling equals on the literal means a
        // null tag also fails this test rather than raising NullPointerException.
        if (!"layout/my_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFragmentBinding(bindingComponent, view);
    }
}
