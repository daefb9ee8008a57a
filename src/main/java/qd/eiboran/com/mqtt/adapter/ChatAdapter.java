/*
 * Renders a chat conversation in a RecyclerView, choosing a left or right bubble layout per
 * message and filling it by message type: text, photo, voice or video. getItemViewType picks the
 * layout from the ismy flag, createView inflates it, and convert first resets every reusable part
 * of the recycled holder before showing only what the message needs. Bubble taps go to the one
 * OnChatClickListener set through setOnChatClickListener, with the message body as the url. A
 * video without a cover gets a thumbnail built off the main thread by AsyncVideoCoverPhoto, which
 * is tied to its ImageView by a view tag so a stale task cannot paint over a reused row.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import java.math.BigDecimal;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.ChatMessageModel;
import qd.eiboran.com.mqtt.util.EmojiManager;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.util.Util;

public class ChatAdapter extends RecyclerAdapter<ChatMessageModel> {
    /**
     * View type codes returned by getItemViewType; convert also tests the literal 1, which equals
     * TYPE_CHAT_LEFT, to choose the bubble background.
     */
    private final static int TYPE_CHAT_LEFT = 1;
    private final static int TYPE_CHAT_RIGHT = 2;


    private OnChatClickListener onChatClickListener;

    public ChatAdapter(Context context) {
        super(context);
    }

    public void setOnChatClickListener(OnChatClickListener onChatClickListener) {
        this.onChatClickListener = onChatClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only an ismy of the string "2" puts the message on the right; any other value, null
        // included, goes left because equals is called on the literal.
        return "2".equals(getItem(position).getIsmy()) ? TYPE_CHAT_RIGHT : TYPE_CHAT_LEFT;
    }

    /**
     * Clears the list returned by getRealDatas in place, then notifies so the RecyclerView drops
     * every row.
     */
    public void removeAllData() {
        getRealDatas().clear();
        notifyDataSetChanged();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHAT_LEFT) {
            return inflater.inflate(R.layout.view_chat_item_left, parent, false);
        } else if (viewType == TYPE_CHAT_RIGHT) {
            return inflater.inflate(R.layout.view_chat_item_right, parent, false);
        }
        // Not reached for the two codes getItemViewType returns.
        return null;
    }

    @Override
    protected void convert(final RecyclerHolder holder, final ChatMessageModel model, int position) {
        // Holders are reused across message types, so each optional part is hidden or cleared
        // first: text, time header, voice, photo, video view, any pending Glide load, the video
        // background, the task tag and the bubble click listener. Without this a photo row reused
        // for text would still show the old image and open it on tap.
        holder.setText(R.id.textview_chat_text, "");
        holder.setViewVisible(R.id.textview_chat_text, false);
        holder.setViewVisible(R.id.ll_chat_time, false);
        holder.setViewVisible(R.id.ll_chat_voice, false);
        holder.setViewVisible(R.id.imageview_chat_photo, false);
        holder.setViewVisible(R.id.imageview_chat_video, false);
        holder.getImageView(R.id.imageview_chat_photo).setImageResource(0);
        Glide.with(getContext()).clear(holder.getImageView(R.id.imageview_chat_video));
        holder.getImageView(R.id.imageview_chat_video).setBackground(null);
        // Clearing the tag makes any thumbnail task still running for this view fail the check in
        // onPostExecute and drop its bitmap.
        holder.getImageView(R.id.imageview_chat_video).setTag(R.id.imageview_chat_video, null);
        holder.getView(R.id.linearlayout_chat).setOnClickListener(null);
        ImageUtils.showCircleImage(getContext(), model.getPhoto(), holder.getImageView(R.id.imageview_chat_avatar));
        holder.setClickListener(R.id.imageview_chat_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps open a profile only for other users' messages; your own messages
                // (ismy "2") ignore the tap.
                if (!"2".equals(model.getIsmy())) {
                    UIHelper.showUserProfile(getContext(), model.getUid());
                }
            }
        });
        if (getItemViewType(position) == 1) {
            holder.getView(R.id.linearlayout_chat).setBackgroundResource(R.drawable.ic_chat_item_left3);

        } else {
            holder.getView(R.id.linearlayout_chat).setBackgroundResource(R.drawable.ic_chat_item_right3);
        }

        // The time header shows only for strings longer than two characters, such as "12:30"; a
        // null time leaves it hidden by the reset above.
        if (model.getTime() != null) {
            if (model.getTime().length() > 2) {
                holder.setViewVisible(R.id.ll_chat_time, true);
                holder.setText(R.id.tv_chat_time, model.getTime());
            } else {
                holder.setViewVisible(R.id.ll_chat_time, false);
            }


        }

        // Type codes are strings; a code other than "1", "3", "4" or "5" leaves only the avatar
        // and bubble background visible.
        if ("1".equals(model.getMessagetype())) {
            //文字
            holder.setViewVisible(R.id.textview_chat_text, true);
            holder.setText(R.id.textview_chat_text, EmojiManager.handleOutputEmoji(model.getMessage()));
        } else if ("3".equals(model.getMessagetype())) {
            //图片
            holder.setViewVisible(R.id.imageview_chat_photo, true);
            ImageUtils.showImage(getContext(), model.getMessage(), holder.getImageView(R.id.imageview_chat_photo));
            holder.setClickListener(R.id.linearlayout_chat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChatClickListener != null) {
                        onChatClickListener.onPhotoClick(model.getMessage());
                    }
                }
            });
        } else if ("4".equals(model.getMessagetype())) {
            //语音
            holder.setViewVisible(R.id.ll_chat_voice, true);
            holder.setViewVisible(R.id.time, true);
            // mpleng holds the voice length as a decimal string, rounded half up by getInt, so
            // "3.5" shows as "4 '"; an empty string shows "0 '".
            if (model.getMpleng().length() > 0) {
                Double ds = Double.valueOf(model.getMpleng());
                holder.setText(R.id.time, String.valueOf(getInt(ds)) + " '");
            } else {
                holder.setText(R.id.time, "0 '");
            }
            holder.setClickListener(R.id.linearlayout_chat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChatClickListener != null) {
                        onChatClickListener.onVoiceClick(model.getMessage());
                    }
                }
            });
        } else if ("5".equals(model.getMessagetype())) {
            //视频
            holder.setViewVisible(R.id.imageview_chat_video, true);
            // Video bubbles drop the bubble background so only the thumbnail shows.
            holder.getView(R.id.linearlayout_chat).setBackgroundResource(0);

            // use the cover image if there is one, otherwise build a thumbnail from the video
            if (model.getFengmian().length() > 2 && getContext() != null) {
                Glide.with(getContext()).load(model.getFengmian()).into(holder.getImageView(R.id.imageview_chat_video));
            } else {
                // Cover strings of two characters or fewer count as missing. The task is stored as
                // a tag on the ImageView before it starts, so onPostExecute can tell whether it is
                // still the latest request for that view.
                AsyncVideoCoverPhoto task = new AsyncVideoCoverPhoto(holder.getImageView(R.id.imageview_chat_video));
                holder.getImageView(R.id.imageview_chat_video).setTag(R.id.imageview_chat_video, task);
                task.execute(model.getMessage());
            }


            holder.setClickListener(R.id.linearlayout_chat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChatClickListener != null) {
                        onChatClickListener.onVideoClick(model.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Builds a MINI_KIND thumbnail from the video path or url on a background thread and sets it
     * as the ImageView's background, not its image; convert resets that background on each bind.
     */
    private class AsyncVideoCoverPhoto extends AsyncTask<String, Integer, Bitmap> {

        private ImageView imageView;

        public AsyncVideoCoverPhoto(ImageView imageView) {

            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... uri) {

            return Util.createVideoThumbnail(uri[0], MediaStore.Images.Thumbnails.MINI_KIND);

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // The tag differs once the row has been bound again, because convert either cleared it
            // or stored a newer task.
            if (imageView.getTag(R.id.imageview_chat_video) != this) {
                return;
            }
            imageView.setBackground(new BitmapDrawable(getContext().getResources(), bitmap));
        }
    }

    // rounds half up to a whole number
    public static int getInt(double number) {
        // new BigDecimal(double) keeps the exact binary value, then scale 0 with HALF_UP rounds
        // it: 2.5 gives 3 and 2.4 gives 2. A scale-0 value prints with no decimal point, so
        // parseInt accepts it; a result outside the int range makes parseInt throw.
        BigDecimal bd = new BigDecimal(number).setScale(0, BigDecimal.ROUND_HALF_UP);
        return Integer.parseInt(bd.toString());
    }


    /**
     * Bubble tap callbacks; each receives the message body, which for media messages is its url.
     */
    public interface OnChatClickListener {
        void onTextCopy(String text);

        void onVideoClick(String url);

        void onVoiceClick(String url);

        void onPhotoClick(String url);
    }
}
