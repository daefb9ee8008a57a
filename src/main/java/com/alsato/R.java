package com.alsato;

public final class R {
	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0b008f;
		public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0b0090;
		public static final int item_touch_helper_swipe_escape_velocity=0x7f0b0091;
	}
	
	public static final class string {
		public static final int load_more_state_fail = 0x7f090125;
		public static final int load_more_state_nomoredata = 0x7f090126;
	}
	
	public static final class attr {
		public static final int layoutManager=0x7f0101ab;
		public static final int spanCount=0x7f0101ac;
		public static final int reverseLayout=0x7f0101ad;
		public static final int stackFromEnd=0x7f0101ae;
	}
	
	public static final class layout {
		public static final int load_footer=0x7f040105;
	}
	
	public static final class id {
		public static final int item_touch_helper_previous_elevation=0x7f100006;
		public static final int progressbar_load_footer = 0x7f10036f;
		public static final int textview_load_footer = 0x7f100370;
	}

	public static final class styleable {
		public static final int[] RecyclerView={
			android.R.attr.orientation,
			android.R.attr.descendantFocusability,
			attr.layoutManager,
			attr.spanCount,
			attr.reverseLayout,
			attr.stackFromEnd,
			0x7f0101af,
			0x7f0101b0,
			0x7f0101b1,
			0x7f0101b2,
			0x7f0101b3
		};
		public static final int RecyclerView_layoutManager = 2;
		public static final int RecyclerView_spanCount = 3;
		public static final int RecyclerView_reverseLayout = 4;
		public static final int RecyclerView_stackFromEnd = 5;
		public static final int RecyclerView_android_descendantFocusability=1;
		public static final int RecyclerView_android_orientation=0;
	}
}
