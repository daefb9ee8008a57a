/*
 * Binds the fragment_job_details layout and fills five TextViews from a TalentRecruitment object:
 * title, city name, view count, creation time and content. The layout also includes w_head, whose
 * binding is nested as icon and runs after the text views on each pass. Setting the
 * TalentRecruitment raises a dirty bit and requests a rebind. executeBindings reads the bits once,
 * calls all five getters when the object was set or the whole binding was invalidated, and writes
 * their values. invalidateAll and hasPendingBindings cover the nested head binding as well.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class FragmentJobDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, bound text views at 1 to 5, the included head at 6, and id
        // views 7 to 9.
        sIncludes = new IncludedLayouts(10);
        // The root, slot 0, includes w_head at slot 6, so mapBindings places a WHeadBinding there.
        sIncludes.setIncludes(0,
            new String[] {"w_head"},
            new int[] {6},
            new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_person, 7);
        sViewsWithIds.put(R.id.imageview_chat, 8);
        sViewsWithIds.put(R.id.iv_ck, 9);
    }
    // views
    public final CircularImage fromPerson;
    public final WHeadBinding icon;
    public final ImageView imageviewChat;
    public final ImageView ivCk;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    // variables
    private TalentRecruitment mTalentRecruitment;
    /**
     * Bit 0x1 means a head change, 0x2 that TalentRecruitment was set, and 0x4 a full
     * invalidation; the constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentJobDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot is reserved, and onFieldChange treats slot 0 as the head binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.fromPerson = (CircularImage) bindings[7];
        this.icon = (WHeadBinding) bindings[6];
        // Registers icon as a child so this binding's executeBindings drives it.
        setContainedBinding(this.icon);
        this.imageviewChat = (ImageView) bindings[8];
        this.ivCk = (ImageView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views have the tags that mapBindings used to find them cleared once they are
        // located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only 0x4 is set; through the 0x6 mask it alone triggers a refill of all five
                    // text views.
                    mDirtyFlags = 0x4L;
        }
        // Invalidates the head too, so a full rebind reaches its views.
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
        // Pending work in the nested head counts as pending here.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 10 is the only variable handled, cast to TalentRecruitment; other ids return
            // false, and a value of another type throws ClassCastException.
            case 10 :
                setTalentRecruitment((TalentRecruitment) variable);
                return true;
        }
        return false;
    }

    public void setTalentRecruitment(TalentRecruitment TalentRecruitment) {
        // Stores the object, sets bit 0x2, notifies listeners of property 10 and schedules a
        // rebind; null is accepted and leads to null text in the five views on the next pass.
        this.mTalentRecruitment = TalentRecruitment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public TalentRecruitment getTalentRecruitment() {
        return mTalentRecruitment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the head sets 0x1, which the 0x6 mask ignores, so only the head is
            // executed again; other ids return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so a setter that runs during binding marks
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String talentRecruitmentViewnum = null;
        java.lang.String talentRecruitmentCreatetime = null;
        java.lang.String talentRecruitmentCityname = null;
        java.lang.String talentRecruitmentTitle = null;
        java.lang.String talentRecruitmentContent = null;
        // Read once into a local so all five getters use the same object.
        qd.eiboran.com.mqtt.bean.TalentRecruitment talentRecruitment = mTalentRecruitment;

        // Mask 0x6 covers a set object (0x2) or full invalidation (0x4): after invalidateAll the
        // flags are 0x4 and 0x4 & 0x6 = 0x4, so all values are read, while flags 0x1 alone give 0
        // and the texts stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null TalentRecruitment leaves all five strings null.
                if (talentRecruitment != null) {
                    // read talentRecruitment.viewnum
                    talentRecruitmentViewnum = talentRecruitment.getViewnum();
                    // read talentRecruitment.createtime
                    talentRecruitmentCreatetime = talentRecruitment.getCreatetime();
                    // read talentRecruitment.cityname
                    talentRecruitmentCityname = talentRecruitment.getCityname();
                    // read talentRecruitment.title
                    talentRecruitmentTitle = talentRecruitment.getTitle();
                    // read talentRecruitment.content
                    talentRecruitmentContent = talentRecruitment.getContent();
                }
        }
        // Same test again, so the views are written only when their values were just read.
        if ((dirtyFlags & 0x6L) != 0) {

            // title goes to slot 1, cityname to 2, viewnum to 3, createtime to 4 and content to 5.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, talentRecruitmentTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, talentRecruitmentCityname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, talentRecruitmentViewnum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, talentRecruitmentCreatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, talentRecruitmentContent);
        }
        // Runs after the parent's writes; the head binding then handles its own pending flags.
        executeBindingsOn(icon);
    }
    public static FragmentJobDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentJobDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                    DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentJobDetailsBinding>inflate(inflater, R.layout.fragment_job_details, root, attachToRoot, bindingComponent);
    }
    public static FragmentJobDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentJobDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_job_details, null, false), bindingComponent);
    }
    public static FragmentJobDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentJobDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException reports the tag it
        // found.
        if (!"layout/fragment_job_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJobDetailsBinding(bindingComponent, view);
    }
}
