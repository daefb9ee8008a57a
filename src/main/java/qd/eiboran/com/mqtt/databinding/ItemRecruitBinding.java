/*
 * Binds one TalentRecruitment to a list row, writing its username, title, cityname and createtime
 * into four TextViews. The avatar and the more button have ids but no expressions, so they are
 * public fields for the caller to fill and wire. A static inflate or bind call builds the object,
 * and the constructor maps the views and calls invalidateAll. setTalentRecruitment then sets dirty
 * bit 0 and schedules a rebind, and executeBindings takes and clears the bits under the lock and
 * writes the four strings. Changes inside the bean after it is set are not observed.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;
import qd.eiboran.com.mqtt.widget.CircularImage;

/**
 * Binding for R.layout.item_recruit: a recruitment row: avatar, user, title, city and time from
 * the TalentRecruitment, and the more button.
 */
public class ItemRecruitBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two id-only views take slots 1 and 6, around the four bound text views at 2 to 5.
        sViewsWithIds.put(R.id.from_person, 1);
        sViewsWithIds.put(R.id.imagebutton_more, 6);
    }
    // views
    private final LinearLayout mboundView0;
    public final CircularImage fromPerson;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final ImageButton imagebuttonMore;
    // variables
    private TalentRecruitment mTalentRecruitment;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRecruitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the avatar at 1, the texts at 2 to 5, and the more button at
        // 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fromPerson = (CircularImage) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        // Text views are located through their binding tags, which are cleared here once mapped;
        // the avatar and the button were found by id, so their tags stay as they are.
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.imagebuttonMore = (ImageButton) bindings[6];
        setRootTag(root);
        // Guarantees a first pass that writes all four texts, as null if no TalentRecruitment has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: bit 1 alone passes the 0x3 test, so a pending bit 0
                // can be dropped.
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
        boolean variableSet = true;
        switch(variableId) {
            // Id 10 is the one this class reports in notifyPropertyChanged. Unknown ids return
            // false; a value of the wrong type throws ClassCastException.
            case 10 :
                setTalentRecruitment((TalentRecruitment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTalentRecruitment(TalentRecruitment TalentRecruitment) {
        this.mTalentRecruitment = TalentRecruitment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that variable 10 changed. The rebind is deferred, so
        // several setter calls in one frame cost one executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public TalentRecruitment getTalentRecruitment() {
        return mTalentRecruitment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were given to the super constructor, so no field change is ever
        // routed here and the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock keeps bits set by a concurrent setter for the
        // next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String talentRecruitmentUsername = null;
        String talentRecruitmentTitle = null;
        String talentRecruitmentCityname = null;
        String talentRecruitmentCreatetime = null;
        TalentRecruitment talentRecruitment = mTalentRecruitment;

        // Example: flags 0x1 from the setter give 0x1 & 0x3 = 0x1, which is not zero, so all four
        // getters are read again; the same happens for 0x2 and 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                // If the TalentRecruitment is null, the four strings remain null and the views are
                // cleared.
                if (talentRecruitment != null) {
                    // read talentRecruitment.username
                    talentRecruitmentUsername = talentRecruitment.getUsername();
                    // read talentRecruitment.title
                    talentRecruitmentTitle = talentRecruitment.getTitle();
                    // read talentRecruitment.cityname
                    talentRecruitmentCityname = talentRecruitment.getCityname();
                    // read talentRecruitment.createtime
                    talentRecruitmentCreatetime = talentRecruitment.getCreatetime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // setText skips a view whose current text already matches, so rebinding an unchanged
            // row does no visible work.
            TextViewBindingAdapter.setText(this.mboundView2, talentRecruitmentUsername);
            TextViewBindingAdapter.setText(this.mboundView3, talentRecruitmentTitle);
            TextViewBindingAdapter.setText(this.mboundView4, talentRecruitmentCityname);
            TextViewBindingAdapter.setText(this.mboundView5, talentRecruitmentCreatetime);
        }
    }

    public static ItemRecruitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecruitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent is passed to DataBindingUtil, so the row's layout params come from root even
        // when it is not attached.
        return DataBindingUtil.<ItemRecruitBinding>inflate(inflater, R.layout.item_recruit, root, attachToRoot, bindingComponent);
    }
    public static ItemRecruitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecruitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the XML layout params of the root are not applied until the view is
        // added to a parent.
        return bind(inflater.inflate(R.layout.item_recruit, null, false), bindingComponent);
    }
    public static ItemRecruitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecruitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only item_recruit's root has this tag, so a view from another layout, or with no tag,
        // throws before construction.
        if (!"layout/item_recruit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecruitBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): TalentRecruitment
        flag 1 (0x2L): null
    flag mapping end*/
}
