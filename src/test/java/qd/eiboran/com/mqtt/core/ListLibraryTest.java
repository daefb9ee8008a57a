/*
 * Exercises the JRecyclerView and RefreshLayout of the list library with the system-message layout
 * and SysMessageAdapter in a bare Activity. The refresh and load listeners record in asked the
 * page the adapter asks for. The test feeds pages from page, sets the footer state and idles the
 * main looper so that posted work runs. footer reads the load-more footer back as a string, and
 * keeps its view in footerView for when it has scrolled out of the list.
 */
package qd.eiboran.com.mqtt.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.SysMessageAdapter;
import qd.eiboran.com.mqtt.bean.MessageModel;

/**
 * The list library as the system-message screen uses it: its layout, its adapter in the
 * JRecyclerView, pull-to-refresh asking page 1, load-more asking the next page, the footer states
 * and item taps. The test answers each request as the screen's callbacks do.
 */
@RunWith(RobolectricTestRunner.class)
public class ListLibraryTest {
    /**
     * Page numbers asked by refresh and load-more, in the order they were asked; the final
     * assertions check the whole sequence.
     */
    private final List<Integer> asked = new ArrayList<>();
    private JRecyclerView list;
    private View footerView;

    private static List<MessageModel> page(int from, int n) {
        StringBuilder json = new StringBuilder("[");
        // Gson reads the single quotes and bare keys leniently; page(20, 5) yields ids and titles
        // 20 to 24.
        for (int i = from; i < from + n; i++) json.append(i > from ? "," : "").append("{id:'").append(i).append("',title:'msg ").append(i).append("',status:'1',ordernum:''}");
        return new Gson().fromJson(json + "]", new TypeToken<List<MessageModel>>() {}.getType());
    }

    /** What the footer (last seen at the end of the list) shows: "" (normal), "loading", or its text. */
    private String footer() {
        shadowOf(Looper.getMainLooper()).idle();
        // The footer can only be found while it is attached, so its parent is kept and the state
        // can still be read once it is gone.
        if (list.findViewById(com.alsato.R.id.progressbar_load_footer) != null) footerView = (View) list.findViewById(com.alsato.R.id.progressbar_load_footer).getParent();
        View progress = footerView.findViewById(com.alsato.R.id.progressbar_load_footer);
        TextView text = footerView.findViewById(com.alsato.R.id.textview_load_footer);
        // A visible progress bar wins over the text, and a hidden text means the normal state.
        return progress.getVisibility() == View.VISIBLE ? "loading" : text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    private void scrollToEnd() {
        // A distance far past any content reaches the end whatever the item count, and idling lets
        // the load listener run.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesFooterStatesClicksAndRefresh() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(R.layout.activity_sys_message);
        RefreshLayout refresh = screen.findViewById(R.id.refreshlayout);
        list = screen.findViewById(R.id.jrecyclerview);
        SysMessageAdapter adapter = new SysMessageAdapter(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        list.setLoadMore(true);
        // Refresh records what getPage(false) returns and load-more what getPage(true) returns;
        // the checks below expect 1 for the refresh.
        refresh.setOnRefreshListener(() -> asked.add(adapter.getPage(false)));
        list.setOnLoadListener(() -> asked.add(adapter.getPage(true)));
        // An array, so that the lambda can record the position.
        int[] clicked = {-1};
        list.setOnItemClickListener((holder, view, position) -> clicked[0] = position);

        refresh.startRefreshing();
        assertTrue(refresh.isRefreshing());
        // false replaces the data, and true appends it.
        adapter.setDatas(page(0, 20), false);
        refresh.refreshingComplete();
        list.setLoadCompleteState();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh.isRefreshing());
        assertEquals("msg 0", ((TextView) list.getChildAt(0).findViewById(R.id.textview_title)).getText().toString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, clicked[0]);

        scrollToEnd();
        // Scrolling to the end after the first 20 items fires load-more, which asks for page 2.
        assertEquals("loading", footer());
        list.setLoadFailState();
        assertEquals(screen.getString(com.alsato.R.string.load_more_state_fail), footer());
        // Tapping the failed footer retries and asks for page 2 a second time.
        footerView.performClick();
        assertEquals("loading", footer());
        adapter.setDatas(page(20, 5), true);
        list.setLoadCompleteState();
        assertEquals("", footer());
        // The appended page makes 20 + 5 = 25 rows.
        assertEquals(25, adapter.getItemCount());

        scrollToEnd();
        list.setLoadFinishState();
        assertEquals(screen.getString(com.alsato.R.string.load_more_state_nomoredata), footer());
        // Scrolling once the list is finished asks nothing more: refresh 1, load 2, retry 2 and
        // load 3 are the only requests.
        scrollToEnd();
        assertEquals("[1, 2, 2, 3]", asked.toString());

        refresh.startRefreshing();
        adapter.setDatas(page(0, 20), false);
        // A new refresh asks for page 1 again, and replacing the data with 20 rows brings the next
        // page back to 2.
        assertEquals("[1, 2, 2, 3, 1]", asked.toString());
        assertEquals(20, adapter.getItemCount());
        assertEquals(2, adapter.getPage(true));
    }
}
