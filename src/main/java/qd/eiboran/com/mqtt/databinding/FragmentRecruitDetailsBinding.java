/*
 * Connects the fragment_recruit_details layout to one TalentRecruitment record. The constructor
 * captures the root, six text views, three views found by id and an included w_head header, and
 * executeBindings copies six string getters of the record into the text views. Setters and change
 * callbacks only record bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits under the object's lock and decides which views to rewrite. The header binding
 * is invalidated, queried and executed together with this one. Static inflate and bind overloads
 * build instances, and bind refuses any view whose tag does not name this layout.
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

public class FragmentRecruitDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CircularImage fromPerson;
    public final WHeadBinding icon;
    public final ImageView imageviewChat;
    public final ImageView ivCk;
    private long mDirtyFlags;
    private TalentRecruitment mTalentRecruitment;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    static {
        // The single w_head include sits at slot 7 under the root at slot 0, so bindings[7] comes
        // back as a WHeadBinding rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{7}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no bound expression take slots 8 to 10, after the six bound
        // text views at slots 1 to 6.
        sViewsWithIds.put(R.id.imageview_chat, 8);
        sViewsWithIds.put(R.id.from_person, 9);
        sViewsWithIds.put(R.id.iv_ck, 10);
    }

    public FragmentRecruitDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; field 0 is the included header, which
        // onFieldChange dispatches.
        super(bindingComponent, root, 1);
        // Starts with every bit set, but invalidateAll at the end of this constructor replaces it
        // with 4.
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns 11 slots, indexed as laid out in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.fromPerson = (CircularImage) bindings[9];
        this.icon = (WHeadBinding) bindings[7];
        // Links the header to this binding as its container.
        setContainedBinding(this.icon);
        this.imageviewChat = (ImageView) bindings[8];
        this.ivCk = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field.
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
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first pass, so the text views are written even before any record is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means everything is stale; 4 & 6 is 4, so the next executeBindings rewrites
            // all six texts.
            this.mDirtyFlags = 4;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        this.icon.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has unapplied bits; otherwise the header's answer decides, so
     * pending header work alone is enough.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.icon.hasPendingBindings();
    }

    /**
     * Variable id 10 is the id that setTalentRecruitment also notifies; any other id returns
     * false, so the caller can tell it was not handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                setTalentRecruitment((TalentRecruitment) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTalentRecruitment(TalentRecruitment TalentRecruitment) {
        this.mTalentRecruitment = TalentRecruitment;
        synchronized (this) {
            // Bit 2 marks the record as changed; a null record is accepted and makes
            // executeBindings give every text view null.
            this.mDirtyFlags |= 2;
        }
        // Observers of this binding learn that id 10 changed before the rebind is queued.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public TalentRecruitment getTalentRecruitment() {
        return this.mTalentRecruitment;
    }

    /**
     * Only local field 0, the header, is observed; changes reported for any other field return
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 records only a header change; 1 & 6 is 0, so it does not rewrite the
                    // texts, and the header updates itself through executeBindingsOn.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during the pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String talentRecruitmentViewnum = null;
        String talentRecruitmentCreatetime = null;
        String talentRecruitmentUsername = null;
        String talentRecruitmentCityname = null;
        String talentRecruitmentTitle = null;
        String talentRecruitmentContent = null;
        TalentRecruitment talentRecruitment = this.mTalentRecruitment;
        // The getters are read only when bit 2 or 4 is set and a record exists. For example, flags
        // 2 with a record fill all six strings, while flags 2 with null leave them all null.
        if ((dirtyFlags & 6) != 0 && talentRecruitment != null) {
            talentRecruitmentViewnum = talentRecruitment.getViewnum();
            talentRecruitmentCreatetime = talentRecruitment.getCreatetime();
            talentRecruitmentUsername = talentRecruitment.getUsername();
            talentRecruitmentCityname = talentRecruitment.getCityname();
            talentRecruitmentTitle = talentRecruitment.getTitle();
            talentRecruitmentContent = talentRecruitment.getContent();
        }
        // The same mask guards the writes, so clearing the record still pushes null into all six
        // views.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, talentRecruitmentTitle);
            TextViewBindingAdapter.setText(this.mboundView2, talentRecruitmentUsername);
            TextViewBindingAdapter.setText(this.mboundView3, talentRecruitmentCityname);
            TextViewBindingAdapter.setText(this.mboundView4, talentRecruitmentViewnum);
            TextViewBindingAdapter.setText(this.mboundView5, talentRecruitmentCreatetime);
            TextViewBindingAdapter.setText(this.mboundView6, talentRecruitmentContent);
        }
        // Runs the header's pending bindings on every pass, whatever bits this binding had.
        executeBindingsOn(this.icon);
    }

    public static FragmentRecruitDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRecruitDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_recruit_details, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecruitDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_recruit_details, null, false), bindingComponent);
    }

    public static FragmentRecruitDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted.
        if ("layout/fragment_recruit_details_0".equals(view.getTag())) {
            return new FragmentRecruitDetailsBinding(bindingComponent, view);
        }
        // Any other view, including one with no tag, fails with a RuntimeException that shows the
        // tag it found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
