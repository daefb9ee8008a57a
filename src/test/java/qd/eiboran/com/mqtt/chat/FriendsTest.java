/*
 * Runs two flows through the friends screens against the test backend. The first logs Dora in,
 * adds Erin from a name search with a remark, and checks the friend rows both ways and a system
 * message naming Dora. It then shields and unshields Erin and adds Gia with a search row's add
 * button. Fay is a friend from the start and must stay listed while Erin is shielded. Erik exists
 * so the search "Eri" returns two rows. The second flow opens a profile's contact page and follows
 * the mobile number to a dial intent.
 */
package qd.eiboran.com.mqtt.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.UserProfileActivity;

/** A friend request one user sends shows for the other; shielding moves a user out and back. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Test
    public void addAFriendThenShieldAndUnshield() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> dora = ChatTest.user(b, "Dora"), erin = ChatTest.user(b, "Erin");
        // Fay is inserted directly as Dora's friend, in one direction only.
        b.insert("friend", backend.Backend.row("userid", dora.get("id"), "friendid", ChatTest.user(b, "Fay").get("id"), "remark", ""));
        ChatTest.user(b, "Erik");
        ChatTest.logIn(dora);
        ForeActivity fore = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        fore.findViewById(R.id.ll_friends).performClick();
        TestBackend.waitFor(() -> true);
        // the more-menu: add friends; an empty search is refused, a name finds the users, one row each
        fore.findViewById(R.id.tv_user_if).performClick();
        // The more-menu is a dialog. Its linearlayout1 opens the add screen, and linearlayout3,
        // used later, opens the shield list.
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.linearlayout1).performClick();
        Activity add = App.follow();
        add.findViewById(R.id.tv_ss).performClick();
        // Searching with the name field empty must only show the given toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("Eri");
        add.findViewById(R.id.tv_ss).performClick();
        // Exactly two result rows, with Erin's text before Erik's.
        TestBackend.waitFor(() -> ((ViewGroup) add.findViewById(R.id.rv_item)).getChildCount() == 2 && App.texts(add).contains("Erin\nAdd\nErik"));
        ((ViewGroup) add.findViewById(R.id.rv_item)).getChildAt(0).performClick();
        UserProfileActivity profile = App.follow();
        // The profile's label must change from the first given text to the second once the add has
        // gone through.
        TestBackend.waitFor(() -> App.texts(profile).contains("加为好友"));
        ((EditText) profile.findViewById(R.id.et_remark)).setText("Erin from work");
        profile.findViewById(R.id.tv_add).performClick();
        TestBackend.waitFor(() -> App.texts(profile).contains("修改备注"));
        // both friend lists, and Erin is told
        TestBackend.waitFor(() -> App.texts(fore).contains("Erin from work"));
        // Counts friend rows whose userid and friendid are both Dora or Erin. Two means the
        // friendship was stored in both directions.
        assertEquals(2, b.select("friend", f -> List.of(dora.get("id"), erin.get("id")).containsAll(List.of(f.get("userid"), f.get("friendid")))).size());
        // Erin's first system message must name Dora.
        assertTrue(b.select("sysmsg", m -> erin.get("id").equals(m.get("userid"))).get(0).get("content").toString().contains("Dora"));

        // shield: gone from the friends, in the shield list; then back
        profile.findViewById(R.id.tv_shield).performClick();
        // Shielding swaps the button label and drops Erin's remark from Dora's list, while Fay
        // stays.
        TestBackend.waitFor(() -> App.texts(profile).contains("取消屏蔽") && !App.texts(fore).contains("Erin from work")
                && App.texts(fore).contains("Fay"));
        fore.findViewById(R.id.tv_user_if).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearlayout3).performClick();
        Activity shields = App.follow();
        TestBackend.waitFor(() -> App.texts(shields).contains("Erin"));
        // The same profile button unshields. Erin's remark must come back and no shield row of
        // Dora's may remain.
        profile.findViewById(R.id.tv_shield).performClick();
        TestBackend.waitFor(() -> App.texts(fore).contains("Erin from work"));
        assertFalse(b.table("shield").stream().anyMatch(s -> dora.get("id").equals(s.get("userid"))));

        // a search result's add button makes the user a friend at once
        Map<String, Object> gia = ChatTest.user(b, "Gia");
        fore.findViewById(R.id.tv_user_if).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearlayout1).performClick();
        Activity again = App.follow();
        ((EditText) again.findViewById(R.id.et_name)).setText("Gia");
        again.findViewById(R.id.tv_ss).performClick();
        ViewGroup results = again.findViewById(R.id.rv_item);
        TestBackend.waitFor(() -> results.getChildCount() == 1);
        results.getChildAt(0).findViewById(R.id.tv_tj).performClick();
        // The add screen finishes itself, and Gia must appear in the friends list before the toast
        // is checked.
        TestBackend.waitFor(() -> again.isFinishing() && App.texts(fore).contains("Gia"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Exactly one friend row from Dora to Gia.
        assertEquals(1, b.select("friend", f -> dora.get("id").equals(f.get("userid")) && gia.get("id").equals(f.get("friendid"))).size());
    }

    @Test
    public void theProfileOpensTheUsersContactInformationWhoseMobileIsDialled() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> gus = ChatTest.user(b, "Gus");
        // The phone and mail checked below are put on Gus's map after creation.
        gus.put("userphone", "13912345678");
        gus.put("mail", "gus@example.com");
        ChatTest.logIn(ChatTest.user(b, "Hal"));
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("uid", (String) gus.get("id"))).setup().get();
        TestBackend.waitFor(() -> App.texts(profile).contains("Gus"));
        profile.findViewById(R.id.tv_contact).performClick();
        Activity contact = App.follow();
        assertTrue(App.texts(contact).contains("gus@example.com"));
        contact.findViewById(R.id.linearlayout_mobile).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda keep the intent it found.
        Intent[] dial = {null};
        // getNextStartedActivity consumes what it returns, so the first non-null intent is kept
        // for the assertion.
        TestBackend.waitFor(() -> (dial[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("tel:13912345678", dial[0].getData().toString());
    }
}
